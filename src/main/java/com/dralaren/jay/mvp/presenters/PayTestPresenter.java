/*
 * Creates a test order for a concert and shows the returned OrderDetails in a PayTestView. It
 * subscribes straight to GenerateTestOrder's observable instead of going through the executor, so
 * no loading indicator is shown; charging comes from ChargePresenter. The one live subscription is
 * dropped when a new order starts or when cancel runs.
 */
package com.dralaren.jay.mvp.presenters;

import android.util.Log;

import com.dralaren.jay.GenerateTestOrder;
import com.dralaren.jay.GetCharge;
import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.mvp.views.PayTestView;
import com.dralaren.jay.utils.SubscriptionUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class PayTestPresenter extends ChargePresenter<PayTestView> {

    private  GenerateTestOrder generateTestOrder ;
    private Subscription subscription;
    @Inject
    public PayTestPresenter(GenerateTestOrder generateTestOrderCase,GetCharge getCharge)
    {
       super(getCharge);
        this.generateTestOrder =generateTestOrderCase;
    }

    @Override
    public void cancel()
    {
        super.cancel();
        // Besides unsubscribing, the field is cleared, so a second cancel with no new order in
        // between does nothing.
        if(subscription!=null&&!subscription.isUnsubscribed())
        {

            subscription.unsubscribe();
            subscription = null;
        }

    }

    public void payTest(String concertId,String testId)
    {
        generateTestOrder.setOrderParams(concertId,testId);
        // An earlier order request still in flight is unsubscribed before the new one starts, so
        // only the latest result reaches the view.
        SubscriptionUtils.unsubscribe(subscription);
        // A plain Subscriber: onCompleted only logs, and each emitted item is cast to OrderDetails
        // before it goes to the view.
        subscription = generateTestOrder.createObservable().subscribe(new Subscriber() {
            @Override
            public void onCompleted()
            {
                Log.d("PayTestPresenter", "完成请求");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("PayTestPresenter", "请求错误");
                e.printStackTrace();
                view.showError(e);
            }

            @Override
            public void onNext(Object o) {
                handleOrderDetails((OrderDetails)o);
            }
        });
    }

    public void handleOrderDetails(OrderDetails orderDetails)
    {
        Log.d("PayTestPresenter", "请求成功");
        view.showOrder(orderDetails);
    }
}
