package com.dralaren.jay.views.activities.fans;

import android.content.Intent;

import com.dralaren.jay.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RealFanRuleActivityTest {

    @Test
    public void showsTheEndTimeAndStartOpensTheTest() throws Exception {
        FansTestSupport.enableClicks();
        long end = 1800000000000L;
        RealFanRuleActivity rule = Robolectric.buildActivity(RealFanRuleActivity.class,
                RealFanRuleActivity.newIntent(RuntimeEnvironment.getApplication(), "c3", "t3", end)).setup().get();

        assertTrue(rule.tvEndTime.getText().toString().endsWith(DateUtils.format(end, "yyyy年MM月dd日HH时")));

        rule.btnStartTest.performClick();
        Intent next = shadowOf(rule).getNextStartedActivity();
        assertEquals(RealFansTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c3", next.getStringExtra(RealFansTestActivity.EXTRA_CONCERT_ID));
        assertEquals("t3", next.getStringExtra(RealFansTestActivity.EXTRA_TEST_ID));
        assertTrue(rule.isFinishing());
    }
}
