/*
 * Holds ranking state: flags for purchase, test and end, a test end time, a chance count, best
 * score, shortest use time, qualification and rank, plus a list of RanklistBean rows. Each row
 * carries a score, use time, rank, user id and username. Every field is read-only through getters.
 */
package com.dralaren.jay.entities;

import java.util.List;

public class RankingInfo {

    private boolean isPurchase;
    private boolean isTest;
    private boolean isEnd;
    /**
     * Stored as an int here, while Concert.BuyTicketBean keeps its test times as longs.
     */
    private int testEndTime;
    private int chance;
    private int maxScore;
    private int minUseTime;
    private int qualification;
    private int ranking;
    private List<RanklistBean> ranklist;

    /**
     * Getter names repeat "Is" because the boolean fields themselves begin with "is".
     */
    public boolean isIsPurchase() {
        return isPurchase;
    }

    public boolean isIsTest() {
        return isTest;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public int getTestEndTime() {
        return testEndTime;
    }

    public int getChance() {
        return chance;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getMinUseTime() {
        return minUseTime;
    }

    public int getQualification() {
        return qualification;
    }

    public int getRanking() {
        return ranking;
    }

    public List<RanklistBean> getRanklist() {
        return ranklist;
    }

    /**
     * One ranked row; its score, time and rank fields match the top-level ones by name but are
     * held apart.
     */
    public static class RanklistBean {

        private int maxScore;
        private int minUseTime;
        private int ranking;
        private String userId;
        private String username;

        public int getMaxScore() {
            return maxScore;
        }

        public int getMinUseTime() {
            return minUseTime;
        }

        public int getRanking() {
            return ranking;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }
    }
}
