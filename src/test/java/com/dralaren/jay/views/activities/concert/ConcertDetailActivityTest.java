package com.dralaren.jay.views.activities.concert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.entities.Code;
import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.utils.UserSessionManager;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import jaybackend.JayBackend;

/**
 * 演唱会详情: 载入与显示、购买按钮的去向、分享; 后台替身在本进程中运行
 */
@RunWith(RobolectricTestRunner.class)
public class ConcertDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        for (int k = 0; ; k++) { try { JayBackend.start(8088); break; } catch (java.net.BindException e) { if (k > 300) throw e; Thread.sleep(500); } }
        UserSessionManager.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        JayBackend.stop();
    }

    /** 主线程消息循环一直跑, 直到条件成立(网络应答在别的线程上到来) */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** 经由应用自己的 Repository 在后台替身上注册并登录 */
    static Repository logIn() {
        Repository repo = ApplicationContext.from(RuntimeEnvironment.getApplication()).getAppComponent().getRepository();
        String phone = "13800000001";
        repo.sendCode(phone, 0).toBlocking().first();
        Code code = repo.checkVerificationCode(phone, JayBackend.verificationCode(phone), 0).toBlocking().first();
        repo.register(phone, code.getVerificationToken(), "secret1").toBlocking().first();
        UserSessionManager.getInstance().setUserInfo(repo.login(phone, "secret1").toBlocking().first());
        return repo;
    }

    static ConcertDetailActivity open(String concertId, int type) throws Exception {
        Intent intent = ConcertDetailActivity.createIntent(RuntimeEnvironment.getApplication(), concertId, type);
        final ConcertDetailActivity activity = Robolectric.buildActivity(ConcertDetailActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getSupportFragmentManager().findFragmentById(R.id.fltContainer) != null;
            }
        });
        return activity;
    }

    @Test
    public void detailShowsTheConcertInTheTabTheIntentNames() throws Exception {
        ConcertDetailActivity activity = open("c1", 2);

        assertEquals("2027 世界巡回演唱会·北京站", ((TextView) activity.findViewById(R.id.tvActionTitle)).getText().toString());
        assertTrue(activity.findViewById(R.id.ivTab2).isSelected());
        ConcertBuyTicketFragment fragment = (ConcertBuyTicketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fltContainer);
        assertTrue(fragment.tvMoney.getText().toString().startsWith("定金100.00元"));
        assertEquals("在线问答(3)", fragment.tvQuestion.getText().toString());
        assertEquals("支付定金(剩余3个名额)", activity.btnBuyTicket.getText().toString());
    }

    @Test
    public void buyButtonLeadsToLoginThenDepositAndAPaidDepositLeadsToTheFansTab() throws Exception {
        final ConcertDetailActivity activity = open("c1", 2);
        activity.btnBuyTicket.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Repository repo = logIn();
        activity.btnBuyTicket.performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayDepositActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, pay.getIntExtra(PayDepositActivity.EXTRA_TYPE, -1));   // 支付保证金

        // 在支付界面付清定金后回到详情: 重新载入, 按钮转去粉丝页
        OrderDetails order = repo.getDepositOrder("c1").toBlocking().first();
        JayBackend.setPaid(order.getOrderId());
        RxBus.getInstance().post(Boolean.TRUE, "concert.pay.deposit");
        activity.onPause();
        activity.onResume();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "已支付定金,参加真爱粉测试".equals(activity.btnBuyTicket.getText().toString());
            }
        });
        activity.btnBuyTicket.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.ivTab3).isSelected());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fltContainer);
        assertTrue(shown instanceof LoverIntroduceFragment);
    }

    @Test
    public void shareGoesThroughTheShareDialog() throws Exception {
        ConcertDetailActivity activity = open("c1", 1);
        activity.findViewById(R.id.btnMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvWechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
