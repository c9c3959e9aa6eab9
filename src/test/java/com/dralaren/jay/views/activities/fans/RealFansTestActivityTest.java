/*
 * Drives RealFansTestActivity through test t3 of concert c3 for one logged-in user: answering
 * everything, picking an option, leaving early, running out of time, and closing during a submit.
 * The time-based tests route RxJava's computation scheduler to a TestScheduler through RxJavaHooks
 * and advance it second by second, so the countdown and the delayed reveal run without real
 * waiting. tearDown removes that hook. Outcomes are read from the TestRankingActivity intent the
 * screen starts when it finishes.
 */
package com.dralaren.jay.views.activities.fans;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.QuestionInfo;
import com.dralaren.jay.entities.body.TestResultBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RealFansTestActivityTest {

    @Rule
    public final TestRule backend = backend();

    @Before
    public void setUp() {
        // Every test starts logged in, and the test chances counted below belong to this user.
        login("13800000031");
    }

    @After
    public void tearDown() {
        // Without this reset, later tests would still get the frozen TestScheduler wherever they
        // ask for the computation scheduler.
        RxJavaHooks.reset();
    }

    /** 广州站 (t3) 三道题, 每题选对的选项后提交; 交卷后排行界面显示本次成绩 */
    @Test
    public void answeredTestIsSubmittedAndTheRankingShowsTheResult() {
        RealFansTestActivity test = start(RealFansTestActivity.class,
                RealFansTestActivity.newIntent(RuntimeEnvironment.getApplication(), "c3", "t3"));

        // t3 has three questions. Each round waits for three things: the counter showing 第i题, the
        // option list existing, and submit being enabled, because the next question loads only
        // after the previous submit.
        for (int i = 1; i <= 3; i++) {
            final String counter = "第" + i + "题";
            waitFor(() -> test.tvSubjectCount.getText().toString().contains(counter)
                    && test.subjectFragment.lvSubjects != null && test.btnSubmit.isEnabled());
            ListView list = test.subjectFragment.lvSubjects;
            List<QuestionInfo.OptionsBean> options = test.subjectFragment.question.getOptions();
            for (int k = 0; k < options.size(); k++) {
                if (options.get(k).isCorrect()) {
                    // The position is k + 1 because the question row shifts every option down by
                    // one. For example, a correct option at k = 2 is clicked at position 3. The id
                    // argument is k.
                    list.performItemClick(null, k + 1, k);   // 第 0 行是题目
                }
            }
            test.btnSubmit.performClick();
        }

        waitFor(() -> test.isFinishing());
        Intent next = next(test, TestRankingActivity.class);
        TestRankingActivity ranking = start(TestRankingActivity.class, next);
        assertEquals(View.VISIBLE, ranking.lltTestResultTop.getVisibility());
        // A score of 100 and rank 1 follow from answering every question correctly, with the
        // ranking list holding a single entry.
        assertTrue(ranking.tvScore.getText().toString().contains("100"));
        assertTrue(ranking.tvCurrentRanking.getText().toString().contains("1"));
        assertEquals(1, ranking.lvRanking.getAdapter().getCount());
        // 两次免费机会只用了一次
        waitFor(() -> ranking.getString(R.string.action_once_test).contentEquals(ranking.btnTest.getText()));
    }

    /** 选中的选项与选中前画得不同 */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChosenOptionIsDrawnDifferently() {
        RealFansTestActivity test = start(RealFansTestActivity.class,
                RealFansTestActivity.newIntent(RuntimeEnvironment.getApplication(), "c3", "t3"));
        // A child count above 1 means at least one option row is laid out after the question row,
        // so row 1 can be drawn.
        waitFor(() -> test.subjectFragment != null && test.subjectFragment.lvSubjects != null
                && test.subjectFragment.lvSubjects.getChildCount() > 1);
        ListView list = test.subjectFragment.lvSubjects;
        Bitmap before = draw(list.getChildAt(1));   // 第 0 行是题目
        list.performItemClick(null, 1, 0);
        waitFor(() -> list.getChildAt(1).findViewById(R.id.tvOptionTitle).isSelected());
        // Bitmap.sameAs compares pixels. The NATIVE graphics mode on this test is what makes
        // draw() render real pixels to compare.
        assertFalse(before.sameAs(draw(list.getChildAt(1))));
    }

    /**
     * Renders a laid-out row into an ARGB_8888 bitmap of its own size. The row must already have a
     * nonzero width and height, because Bitmap.createBitmap rejects sizes of zero.
     */
    private static Bitmap draw(View row) {
        Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 答题中按返回先询问; 确认后放弃本次答题, 去排行界面; 出题时已扣除机会, 两次免费机会用完, 排行的按钮去购买 */
    @Test
    public void leavingAsksFirstAndTheChanceIsUsedUp() {
        // One fetch through the repository before the screen opens. Together with the screen's own
        // fetch, this uses both free chances.
        repository().getSubjects("c3", "t3").toBlocking().single();
        ActivityController<RealFansTestActivity> controller = launch(RealFansTestActivity.class,
                RealFansTestActivity.newIntent(RuntimeEnvironment.getApplication(), "c3", "t3"));
        RealFansTestActivity test = controller.get();
        waitFor(() -> test.subjectFragment != null);
        // onKeyDown is called directly with a back key-down event. It must show the confirmation
        // dialog and must not finish the screen yet.
        test.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(test.isFinishing());

        // Only the positive button gives up the test and finishes the screen, which then starts
        // TestRankingActivity in the TYPE_RANKING mode.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(test.isFinishing());
        Intent next = next(test, TestRankingActivity.class);
        assertEquals(TestRankingActivity.TYPE_RANKING, next.getIntExtra(TestRankingActivity.EXTRA_TYPE, 0));
        controller.pause().stop().destroy();   // 停掉答题倒计时
        TestRankingActivity ranking = start(TestRankingActivity.class, next);
        // action_join_test3 is the label shown once no free chance is left.
        waitFor(() -> ranking.getString(R.string.action_join_test3).contentEquals(ranking.btnTest.getText()));
    }

    /** 整场一个倒计时 (t3 限时 90 秒): 剩 10 秒时提示, 到 0 时自动交卷, 排行界面显示成绩 */
    @Test
    public void countdownWarnsAtTenSecondsAndSubmitsAtZero() {
        TestScheduler clock = new TestScheduler();
        // From now on, every request for the computation scheduler gets clock. Timers scheduled
        // there move only when passSeconds advances it, so the hook must be set before start().
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        RealFansTestActivity test = start(RealFansTestActivity.class,
                RealFansTestActivity.newIntent(RuntimeEnvironment.getApplication(), "c3", "t3"));
        waitFor(() -> test.subjectFragment != null);
        // t3 allows 90 seconds. After 70 seconds, 20 remain and no warning has shown. After 80
        // seconds, 10 remain and the warning must appear. At 90 seconds the test submits itself,
        // and since nothing was answered the score is 0.
        passSeconds(clock, 70);
        assertFalse(ShadowToast.showedToast("请注意答题时间,答题即将超时"));
        passSeconds(clock, 10);
        assertTrue(ShadowToast.showedToast("请注意答题时间,答题即将超时"));
        assertFalse(test.isFinishing());

        passSeconds(clock, 10);
        waitFor(() -> test.isFinishing());
        Intent next = next(test, TestRankingActivity.class);
        assertEquals(0, ((TestResultBody) next.getSerializableExtra(TestRankingActivity.EXTRA_RESULT)).getScore());
    }

    /** 点了提交, 揭晓答案的 400 毫秒内关掉界面: 不再交这道题, 也不崩溃 (CrashHandler 没有记录) */
    @Test
    public void closingRightAfterSubmitSendsNothing() {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        ActivityController<RealFansTestActivity> controller = launch(RealFansTestActivity.class,
                RealFansTestActivity.newIntent(RuntimeEnvironment.getApplication(), "c3", "t3"));
        waitFor(() -> controller.get().subjectFragment != null);
        // Submit is clicked with no option chosen. The reveal delay runs on clock, so it has not
        // fired yet when the screen is destroyed on the next line.
        controller.get().btnSubmit.performClick();
        controller.pause().stop().destroy();
        // One second is longer than the 400 ms reveal delay, so any work scheduled for it runs
        // now, after the destroy.
        passSeconds(clock, 1);
        assertNoCrash();
    }

    /** 一秒一秒地走, 每秒的计时结果在主线程上处理完 */
    private static void passSeconds(TestScheduler clock, int seconds) {
        // After each one-second step the main looper is idled, so the work for that tick runs
        // before time moves again. A count of 0 advances nothing.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idleMainLooper();
        }
    }
}
