/*
 * Describes one concert: status, title, ids, question count, contact number and detail picture
 * entries, plus three nested groups for ticket buying, songs and singers. Concert and every nested
 * class implement Serializable, so a serialized Concert can carry all of them. The only setter,
 * setPayDeposit on BuyTicketBean, is the one way this code changes a concert after it is built.
 */
package com.dralaren.jay.entities;

import java.io.Serializable;
import java.util.List;

public class Concert implements Serializable {

    /**
     * Kept as a String here, unlike the int concertStatus in Ad.
     */
    private String concertStatus;
    private String concertTitle;
    private String singerId;
    private String demandId;
    private String testId;
    private int questionNum;
    private String concertId;
    private BuyTicketBean buyTicket;
    private SongBean song;
    private SingerBean singer;
    private String project;
    private String tel;
    /**
     * The getter returns this list itself, not a copy, so a caller that changes it changes the
     * concert too.
     */
    private List<String> concertDetailPic;

    public SongBean getSong() {
        return song;
    }

    public SingerBean getSinger() {
        return singer;
    }

    public String getProject() {
        return project;
    }

    public BuyTicketBean getBuyTicket() {
        return buyTicket;
    }

    public String getConcertTitle() {
        return concertTitle;
    }

    public String getConcertStatus() {
        return concertStatus;
    }

    public String getSingerId() {
        return singerId;
    }

    public String getDemandId() {
        return demandId;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getConcertId() {
        return concertId;
    }

    public String getTel() {
        return tel;
    }

    public String getTestId() {
        return testId;
    }

    public List<String> getConcertDetailPic() {
        return concertDetailPic;
    }

    /**
     * Groups deposit and ticket-sale state: deposit amount, count limit and remainder, flags for
     * deposit paid and ticket bought, sale status, several time values and a list of ListBean
     * rows.
     */
    public static class BuyTicketBean implements Serializable {

        private float depositMoney;
        private boolean isPayDeposit;
        private int maxDepositCount;
        private int residueDeposit;
        /**
         * Times come in start/end pairs of longs for the deposit, test and buy windows;
         * giveTicketTime is a single long.
         */
        private long payDepositStartTime;
        private long payDepositEndTime;
        private long testStartTime;
        private long testEndTime;
        private int saleStatus;
        private long buyStartTime;
        private long buyEndTime;
        private boolean isBuyTicket;
        private long giveTicketTime;
        private boolean toBeDetermined;

        private List<ListBean> list;

        public boolean isToBeDetermined() {
            return toBeDetermined;
        }

        public float getDepositMoney() {
            return depositMoney;
        }

        /**
         * Named isIsPayDeposit because the field itself begins with "is"; setPayDeposit is its
         * writer.
         */
        public boolean isIsPayDeposit() {
            return isPayDeposit;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public long getBuyStartTime() {
            return buyStartTime;
        }

        public int getResidueDeposit() {
            return residueDeposit;
        }

        public boolean isIsBuyTicket() {
            return isBuyTicket;
        }

        public int getMaxDepositCount() {
            return maxDepositCount;
        }

        public long getPayDepositStartTime() {
            return payDepositStartTime;
        }

        public long getTestEndTime() {
            return testEndTime;
        }

        public long getBuyEndTime() {
            return buyEndTime;
        }

        public long getTestStartTime() {
            return testStartTime;
        }

        public long getGiveTicketTime() {
            return giveTicketTime;
        }

        public long getPayDepositEndTime() {
            return payDepositEndTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Changes the flag in place, so any holder of the same BuyTicketBean, or of the Concert
         * that owns it, sees the new value.
         */
        public void setPayDeposit(boolean payDeposit) {
            isPayDeposit = payDeposit;
        }

        /**
         * One row of name, time and rankText strings, with no setters.
         */
        public static class ListBean implements Serializable {

            private String name;
            private String time;
            private String rankText;

            public String getName() {
                return name;
            }


            public String getRankText() {
                return rankText;
            }

            public String getTime() {
                return time;
            }
        }
    }

    /**
     * Holds an int song status and a vote window as a start/end pair of longs.
     */
    public static class SongBean implements Serializable {

        private int songStatus;
        private long voteStartTime;
        private long voteEndTime;

        public long getVoteStartTime() {
            return voteStartTime;
        }

        public int getSongStatus() {
            return songStatus;
        }

        public long getVoteEndTime() {
            return voteEndTime;
        }
    }

    /**
     * Holds an int singer status, the isJoinSinger flag, and join and vote windows as start/end
     * pairs of longs.
     */
    public static class SingerBean implements Serializable {

        private int singerStatus;
        private boolean isJoinSinger;
        private long joinStartTime;
        private long joinEndTime;
        private long voteStartTime;
        private long voteEndTime;

        public long getJoinEndTime() {
            return joinEndTime;
        }

        public boolean isIsJoinSinger() {
            return isJoinSinger;
        }

        public long getVoteStartTime() {
            return voteStartTime;
        }

        public long getVoteEndTime() {
            return voteEndTime;
        }

        public long getJoinStartTime() {
            return joinStartTime;
        }

        public int getSingerStatus() {
            return singerStatus;
        }
    }
}
