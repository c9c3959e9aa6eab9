/*
 * Covers the deposit payment screen for a test-chance order with the backend rule in place, where
 * PayService's paid flag decides whether a charge goes through. Each test opens the screen from
 * newTestPayIntent and waits for the order to load. The paid flag and the RxJava scheduler hooks
 * that a test changes are reset in tearDown so they don't carry into later tests.
 */
package com.dralaren.jay.views.activities.pay;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.fans.TestRankingActivity;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import payment.PayService;
import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PayDepositActivityTest {

    @Rule
    public final TestRule backend = backend();

    @Before
    public void setUp() {
        login("13800000033");
    }

    @After
    public void tearDown() {
        // Both are global state, so leaving paid on or IO on immediate would change every test
        // that runs later.
        PayService.setPaidForTest(false);
        RxJavaHooks.reset();
    }

    private PayDepositActivity openTestChanceOrder() {
        PayDepositActivity pay = start(PayDepositActivity.class,
                PayDepositActivity.newTestPayIntent(RuntimeEnvironment.getApplication(), "c3", "t3"));
        // Waits until both the order id and its name are filled, so callers can click straight
        // away.
        waitFor(() -> pay.orderId != null && pay.tvOrderName.getText().length() > 0);
        return pay;
    }

    /** 支付替身默认未支付: 提示支付失败, 订单仍待支付 */
    @Test
    public void unpaidChargeShowsPayFail() {
        PayDepositActivity pay = openTestChanceOrder();
        // WeChat is chosen before confirming; with the paid flag at its default the charge comes
        // back unpaid.
        pay.rltWechat.performClick();
        pay.btnComfirm.performClick();
        waitFor(() -> pay.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The button keeps its confirm-pay text, which means the order still waits for payment.
        assertEquals(pay.getString(R.string.confirm_pay), pay.btnComfirm.getText().toString());
    }

    /** 测试自己把支付设为已付 (后台替身的订单在付款时记为已付): 提示成功、发出事件、订单重新加载为已付, 按钮去排行 */
    @Test
    public void paidChargeShowsPaySuccessAndLeadsToTheRanking() {
        PayDepositActivity pay = openTestChanceOrder();
        List<Boolean> events = new ArrayList<>();
        // The subscription is made before paying so that the one Boolean event is caught, and it
        // is removed before the count is checked.
        Subscription bus = RxBus.getInstance().observe(Boolean.class, "lover.pay.chance").subscribe(events::add);
        PayService.setPaidForTest(true);
        pay.btnComfirm.performClick();

        payWhenChargeStarts(pay.orderId);
        // No event has been posted yet at this point; it is expected only together with the paid
        // state waited for below.
        assertTrue(events.isEmpty());

        // The button switching to the lover-test text is the sign that the order reloaded as paid.
        waitFor(() -> pay.getString(R.string.once_join_lover_test).contentEquals(pay.btnComfirm.getText()));
        bus.unsubscribe();
        assertEquals(pay.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        // From the paid state the same button now opens TestRankingActivity.
        pay.btnComfirm.performClick();
        next(pay, TestRankingActivity.class);
    }

    /** charge 还没交到界面就关掉了: 不再开始支付 (支付时的加载框不再打开) */
    @Test
    public void closingBeforeTheChargeArrivesStartsNoPayment() {
        // 请求当场走完, 应答排在主线程上
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        ActivityController<PayDepositActivity> controller = launch(PayDepositActivity.class,
                PayDepositActivity.newTestPayIntent(RuntimeEnvironment.getApplication(), "c3", "t3"));
        PayDepositActivity pay = controller.get();
        waitFor(() -> pay.orderId != null);
        // An unchanged dialog count after destroy and the looper drain shows that no payment
        // loading dialog was opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        pay.btnComfirm.performClick();
        controller.pause().stop().destroy();
        // The queued charge response is delivered only now, after the screen is gone.
        idleMainLooper();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** 已有未支付的订单时 (后台答 code 2) 打开那张订单, 不另建 */
    @Test
    public void existingUnpaidOrderIsOpened() {
        String first = openTestChanceOrder().orderId;
        // The second open, for the same ids, must land on the unpaid order the first one created,
        // still offering payment.
        PayDepositActivity again = openTestChanceOrder();
        assertEquals(first, again.orderId);
        assertEquals(again.getString(R.string.confirm_pay), again.btnComfirm.getText().toString());
    }
}
