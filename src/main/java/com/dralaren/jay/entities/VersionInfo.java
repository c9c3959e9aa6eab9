/*
 * Carries version details: minimum and maximum version strings, download and share URLs, and a
 * description. The versions are plain strings, so nothing in this class compares them as numbers.
 */
package com.dralaren.jay.entities;

public class VersionInfo {

    private String minVersion;
    private String maxVersion;
    private String downUrl;
    private String description;
    private String shareUrl;

    public String getMinVersion() {
        return minVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

}
