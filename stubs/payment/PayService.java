/*
 * Stand-in for the payment SDK (a billing service) that takes a charge made by the backend and
 * has the user pay it through a payment channel. No payment happens here: a charge is answered
 * "cancel" (unpaid) unless a test's own call to setPaidForTest(true) has made it answer paid.
 */
package payment;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class PayService {

    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_CANCEL = "cancel";
    public static final String RESULT_INVALID = "invalid";

    public interface Callback {
        void onPayResult(String result, String errorCode, String errorMsg);
    }

    private static volatile boolean paid = false;

    private PayService() {
    }

    /** For tests only: makes every later charge answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Answers on the main thread after the caller returns, as the real service does. */
    public static void pay(final String charge, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(charge)) {
                    callback.onPayResult(RESULT_INVALID, "invalid_charge", "charge is empty");
                } else if (paid) {
                    callback.onPayResult(RESULT_SUCCESS, "", "");
                } else {
                    callback.onPayResult(RESULT_CANCEL, "user_cancelled", "payment cancelled");
                }
            }
        });
    }
}
