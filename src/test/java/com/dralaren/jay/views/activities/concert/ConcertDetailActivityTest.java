package com.dralaren.jay.views.activities.concert;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.activities.fans.RealFansTestActivity;
import com.dralaren.jay.views.activities.fans.TestRankingActivity;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jaybackend.JayBackend;

/**
 * 演唱会详情: 载入与显示、购买按钮的去向、分享; 后台替身在本进程中运行
 */
@RunWith(RobolectricTestRunner.class)
public class ConcertDetailActivityTest {

    @Rule
    public final TestRule backend = backend();

    private static ConcertDetailActivity open(String concertId, int type) {
        ConcertDetailActivity activity = start(ConcertDetailActivity.class,
                ConcertDetailActivity.createIntent(RuntimeEnvironment.getApplication(), concertId, type));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fltContainer) != null);
        return activity;
    }

    @Test
    public void detailShowsTheConcertInTheTabTheIntentNames() {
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
        activity.btnBuyTicket.performClick();
        next(activity, LoginActivity.class);

        login("13800000001");
        activity.btnBuyTicket.performClick();
        Intent pay = next(activity, PayDepositActivity.class);
        assertEquals(0, pay.getIntExtra(PayDepositActivity.EXTRA_TYPE, -1));   // 支付保证金

        // 在支付界面付清定金后回到详情: 重新载入, 按钮转去粉丝页
        OrderDetails order = repository().getDepositOrder("c1").toBlocking().first();
        JayBackend.setPaid(order.getOrderId());
        RxBus.getInstance().post(Boolean.TRUE, "concert.pay.deposit");
        activity.onPause();
        activity.onResume();
        waitFor(() -> "已支付定金,参加真爱粉测试".equals(activity.btnBuyTicket.getText().toString()));
        click(activity.btnBuyTicket);
        assertTrue(activity.findViewById(R.id.ivTab3).isSelected());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fltContainer);
        assertTrue(shown instanceof LoverIntroduceFragment);

        // 测试已开始: 粉丝页的按钮去排行, 排行的按钮开始这场演唱会的测试
        click(activity.btnBuyTicket);
        TestRankingActivity ranking = start(TestRankingActivity.class, next(activity, TestRankingActivity.class));
        TextView testButton = (TextView) ranking.findViewById(R.id.btnTest);
        waitFor(() -> ranking.getString(R.string.action_once_test).contentEquals(testButton.getText()));
        click(testButton);
        RealFansTestActivity test = start(RealFansTestActivity.class, next(ranking, RealFansTestActivity.class));
        TextView counter = (TextView) test.findViewById(R.id.tvSubjectCount);
        waitFor(() -> counter.getText().toString().contains("第1题"));
        assertEquals("c1", test.getIntent().getStringExtra(RealFansTestActivity.EXTRA_CONCERT_ID));
    }

    @Test
    public void shareGoesThroughTheShareDialog() {
        ConcertDetailActivity activity = open("c1", 1);
        click(activity, R.id.btnMore);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
