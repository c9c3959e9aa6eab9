/*
 * Tests TestRankingActivity for test t3 of concert c3, with a user logged in before each test. The
 * test button's label and target follow the chances left, and the share action works from a loaded
 * screen. Chances are used up without the UI through useFreeChance. The test then posts on
 * "lover.pay.chance" and cycles pause/resume on the controller before it expects the new label.
 */
package com.dralaren.jay.views.activities.fans;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.utils.rxbus.RxBus;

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

@RunWith(RobolectricTestRunner.class)
public class TestRankingActivityTest {

    @Rule
    public final TestRule backend = backend();

    @Before
    public void setUp() {
        login("13800000032");
    }

    /** 未测试时按钮去测试; 免费机会用完、收到支付事件后重新加载, 按钮去购买测试机会 */
    @Test
    public void buttonFollowsTheChancesLeftAndReloadsAfterThePaymentEvent() {
        // Launched through a controller rather than start(), so the test can later pause and
        // resume the same instance.
        ActivityController<TestRankingActivity> controller = launch(TestRankingActivity.class,
                TestRankingActivity.createIntent(RuntimeEnvironment.getApplication(), "c3", "t3"));
        TestRankingActivity ranking = controller.get();
        // With no test taken yet, the button reads action_once_test, and clicking it leads to
        // RealFansTestActivity.
        waitForButton(ranking, R.string.action_once_test);
        ranking.btnTest.performClick();
        next(ranking, RealFansTestActivity.class);

        // Two fetches use both free chances, since each fetch of questions takes one.
        useFreeChance();
        useFreeChance();
        RxBus.getInstance().post(true, "lover.pay.chance");
        controller.pause().resume();
        waitForButton(ranking, R.string.action_join_test3);
        ranking.btnTest.performClick();
        Intent pay = next(ranking, PayDepositActivity.class);
        // EXTRA_TYPE 1 is expected here, where the deposit flow in the detail tests expects 0. The
        // default of -1 keeps a missing extra from passing.
        assertEquals(1, pay.getIntExtra(PayDepositActivity.EXTRA_TYPE, -1));   // 支付测试机会
    }

    /** 分享: 截下整个界面, 交给分享服务 (替身) */
    @Test
    public void sharesAScreenshot() {
        TestRankingActivity ranking = start(TestRankingActivity.class,
                TestRankingActivity.createIntent(RuntimeEnvironment.getApplication(), "c3", "t3"));
        // Waiting for the button ensures the screen has loaded before the screenshot is taken
        // through btnMore.
        waitForButton(ranking, R.string.action_once_test);
        click(ranking, R.id.btnMore);   // 点击的防抖在下一个主线程任务中解除
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat).performClick();
        // The success toast comes asynchronously after the share entry is clicked, so it is waited
        // for rather than read at once.
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits until the button shows the given string resource and is enabled at the same time, so
     * the caller acts only on a screen that has settled in that state.
     */
    private static void waitForButton(TestRankingActivity ranking, int text) {
        waitFor(() -> ranking.btnTest.getText().toString().equals(ranking.getString(text)) && ranking.btnTest.isEnabled());
    }

    /** 不经界面取一次题, 用去一次免费机会 */
    private static void useFreeChance() {
        // toBlocking().single() blocks until the fetch completes and fails unless exactly one item
        // is emitted.
        repository().getSubjects("c3", "t3").toBlocking().single();
    }
}
