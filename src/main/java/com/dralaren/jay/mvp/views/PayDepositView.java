/*
 * Adds order callbacks to the charge ones; showExistingOrder receives only an order id, not a full
 * OrderDetails.
 */
package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.OrderDetails;

public interface PayDepositView extends ChargeView {

    void showOrder(OrderDetails order);

    void showExistingOrder(String orderId);

    void showError(Throwable e);
}
