/*
 * Checks RealFanRuleActivity on its own, without a backend rule. The end time from the intent is
 * shown in the pattern yyyy年MM月dd日HH时, and the start button forwards the concert and test ids to
 * RealFansTestActivity and finishes the rule screen.
 */
package com.dralaren.jay.views.activities.fans;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dralaren.jay.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealFanRuleActivityTest {

    @Test
    public void showsTheEndTimeAndStartOpensTheTest() {
        // A fixed epoch-millis value. The assertion formats it with the same DateUtils call, so
        // the expected text follows whatever time zone the test machine uses.
        long end = 1800000000000L;
        RealFanRuleActivity rule = start(RealFanRuleActivity.class,
                RealFanRuleActivity.newIntent(RuntimeEnvironment.getApplication(), "c3", "t3", end));

        assertTrue(rule.tvEndTime.getText().toString().endsWith(DateUtils.format(end, "yyyy年MM月dd日HH时")));

        rule.btnStartTest.performClick();
        Intent next = next(rule, RealFansTestActivity.class);
        assertEquals("c3", next.getStringExtra(RealFansTestActivity.EXTRA_CONCERT_ID));
        assertEquals("t3", next.getStringExtra(RealFansTestActivity.EXTRA_TEST_ID));
        // The rule screen must finish itself, so going back from the test does not return to it.
        assertTrue(rule.isFinishing());
    }
}
