/*
 * Drives OnlineAskActivity for concert c1 only through its submit button, switching from logged
 * out to logged in with login() between clicks. The main looper is idled so that pending UI work
 * finishes before the next step is checked.
 */
package com.dralaren.jay.views.activities.concert;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Question;
import com.dralaren.jay.views.activities.account.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 在线问答: 提问要登录, 空问题有提示, 问题提交后输入框清空、列表重新载入
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineAskActivityTest {

    @Rule
    public final TestRule backend = backend();

    @Test
    public void askNeedsLoginAndASentQuestionReloadsTheList() {
        OnlineAskActivity activity = start(OnlineAskActivity.class,
                OnlineAskActivity.createIntent(RuntimeEnvironment.getApplication(), "c1"));
        // Three questions already exist for c1 before anything is submitted. Later counts build on
        // this.
        waitFor(() -> activity.lvQuestions.getAdapter().getCount() == 3);

        activity.etContent.setText("几点入场？");
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submitting while logged out must lead to LoginActivity, even though the text is not
        // empty.
        next(activity, LoginActivity.class);

        login("13800000001");
        // Runs the pending main-thread tasks before the next click, so earlier posts cannot land
        // between the click and the toast check.
        idleMainLooper();
        // A single space is expected to count as empty and to be refused with the 内容不能为空 toast.
        activity.etContent.setText(" ");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        idleMainLooper();

        activity.etContent.setText("几点入场？");
        activity.findViewById(R.id.btnSubmit).performClick();
        // Four rows means the three existing questions plus the new one. The reload puts the new
        // one at index 0, and the input is expected to be cleared.
        waitFor(() -> activity.lvQuestions.getAdapter().getCount() == 4);
        assertEquals("", activity.etContent.getText().toString());
        assertEquals("几点入场？", ((Question) activity.lvQuestions.getAdapter().getItem(0)).getQuestion());
    }
}
