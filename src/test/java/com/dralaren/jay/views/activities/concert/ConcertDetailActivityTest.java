/*
 * Drives ConcertDetailActivity against the in-process JayBackend for concert c1, following where
 * the buy button leads as the user moves through the states: logged out, logged in without a
 * deposit, deposit paid, inside the ticket window, ticket bought, and after the window closes.
 * Each test opens the screen through open(), which returns only once a tab fragment is in place.
 * Before clicking, the test sets the state on the backend with JayBackend.setPaid,
 * JayBackend.passHours and login(). PayService keeps its paid flag in static state, so tearDown
 * clears it after every test.
 */
package com.dralaren.jay.views.activities.concert;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Order;
import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.activities.fans.RealFansTestActivity;
import com.dralaren.jay.views.activities.fans.TestRankingActivity;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.activities.user.RecordActivity;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import jaybackend.JayBackend;
import payment.PayService;

/**
 * 演唱会详情: 载入与显示、购买按钮的去向 (定金、测试、购票)、分享; 后台替身在本进程中运行
 */
@RunWith(RobolectricTestRunner.class)
public class ConcertDetailActivityTest {

    @Rule
    public final TestRule backend = backend();

    /**
     * Starts the detail screen for a concert id and tab type. It returns only after a fragment
     * sits in fltContainer, because the tab content arrives later and assertions on fragment views
     * made before that would find nothing.
     */
    private static ConcertDetailActivity open(String concertId, int type) {
        ConcertDetailActivity activity = start(ConcertDetailActivity.class,
                ConcertDetailActivity.createIntent(RuntimeEnvironment.getApplication(), concertId, type));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fltContainer) != null);
        return activity;
    }

    @Test
    public void detailShowsTheConcertInTheTabTheIntentNames() {
        // Type 2 is the ticket tab: ivTab2 is expected to be selected and the container to hold a
        // ConcertBuyTicketFragment, whose fields are read directly.
        ConcertDetailActivity activity = open("c1", 2);

        assertEquals("2027 世界巡回演唱会·北京站", ((TextView) activity.findViewById(R.id.tvActionTitle)).getText().toString());
        assertTrue(activity.findViewById(R.id.ivTab2).isSelected());
        ConcertBuyTicketFragment fragment = (ConcertBuyTicketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fltContainer);
        assertTrue(fragment.tvMoney.getText().toString().startsWith("定金100.00元"));
        assertEquals("在线问答(3)", fragment.tvQuestion.getText().toString());
        assertEquals("支付定金(剩余3个名额)", activity.btnBuyTicket.getText().toString());
    }

    @Test
    public void buyButtonLeadsToLoginThenDepositAndAPaidDepositLeadsToTheTest() {
        ConcertDetailActivity activity = open("c1", 2);
        // No one is logged in yet, so the first click must lead to LoginActivity. After login()
        // the same button must lead to PayDepositActivity instead.
        activity.btnBuyTicket.performClick();
        next(activity, LoginActivity.class);

        login("13800000001");
        activity.btnBuyTicket.performClick();
        Intent pay = next(activity, PayDepositActivity.class);
        // The default of -1 makes a missing extra fail the assertion instead of passing as 0.
        assertEquals(0, pay.getIntExtra(PayDepositActivity.EXTRA_TYPE, -1));   // 支付保证金

        // 在支付界面付清定金后回到详情: 重新载入, 按钮转去粉丝页
        OrderDetails order = repository().getDepositOrder("c1").toBlocking().first();
        // Marks the deposit order paid directly on the backend, then posts the Boolean on the
        // "concert.pay.deposit" tag and cycles pause/resume, as happens on return from the payment
        // screen. Waiting on the new label is what proves the detail screen reloaded.
        JayBackend.setPaid(order.getOrderId());
        RxBus.getInstance().post(Boolean.TRUE, "concert.pay.deposit");
        activity.onPause();
        activity.onResume();
        waitFor(() -> "已支付定金,参加真爱粉测试".equals(activity.btnBuyTicket.getText().toString()));
        // With the deposit paid, the first click stays on this screen and switches to tab 3 with
        // LoverIntroduceFragment. Only the second click leaves for TestRankingActivity.
        click(activity.btnBuyTicket);
        assertTrue(activity.findViewById(R.id.ivTab3).isSelected());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fltContainer);
        assertTrue(shown instanceof LoverIntroduceFragment);

        // 测试已开始: 粉丝页的按钮去排行, 排行的按钮开始这场演唱会的测试
        click(activity.btnBuyTicket);
        // The ranking screen is started with the exact intent the detail screen produced, so it
        // runs with the same extras.
        TestRankingActivity ranking = start(TestRankingActivity.class, next(activity, TestRankingActivity.class));
        TextView testButton = (TextView) ranking.findViewById(R.id.btnTest);
        waitFor(() -> ranking.getString(R.string.action_once_test).contentEquals(testButton.getText()));
        click(testButton);
        RealFansTestActivity test = start(RealFansTestActivity.class, next(ranking, RealFansTestActivity.class));
        TextView counter = (TextView) test.findViewById(R.id.tvSubjectCount);
        waitFor(() -> counter.getText().toString().contains("第1题"));
        // The concert id arriving at the test screen shows that it travelled through both hops,
        // from detail to ranking and from ranking to test.
        assertEquals("c1", test.getIntent().getStringExtra(RealFansTestActivity.EXTRA_CONCERT_ID));
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so a paid answer set by one test never reaches the next
        // one.
        PayService.setPaidForTest(false);
    }

    /** 付过 c1 定金的歌迷, c1 的时间已走到购票时间内: 详情的按钮是立即购票 */
    private static ConcertDetailActivity openInBuyWindow() {
        // The login, the payment and the time shift all happen before open(), so the screen's
        // first load already sees the buy window. The wait on the label confirms this before the
        // helper returns.
        login("13800000005");
        JayBackend.setPaid(repository().getDepositOrder("c1").toBlocking().first().getOrderId());
        JayBackend.passHours("c1", 130);
        ConcertDetailActivity activity = open("c1", 2);
        waitFor(() -> "立即购票".equals(activity.btnBuyTicket.getText().toString()));
        return activity;
    }

    private static List<Order> myOrders() {
        // Reads the order list straight from the repository, bypassing the screens, so tests can
        // count the orders the backend holds.
        return repository().getMyOrders(0, 0, 0, 20).toBlocking().first().getList();
    }

    @Test
    public void aDepositPayerBuysATicketInTheBuyWindow() {
        ConcertDetailActivity activity = openInBuyWindow();
        click(activity.btnBuyTicket);
        PayDepositActivity pay = start(PayDepositActivity.class, next(activity, PayDepositActivity.class));
        TextView total = (TextView) pay.findViewById(R.id.tvTotalPrice);
        // The total fills in only after the order loads. Waiting until it has text avoids reading
        // an empty view.
        waitFor(() -> total.length() > 0);
        assertEquals("购买门票", ((TextView) pay.findViewById(R.id.tvActionTitle)).getText().toString());
        assertEquals("2027 世界巡回演唱会·北京站", ((TextView) pay.findViewById(R.id.tvOrderName)).getText().toString());
        assertNotNull(find(pay.findViewById(R.id.lvOrderContent), TextView.class, "门票 1 张"));
        // contains("680.0") leaves room for any wording around the price.
        assertTrue(total.getText().toString().contains("680.0"));

        // 付款 (支付替身答已付), 付款时后台记为已付: 支付成功, 订单重新载入为已付, 不再有支付按钮
        String orderId = myOrders().get(0).getOrderId();
        PayService.setPaidForTest(true);
        pay.findViewById(R.id.btnComfirm).performClick();
        payWhenChargeStarts(orderId);
        // The hidden confirm button is the sign that the order reloaded as paid. The toast is read
        // only after this.
        waitFor(() -> pay.findViewById(R.id.btnComfirm).getVisibility() != View.VISIBLE);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2027 世界巡回演唱会·北京站", ((TextView) pay.findViewById(R.id.tvOrderName)).getText().toString());

        // 我的订单列出门票订单; 重新打开详情, 按钮是已购票
        RecordActivity records = start(RecordActivity.class, null);
        ListView list = (ListView) records.findViewById(R.id.lvRecords);
        // Two rows are expected: the deposit order and the new ticket order.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(orderId, ((Order) list.getAdapter().getItem(0)).getOrderId());
        // A fresh detail screen is opened instead of reusing activity, so its first load reflects
        // the purchase.
        ConcertDetailActivity again = open("c1", 2);
        waitFor(() -> "已购票".equals(again.btnBuyTicket.getText().toString()));
    }

    /** 购票时间已过才点 (详情未刷新): 支付界面显示错误对话框, 不生成订单 */
    @Test
    public void askingOutsideTheBuyWindowShowsTheErrorAndCreatesNoOrder() {
        ConcertDetailActivity activity = openInBuyWindow();
        // The 48 hours pass after the label already showed 立即购票. The label is now stale, so the
        // click still reaches the payment screen, whose order request then fails.
        JayBackend.passHours("c1", 48);
        click(activity.btnBuyTicket);
        PayDepositActivity pay = start(PayDepositActivity.class, next(activity, PayDepositActivity.class));
        // waitForChoice(null) yields the dialog the payment screen showed. Its message must be the
        // load_order_fail string.
        AlertDialog error = waitForChoice(null);
        assertEquals(pay.getString(R.string.load_order_fail), shadowOf(error).getMessage().toString());
        // A count of 1 means only the deposit order exists, so the failed request left no ticket
        // order behind.
        assertEquals(1, myOrders().size());
        // An empty order name shows that no order data reached the screen.
        assertEquals(0, ((TextView) pay.findViewById(R.id.tvOrderName)).length());
    }

    @Test
    public void shareGoesThroughTheShareDialog() {
        ConcertDetailActivity activity = open("c1", 1);
        // btnMore opens the share dialog, and the share entry tvWechat is expected to end in a
        // 分享成功 toast.
        click(activity, R.id.btnMore);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
