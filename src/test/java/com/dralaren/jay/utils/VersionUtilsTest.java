/*
 * Pins compareVersion to comparing dot-separated parts as numbers, so 1.2.10 is above 1.2.9, and
 * to treating missing trailing parts as zero, so 1.2 equals 1.2.0.
 */
package com.dralaren.jay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionUtilsTest {

    @Test
    public void comparesEachPartAsANumber() {
        assertTrue(VersionUtils.compareVersion("1.2.10", "1.2.9") > 0);
        assertTrue(VersionUtils.compareVersion("1.2.9", "1.2.10") < 0);
        assertTrue(VersionUtils.compareVersion("2.0", "10.0") < 0);
    }

    @Test
    public void equalVersionsCompareAsZero() {
        assertEquals(0, VersionUtils.compareVersion("1.2.3", "1.2.3"));
        // Only the sign of unequal results is checked, but equal versions must give exactly 0.
        assertEquals(0, VersionUtils.compareVersion("1.2", "1.2.0"));
    }

    @Test
    public void longerVersionWinsOnlyWithANonZeroExtraPart() {
        assertTrue(VersionUtils.compareVersion("1.2.1", "1.2") > 0);
        assertTrue(VersionUtils.compareVersion("1.2", "1.2.1") < 0);
    }
}
