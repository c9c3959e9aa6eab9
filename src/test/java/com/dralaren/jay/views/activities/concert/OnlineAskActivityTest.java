package com.dralaren.jay.views.activities.concert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dralaren.jay.entities.Question;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.utils.UserSessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import jaybackend.JayBackend;

/**
 * 在线问答: 提问要登录, 空问题有提示, 问题提交后输入框清空、列表重新载入
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineAskActivityTest {

    @Before
    public void setUp() throws Exception {
        for (int k = 0; ; k++) { try { JayBackend.start(8088); break; } catch (java.net.BindException e) { if (k > 300) throw e; Thread.sleep(500); } }
        UserSessionManager.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        JayBackend.stop();
    }

    @Test
    public void askNeedsLoginAndASentQuestionReloadsTheList() throws Exception {
        final OnlineAskActivity activity = Robolectric.buildActivity(OnlineAskActivity.class,
                OnlineAskActivity.createIntent(RuntimeEnvironment.getApplication(), "c1")).setup().get();
        ConcertDetailActivityTest.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.lvQuestions.getAdapter().getCount() == 3;
            }
        });

        activity.etContent.setText("几点入场？");
        activity.findViewById(com.dralaren.jay.R.id.btnSubmit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ConcertDetailActivityTest.logIn();
        shadowOf(Looper.getMainLooper()).idle();
        activity.etContent.setText(" ");
        activity.findViewById(com.dralaren.jay.R.id.btnSubmit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        activity.etContent.setText("几点入场？");
        activity.findViewById(com.dralaren.jay.R.id.btnSubmit).performClick();
        ConcertDetailActivityTest.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.lvQuestions.getAdapter().getCount() == 4;
            }
        });
        assertEquals("", activity.etContent.getText().toString());
        assertEquals("几点入场？", ((Question) activity.lvQuestions.getAdapter().getItem(0)).getQuestion());
    }
}
