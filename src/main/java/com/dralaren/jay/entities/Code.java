/*
 * Carries one verification token string, with a getter and no setter.
 */
package com.dralaren.jay.entities;

public class Code {

    private String verificationToken;

    public String getVerificationToken() {
        return verificationToken;
    }

}
