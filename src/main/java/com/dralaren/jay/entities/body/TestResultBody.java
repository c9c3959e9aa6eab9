/*
 * Serializable holder for one test result. It carries the score and use time, the best score and
 * least use time, a ranking, purchase and attempt counters, start and end times, and a ranklist of
 * entries. Most fields are read-only and can be filled only reflectively or by deserialization.
 * Only isTest and ranking also have setters, so those two can be changed after the object is
 * loaded.
 */
package com.dralaren.jay.entities.body;

import java.io.Serializable;
import java.util.List;

public class TestResultBody implements Serializable {
    private int score;
    private int useTime;
    private int maxScore;
    private int minUseTime;
    private int ranking;
    private int batch;
    private boolean isTest;
    private int testStatus;
    private int maxBuyCount;
    private int maxFreeCount;
    private int buyCount;
    private int testedCount;
    private long testEndTime;
    private long testStartTime;
    /**
     * Serializing this object also writes this list and each element, which is why RanklistBean
     * implements Serializable too; the List instance itself must be serializable as well.
     */
    private List<RanklistBean> ranklist;

    public boolean isIsTest() {
        return isTest;
    }

    public void setIsTest(boolean isTest) {
        this.isTest = isTest;
    }

    public int getTestStatus() {
        return testStatus;
    }

    public long getTestEndTime() {
        return testEndTime;
    }

    public int getMaxBuyCount() {
        return maxBuyCount;
    }

    public int getMaxFreeCount() {
        return maxFreeCount;
    }

    public int getTestedCount() {
        return testedCount;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getMinUseTime() {
        return minUseTime;
    }

    public int getRanking() {
        return ranking;
    }

    /**
     * Accepts any int; no range is checked before the stored ranking is overwritten.
     */
    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public long getTestStartTime() {
        return testStartTime;
    }

    public List<RanklistBean> getRanklist() {
        return ranklist;
    }

    public int getScore() {
        return score;
    }

    public int getUseTime() {
        return useTime;
    }

    public int getBatch() {
        return batch;
    }

    /**
     * One ranklist entry; of its fields, only ranking can be changed after loading, through
     * setRanking.
     */
    public static class RanklistBean implements Serializable {
        private int score;
        private int useTime;
        private int ranking;
        private String userId;
        private String userName;
        private String avatar;

        public int getScore() {
            return score;
        }

        public int getUseTime() {
            return useTime;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
