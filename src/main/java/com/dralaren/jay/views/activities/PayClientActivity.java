/*
 * Base for screens that pay with a charge issued by the server, sending each outcome to one of two
 * hooks.
 */
package com.dralaren.jay.views.activities;

import payment.PayService;

/**
 * 支付界面的基类: startPay 把服务端生成的 charge 交给支付服务, 结果先关闭加载框, 再交给
 * onPaySuccess 或 onPayFailed(取消、无效、失败)。
 */
public abstract class PayClientActivity extends ToolbarActivity {

    protected void startPay(String charge) {
        PayService.pay(charge, new PayService.Callback() {
            @Override
            public void onPayResult(String result, String errorCode, String errorMsg) {
                // A result that arrives after the screen has started finishing is dropped, so no
                // hook runs on a closing Activity.
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                if (PayService.RESULT_SUCCESS.equals(result)) {
                    onPaySuccess();
                } else {
                    // Every result other than success comes here, with the service's code and
                    // message.
                    onPayFailed(errorCode, errorMsg);
                }
            }
        });
    }

    protected abstract void onPaySuccess();

    protected abstract void onPayFailed(String errorCode, String errorMsg);
}
