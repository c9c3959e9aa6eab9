/*
 * Abstract base for presenters that request a payment charge. charge loads the order id and
 * channel type into the GetCharge use case and subscribes to it directly rather than through the
 * executor. It then forwards the charge payload or the error to a ChargeView.
 */
package com.dralaren.jay.mvp.presenters;

import android.util.Log;

import com.dralaren.jay.GetCharge;
import com.dralaren.jay.entities.Charge;
import com.dralaren.jay.mvp.views.ChargeView;

import rx.Subscriber;
import rx.Subscription;

public abstract class ChargePresenter<T extends ChargeView> extends BasePresenter<T> {

    private GetCharge chargeUseCase;
    private Subscription subscription;

    public ChargePresenter(GetCharge chargeUseCase) {
        this.chargeUseCase = chargeUseCase;
    }

    /**
     * Unsubscribes the stored charge subscription if it is still active, then clears the field.
     */
    @Override
    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void charge(String orderId, int channelType) {
        chargeUseCase.setChargeParams(orderId, channelType);
        // Each call replaces the stored subscription, so cancel reaches only the most recent
        // charge request.
        subscription = chargeUseCase
                .execute()
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.d("ChargePresenter", "完成请求");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("ChargePresenter", "请求错误");
                        e.printStackTrace();
                        view.showChargeError(e);
                    }

                    @Override
                    public void onNext(Object charge) {
                        onChargeSuccess((Charge) charge);
                    }

                    public void onChargeSuccess(Charge charge) {
                        Log.d("ChargePresenter", "请求成功");
                        // The view receives the inner value from getCharge(), not the Charge
                        // wrapper.
                        view.onChargeSuccess(charge.getCharge());
                    }
                });
    }
}
