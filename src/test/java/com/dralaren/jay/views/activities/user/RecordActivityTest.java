package com.dralaren.jay.views.activities.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Order;
import com.dralaren.jay.views.activities.AppSession;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Before
    public void setUp() throws Exception {
        AppSession.startBackend();
        AppSession.login("13800000002");
    }

    @After
    public void tearDown() {
        AppSession.stopBackend();
    }

    @Test
    public void unpaidOrderOpensCancelsAndListReloadsAfterPayment() throws Exception {
        AppSession.repository().getDepositOrder("c1").toBlocking().first();
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class).setup();
        final RecordActivity activity = controller.get();
        AppSession.waitFor(() -> activity.lvRecords.getAdapter().getCount() == 1);
        Order order = (Order) activity.lvRecords.getAdapter().getItem(0);
        activity.lvRecords.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayDepositActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getOrderId(), next.getStringExtra(PayDepositActivity.EXTRA_ORDER_ID));

        activity.lvRecords.getAdapter().getView(0, null, activity.lvRecords).findViewById(R.id.tvCancelOrder).performClick();
        AppSession.waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast())
                && ((Order) activity.lvRecords.getAdapter().getItem(0)).getOrderStatus() == 3);

        // 支付事件之后回到此页, 列表重新加载
        AppSession.repository().getDepositOrder("c1").toBlocking().first();
        RxBus.getInstance().post(Boolean.TRUE, "concert.pay.deposit");
        controller.pause().resume();
        AppSession.waitFor(() -> activity.lvRecords.getAdapter().getCount() == 2);
    }
}
