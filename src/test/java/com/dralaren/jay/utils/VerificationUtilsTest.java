/*
 * Pins isValidMobile to 11 digits that start with 1 and have an accepted second digit such as 3 or
 * 9, and rejects a second digit of 2, the wrong length, letters, empty input and null.
 */
package com.dralaren.jay.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VerificationUtilsTest {

    @Test
    public void acceptsChineseMobileNumbers() {
        assertTrue(VerificationUtils.isValidMobile("13800138000"));
        assertTrue(VerificationUtils.isValidMobile("19912345678"));
    }

    @Test
    public void rejectsWrongPrefixLengthOrCharacters() {
        assertFalse(VerificationUtils.isValidMobile("12800138000"));
        assertFalse(VerificationUtils.isValidMobile("23800138000"));
        assertFalse(VerificationUtils.isValidMobile("1380013800"));
        assertFalse(VerificationUtils.isValidMobile("138001380001"));
        assertFalse(VerificationUtils.isValidMobile("1380013800a"));
        assertFalse(VerificationUtils.isValidMobile(""));
        // null must give false rather than throw.
        assertFalse(VerificationUtils.isValidMobile(null));
    }
}
