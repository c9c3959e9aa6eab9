/*
 * Supplies ConcertTableView's data rows, each expected to hold columnCount cell strings.
 */
package com.dralaren.jay.views.views;

public interface TableViewAdapter {
    String[] getRow(int rowIndex);

    int getRowCount();
}
