/*
 * Describes one message: id, title, content text, int news type, creation time, a package-level
 * content string, an int type and an optional ContentBean. ContentBean carries the ids of a
 * concert, test or order and an int module. NewsType names the int codes 0 to 5, from plain text
 * through HTML page and concert detail to order detail. contentBean is the one field that can be
 * set after construction.
 */
package com.dralaren.jay.entities;

public class Message {

    private String newsId;
    private String newsTitle;
    private String newsContent;
    private int newsType;
    private String createTime;
    /**
     * content has package access, unlike the other fields, so any class in com.dralaren.jay.entities
     * can read or set it directly.
     */
    String content;
    /**
     * The only field with a setter, so it can be filled or replaced after the rest of the message
     * exists.
     */
    private ContentBean contentBean;
    /**
     * An int apart from newsType; each has its own getter.
     */
    private int type;

    public String getNewsId() {
        return newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public int getNewsType() {
        return newsType;
    }

    public ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * NewsType is an inner class, but its members are static constants, so they are read as
     * Message.NewsType.TEXT without a Message instance.
     */
    public class NewsType {
        public final static int TEXT = 0;
        public final static int CODE_BLOCK = 1;
        public final static int HTML_WEB = 2;
        public final static int CONCERT_DETAIL = 3;
        public final static int LOVER_RANKING = 4;
        public final static int ORDER_DETAIL = 5;

    }

    /**
     * Holds concertId, testId, orderId and an int module, all read-only.
     */
    public static class ContentBean {

        private String concertId;
        private String testId;
        private String orderId;
        private int module;

        public String getConcertId() {
            return concertId;
        }

        public int getModule() {
            return module;
        }

        public String getTestId() {
            return testId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
