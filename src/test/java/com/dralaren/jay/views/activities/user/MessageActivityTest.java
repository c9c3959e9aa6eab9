/*
 * Tests the message screen's system and personal tabs with the backend rule in place, plus the
 * push click handler that decides which screen to open. The list tests wait for the adapter to
 * load its rows, then click views built straight from the adapter. The push test hands the handler
 * an empty message three times while changing the running tasks reported through the
 * ActivityManager shadow, and checks which screen it opens each time.
 */
package com.dralaren.jay.views.activities.user;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.activities.others.LoadingActivity;
import com.dralaren.jay.views.activities.others.WebActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Rule
    public final TestRule backend = backend();

    @Test
    public void systemRowOpensItsUrlAndPersonalRowIsDeleted() {
        login("13800000001");
        MessageActivity activity = start(MessageActivity.class, null);
        // The system tab loads four rows from the backend.
        waitFor(() -> activity.adapter.getCount() == 4);
        int row = 0;
        // The loop finds the first row of news type 2, the one that opens a url, and assumes such
        // a row is among the four.
        while (activity.adapter.getMessage(row).getNewsType() != 2) {
            row++;
        }
        activity.adapter.getView(row, null, activity.lvMessage).findViewById(R.id.lltRectangle).performClick();
        Intent next = next(activity, WebActivity.class);
        assertEquals(base() + "share", next.getStringExtra(WebActivity.URL_KEY));

        // 个人消息: 注册时的欢迎消息, 删除后列表重新加载为空
        activity.findViewById(R.id.tvPersonNotice).performClick();
        // After switching tabs the list holds one personal row of type 1.
        waitFor(() -> activity.adapter.getCount() == 1 && activity.adapter.getMessage(0).getType() == 1);
        activity.adapter.getView(0, null, activity.lvMessage).findViewById(R.id.tvDelete).performClick();
        waitFor(() -> "您还没有相关的消息".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting that row reloads the list, which comes back empty with the no-messages toast.
        assertEquals(0, activity.adapter.getCount());
    }

    @Test
    public void withoutLoginSystemTabLoadsAndPersonalTabOpensLogin() {
        MessageActivity activity = start(MessageActivity.class, null);
        waitFor(() -> activity.adapter.getCount() == 4);
        activity.findViewById(R.id.tvPersonNotice).performClick();
        // Without login the personal tab opens the login screen and doesn't stay selected.
        next(activity, LoginActivity.class);
        assertFalse(activity.findViewById(R.id.tvPersonNotice).isSelected());
    }

    @Test
    public void pushClickOpensMessagesOrLoadingWhenNotRunning() {
        Application app = RuntimeEnvironment.getApplication();
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage());
        Intent loading = shadowOf(app).getNextStartedActivity();
        // With no running task reported, a push click opens LoadingActivity.
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, LoadingActivity.class);
        task.topActivity = new ComponentName(app, WebActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage());
        // A task rooted at LoadingActivity with another screen on top counts as running, so the
        // handler opens MessageActivity.
        assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        task.topActivity = new ComponentName(app, MessageActivity.class);
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage());
        // When MessageActivity is already on top, the handler starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
