/*
 * Tracks a paging position with public fields: start index, page size (default 20), two time
 * values and a total count.
 */
package com.dralaren.jay.entities;

public class PageData {
    public int startIndex = 0;
    public int pagesize = 20;
    public long time = 0;
    public long tempTime = 0;
    public int totalNum = 0;

    /**
     * True while startIndex is below totalNum; for example, startIndex 40 with totalNum 45 gives
     * true, 45 gives false, and the defaults give false since 0 < 0 fails.
     */
    public boolean isHasMore() {
        return startIndex < totalNum;
    }
}
