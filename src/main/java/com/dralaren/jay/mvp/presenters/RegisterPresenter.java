/*
 * Handles phone verification codes. sendCode validates the number, asks the server to send a code
 * and, once that succeeds, starts a per-second countdown shown on the RegisterView. verifyCode
 * validates the number and the code, then hands the returned verification token to the view. The
 * countdown runs on its own subscription, separate from the executor, and cancel stops both.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.CheckVerificationCode;
import com.dralaren.jay.SendVerificationCode;
import com.dralaren.jay.entities.Code;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.mvp.views.RegisterView;
import com.dralaren.jay.utils.StringUtils;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.utils.VerificationUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    private Subscription subscription;
    private final SendVerificationCode sendVerificationCode;
    private final CheckVerificationCode checkVerificationCode;

    /**
     * Length of the countdown in seconds; the view receives values from 59 down to 0.
     */
    public final int countdownSeconds = 60;
    int countdown = countdownSeconds;

    public RegisterPresenter(SendVerificationCode sendVerificationCode, CheckVerificationCode checkVerificationCode) {
        this.checkVerificationCode = checkVerificationCode;
        this.sendVerificationCode = sendVerificationCode;
    }

    final void startCountdown() {
        // Resets the counter so a resend starts the full countdown again.
        countdown = countdownSeconds;
        // The interval fires at once and then every second, and is observed on the main thread so
        // view calls happen on the UI thread. With 60 seconds, the first tick shows 59. The
        // sixtieth tick, about 59 seconds later, reaches 0, stops the timer and reports
        // completion.
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // time left
                        --countdown;
                        view.showCountdown(countdown);
                        if (countdown <= 0) {
                            stopCountdown();
                            view.onCountdownFinished();
                        }
                    }
                });
    }

    final void stopCountdown() {
        SubscriptionUtils.unsubscribe(subscription);
    }

    @Override
    public void cancel() {
        super.cancel();
        stopCountdown();
    }

    public void sendCode(String username, int type) {
        // An empty number and a number failing the mobile check each produce their own state and
        // send no request; only a valid mobile falls through.
        if (StringUtils.isEmpty(username)) {
            view.showCodeState(RegisterView.STATE_PHONE_EMPTY);
            return;
        } else if (VerificationUtils.isValidMobile(username)) {
        } else {
            view.showCodeState(RegisterView.STATE_PHONE_INVALID);
            return;
        }
        ensureExecutor();
        sendVerificationCode.setVerificationParams(username, type);
        executor.execute(sendVerificationCode, new SimpleSubscriber() {
            @Override
            public void onNext(Object result) {
                handleSent((JsonEntity) result);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(e);
            }

            public void handleSent(JsonEntity entity) {
                view.showCodeSent();
                // The countdown starts only after the send request succeeds, so a failed send
                // leaves the view without a timer.
                startCountdown();
            }
        }).showLoading("", false);
    }

    public void verifyCode(String username, String code, int type) {
        if (StringUtils.isEmpty(username)) {
            view.showCodeState(RegisterView.STATE_PHONE_EMPTY);
            return;
        } else if (VerificationUtils.isValidMobile(username)) {
        } else {
            view.showCodeState(RegisterView.STATE_PHONE_INVALID);
            return;
        }
        // The code is checked only after the phone number passes, so a missing number is reported
        // before a missing code.
        if (StringUtils.isEmpty(code)) {
            view.showCodeState(RegisterView.STATE_CODE_EMPTY);
            return;
        }
        ensureExecutor();
        checkVerificationCode.setVerification(username, code, type);
        executor.execute(checkVerificationCode, new SimpleSubscriber() {
            @Override
            public void onNext(Object result) {
                handleVerified((Code) result);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Verification failures go to showCodeError rather than the general showError used
                // when sending.
                view.showCodeError(e);
            }

            public void handleVerified(Code code) {
                // The token from the server response is passed on for the next step, and the
                // presenter keeps no copy of it.
                view.onCodeVerified(code.getVerificationToken());
            }
        }).showLoading("正在验证...", false);

    }
}
