/*
 * Shows the fan test rules for a concert. The concert arrives serialized in the fragment
 * arguments. initView posts the same initialized event as the introduction fragment, then writes
 * the test end time into its text view.
 */
package com.dralaren.jay.views.activities.concert;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.Concert;
import com.dralaren.jay.utils.DateUtils;
import com.dralaren.jay.views.activities.BaseFragment;
import com.dralaren.jay.views.utils.rxbus.RxBus;

public class LoverIntroduceFragment extends BaseFragment {

    public static final String CONCERT_KEY = "concert";
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvLimitTime)
    TextView tvLimitTime;


    Concert concert;

    public static LoverIntroduceFragment newInstance(Concert concert) {
        LoverIntroduceFragment fragment = new LoverIntroduceFragment();
        Bundle args = new Bundle();
        args.putSerializable(CONCERT_KEY, concert);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        concert = (Concert) bundle.getSerializable(CONCERT_KEY);
    }

    @Override
    public void initView() {
        // Posted before the text is set, so listeners can see this fragment while its end time is
        // still empty.
        RxBus.getInstance().post(this, EventConstants.CONCERT_DETAIL_FRAGMENT_INITED_EVENT);
        // Needs concert and getBuyTicket() to be non-null. The pattern gives a four-digit year,
        // then a two-digit month, day and 24-hour hour, each followed by its Chinese unit
        // character.
        tvEndTime.setText(getString(R.string.fan_rule_end_time, DateUtils.format(concert.getBuyTicket().getTestEndTime(), "yyyy年MM月dd日HH时")));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lover_test_rule;
    }
}
