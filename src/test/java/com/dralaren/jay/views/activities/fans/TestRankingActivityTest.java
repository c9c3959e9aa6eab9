package com.dralaren.jay.views.activities.fans;

import android.content.Intent;
import android.os.Looper;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.UserInfo;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestRankingActivityTest {

    @Before
    public void setUp() throws Exception {
        FansTestSupport.startBackend();
        FansTestSupport.registerAndLogin("13800000032", "secret32");
    }

    @After
    public void tearDown() {
        JayBackend.stop();
    }

    /** 未测试时按钮去测试; 免费机会用完、收到支付事件后重新加载, 按钮去购买测试机会 */
    @Test
    public void buttonFollowsTheChancesLeftAndReloadsAfterThePaymentEvent() throws Exception {
        ActivityController<TestRankingActivity> controller = Robolectric.buildActivity(TestRankingActivity.class,
                TestRankingActivity.createIntent(RuntimeEnvironment.getApplication(), "c3", "t3")).setup();
        final TestRankingActivity ranking = controller.get();
        waitForButton(ranking, R.string.action_once_test);
        ranking.btnTest.performClick();
        Intent test = shadowOf(ranking).getNextStartedActivity();
        assertEquals(RealFansTestActivity.class.getName(), test.getComponent().getClassName());

        useFreeChance();
        useFreeChance();
        RxBus.getInstance().post(true, "lover.pay.chance");
        controller.pause().resume();
        waitForButton(ranking, R.string.action_join_test3);
        ranking.btnTest.performClick();
        Intent pay = shadowOf(ranking).getNextStartedActivity();
        assertEquals(PayDepositActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra(PayDepositActivity.EXTRA_TYPE, -1));   // 支付测试机会
    }

    /** 分享: 截下整个界面, 交给分享服务 (替身) */
    @Test
    public void sharesAScreenshot() throws Exception {
        final TestRankingActivity ranking = Robolectric.buildActivity(TestRankingActivity.class,
                TestRankingActivity.createIntent(RuntimeEnvironment.getApplication(), "c3", "t3")).setup().get();
        waitForButton(ranking, R.string.action_once_test);
        ranking.findViewById(R.id.btnMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // 点击的防抖在下一个主线程任务中解除
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat).performClick();
        FansTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "分享成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void waitForButton(final TestRankingActivity ranking, final int text) throws Exception {
        FansTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ranking.btnTest.getText().toString().equals(ranking.getString(text)) && ranking.btnTest.isEnabled();
            }
        });
    }

    /** 不经界面交一次白卷, 用去一次免费机会 */
    private static void useFreeChance() throws Exception {
        UserInfo user = UserSessionManager.getInstance().getUserInfo();
        String login = "\"userId\":\"" + user.getUserId() + "\",\"userToken\":\"" + user.getUserToken() + "\",\"concertId\":\"c3\"";
        FansTestSupport.api("test/subjects", "{" + login + "}");
        FansTestSupport.api("test/submit", "{" + login + ",\"answers\":\"[]\"}");
    }
}
