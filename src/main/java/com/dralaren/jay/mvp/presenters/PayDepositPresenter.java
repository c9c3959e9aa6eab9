/*
 * Creates ticket, deposit or test orders for a concert, or fetches an existing order, and shows
 * the resulting OrderDetails in a PayDepositView; charging comes from ChargePresenter, which
 * receives GetCharge. Each public method stores its parameters on its own use case and passes it
 * to executeOrderCase, so all four share one success path (showOrder) and one error path. A
 * repeated-order error becomes a jump to the order that already exists rather than an error
 * message.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.GenerateDepositOrder;
import com.dralaren.jay.GenerateTestOrder;
import com.dralaren.jay.GenerateTicketOrder;
import com.dralaren.jay.GetCharge;
import com.dralaren.jay.OrderDetailCase;
import com.dralaren.jay.UseCase;
import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.mvp.views.PayDepositView;
import com.dralaren.jay.rest.exceptions.OrderRepeatException;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

import rx.Subscription;

public class PayDepositPresenter  extends ChargePresenter<PayDepositView> {
  private  GenerateDepositOrder generateDepositOrder ;
  private Subscription subscription2;
  private GenerateTestOrder generateTestOrder;
  private OrderDetailCase orderDetailCase;
  private GenerateTicketOrder generateTicketOrder;
  @Inject
    public PayDepositPresenter(GenerateDepositOrder generateDepositOrderCase,GetCharge getCharge,GenerateTestOrder generateTestOrder,OrderDetailCase orderDetailCase,GenerateTicketOrder generateTicketOrder)
    {
        super(getCharge);
        this.generateDepositOrder =generateDepositOrderCase;
        this.generateTestOrder = generateTestOrder;
        this.orderDetailCase = orderDetailCase;
        this.generateTicketOrder = generateTicketOrder;
    }


    @Override
    public void cancel()
    {
        // Parent cleanup runs first, then subscription2 is released.
        super.cancel();
        SubscriptionUtils.unsubscribe(subscription2);
    }


    public void payTicket(String concertId)
    {
        // The parameters live on the reused case instance, so they have to be set before
        // executeOrderCase runs it.
        generateTicketOrder.setConcertId(concertId);
        executeOrderCase(generateTicketOrder);
    }

    public void payDeposit(String concertId)
    {
        generateDepositOrder.setConcertId(concertId);
        executeOrderCase(generateDepositOrder);
    }


    public void payTest(String concertId,String testId)
    {
        // Unlike the other order types, a test order needs both the concert id and the test id.
        generateTestOrder.setOrderParams(concertId,testId);
        executeOrderCase(generateTestOrder);
    }

    public void queryOrderDetail(String orderId)
    {
        // Uses the same handling as order creation, so the view receives an existing order in the
        // same way as a newly created one.
        orderDetailCase.setOrderId(orderId);
        executeOrderCase(orderDetailCase);
    }

    /**
     * Runs an order use case with the loading dialog: the order is shown, an existing unpaid order
     * is opened instead, and any other error goes to the view.
     */
    private void executeOrderCase(UseCase<OrderDetails> orderCase)
    {
        ensureExecutor();
        executor.execute(orderCase,new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                handleOrderDetails((OrderDetails)o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // OrderRepeatException carries the id of the order that already exists; the view
                // opens that order instead of treating the attempt as a failure.
                if(e instanceof  OrderRepeatException) {
                    OrderRepeatException ore = (OrderRepeatException) e;
                    view.showExistingOrder(ore.getOrderId());
                }else{
                    view.showError(e);
                }
            }
        }).showLoading("", true);
    }

    /**
     * Public and only forwards, so the view sees exactly what the use case emitted.
     */
    public void handleOrderDetails(OrderDetails orderDetails)
    {
        view.showOrder(orderDetails);
    }
}
