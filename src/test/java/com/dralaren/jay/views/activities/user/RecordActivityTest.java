package com.dralaren.jay.views.activities.user;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Order;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Rule
    public final TestRule backend = backend();

    @Before
    public void setUp() {
        login("13800000002");
    }

    @Test
    public void unpaidOrderOpensCancelsAndListReloadsAfterPayment() {
        repository().getTestOrder("c3", "t3").toBlocking().first();
        repository().getDepositOrder("c1").toBlocking().first();
        ActivityController<RecordActivity> controller = launch(RecordActivity.class, null);
        RecordActivity activity = controller.get();
        waitFor(() -> activity.lvRecords.getAdapter().getCount() == 2);
        Order order = (Order) activity.lvRecords.getAdapter().getItem(0);
        activity.lvRecords.performItemClick(null, 0, 0);
        Intent next = next(activity, PayDepositActivity.class);
        assertEquals(order.getOrderId(), next.getStringExtra(PayDepositActivity.EXTRA_ORDER_ID));

        activity.lvRecords.getAdapter().getView(0, null, activity.lvRecords).findViewById(R.id.tvCancelOrder).performClick();
        waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast())
                && activity.lvRecords.getAdapter().getCount() == 1);

        // 取消的订单离开列表; 支付事件之后回到此页, 列表重新加载
        repository().getDepositOrder("c1").toBlocking().first();
        RxBus.getInstance().post(Boolean.TRUE, "concert.pay.deposit");
        controller.pause().resume();
        waitFor(() -> activity.lvRecords.getAdapter().getCount() == 2);
    }

    /** 取消唯一的订单: 列表清空 */
    @Test
    public void cancellingTheOnlyOrderEmptiesTheList() {
        repository().getDepositOrder("c1").toBlocking().first();
        RecordActivity activity = start(RecordActivity.class, null);
        waitFor(() -> activity.lvRecords.getAdapter().getCount() == 1);
        activity.lvRecords.getAdapter().getView(0, null, activity.lvRecords).findViewById(R.id.tvCancelOrder).performClick();
        waitFor(() -> activity.lvRecords.getAdapter().getCount() == 0);
    }
}
