/*
 * Callbacks for the outcome of requesting a payment charge: its string form or the error.
 */
package com.dralaren.jay.mvp.views;

public interface ChargeView extends BaseView {

    void onChargeSuccess(String charge);

    void showChargeError(Throwable e);
}
