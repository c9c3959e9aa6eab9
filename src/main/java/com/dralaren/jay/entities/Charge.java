/*
 * Carries a single charge string, readable only through its getter.
 */
package com.dralaren.jay.entities;

public class Charge {

    private String charge;

    public String getCharge() {
        return charge;
    }

}
