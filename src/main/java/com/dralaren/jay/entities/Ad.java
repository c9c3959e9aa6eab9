/*
 * Holds one ad or list entry: picture and link strings, a content id, and several int codes, all
 * read through getters.
 */
package com.dralaren.jay.entities;

public class Ad {

    private String adPic;
    private int adType;
    private int internalType;
    private String adUrl;
    private String contentId;
    private int clickable;
    private int concertStatus;

    public String getAdPic() {
        return adPic;
    }

    public int getAdType() {
        return adType;
    }

    public int getInternalType() {
        return internalType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public int getClickable() {
        return clickable;
    }

    public int getConcertStatus() {
        return concertStatus;
    }

    /**
     * Only clickable has a setter, so it is the one field a caller can change later; nothing in
     * this class assigns the others.
     */
    public void setClickable(int clickable) {
        this.clickable = clickable;
    }
}
