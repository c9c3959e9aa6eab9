/*
 * Unchecked exception that carries only the id of an already existing order, with no message.
 */
package com.dralaren.jay.rest.exceptions;

public class OrderRepeatException extends RuntimeException {

    private String orderId;

    public OrderRepeatException(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
