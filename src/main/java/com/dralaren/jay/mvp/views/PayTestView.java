package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.OrderDetails;

/**
 * Same order and charge callbacks as PayDepositView, but without showExistingOrder.
 */
public interface PayTestView extends ChargeView {

    void showOrder(OrderDetails order);

    void showError(Throwable e);
}
