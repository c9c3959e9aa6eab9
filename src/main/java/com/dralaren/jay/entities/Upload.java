/*
 * Holds an uploaded file's name and URL, read through getters.
 */
package com.dralaren.jay.entities;

public class Upload {

    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

}
