/*
 * A rule screen shown before a fan test. It takes a concert id, a test id and an end time from its
 * launching Intent and shows the end time as year-month-day-hour. The start button opens
 * RealFansTestActivity with the same two ids and closes this screen. The three values are also
 * @State fields, so Icepick can carry them when the activity is recreated.
 */
package com.dralaren.jay.views.activities.fans;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.utils.DateUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;

import icepick.State;

public class RealFanRuleActivity extends ToolbarActivity {

    private static final String CONCERT_ID_EXTRA = "concertId";
    private static final String TEST_ID_EXTRA = "testId";
    /**
     * The Intent key is "end_time", while the saved-state key for the field is "endTime"; the two
     * belong to different bundles and never meet.
     */
    private static final String END_TIME_EXTRA = "end_time";

    /**
     * Callers should build the launch Intent here so that the extras use the keys initData reads.
     */
    public static Intent newIntent(Context context, String concertId, String testId, long endTime) {
        Intent intent = new Intent(context, RealFanRuleActivity.class);
        intent.putExtra(CONCERT_ID_EXTRA, concertId);
        intent.putExtra(TEST_ID_EXTRA, testId);
        intent.putExtra(END_TIME_EXTRA, endTime);
        return intent;
    }

    @State String concertId;
    @State String testId;
    @State long endTime;

    @BindView(R.id.btnStartTest) Button btnStartTest;
    @BindView(R.id.tvEndTime) TextView tvEndTime;
    @BindView(R.id.tvLimitTime) TextView tvLimitTime;

    /**
     * Left empty: this screen takes nothing from the app component.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData() {
        super.initData();
        concertId = getIntent().getStringExtra(CONCERT_ID_EXTRA);
        testId = getIntent().getStringExtra(TEST_ID_EXTRA);
        // A missing extra gives 0, and initViews formats that 0 without a check.
        endTime = getIntent().getLongExtra(END_TIME_EXTRA, 0);
    }

    @Override
    public void initViews() {
        // tvTitle is not declared in this class; it comes from ToolbarActivity.
        tvTitle.setText(R.string.rule_des);
        tvEndTime.setText(getString(R.string.fan_rule_end_time, DateUtils.format(endTime, "yyyy年MM月dd日HH时")));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_fan_rule;
    }

    @OnClick(R.id.btnStartTest)
    public void onClick() {
        startActivity(RealFansTestActivity.newIntent(context, concertId, testId));
        // finish takes this screen off the back stack, so leaving the test does not come back to
        // the rules.
        finish();
    }
}
