/*
 * Shows one singer's join and vote deadlines for a concert. newInstance puts the Concert into the
 * arguments bundle and readArguments reads it back. After injection, initView formats both end
 * times into one line of text and posts an init event on RxBus.
 */
package com.dralaren.jay.views.activities.concert;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.Concert;
import com.dralaren.jay.injector.components.ConcertComponent;
import com.dralaren.jay.utils.DateUtils;
import com.dralaren.jay.views.activities.BaseFragment;
import com.dralaren.jay.views.utils.rxbus.RxBus;

public class SingerIntroduceFragment extends BaseFragment {
    public static final String CONCERT_KEY = "concert";

    /**
     * Filled only by readArguments; initView uses it without a null check.
     */
    Concert concert;

    @BindView(R.id.tvSingerRule1)
    TextView tvSingerRule1;

    public static SingerIntroduceFragment newInstance(Concert concert) {
        SingerIntroduceFragment singerIntroduceFragment = new SingerIntroduceFragment();
        Bundle args = new Bundle();
        args.putSerializable(CONCERT_KEY, concert);
        singerIntroduceFragment.setArguments(args);
        return singerIntroduceFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_singer_introduce;
    }

    @Override
    public void initView() {
        // Injection runs before any view code so that injected members are ready.
        getComponent(ConcertComponent.class).injectSingerIntroduceFragment(this);
        // Both times use the same month-day-hour pattern and fill the two placeholders of the
        // join-info string in order: join end first, vote end second.
        tvSingerRule1.setText(getString(R.string.concert_detail_together_join_info, DateUtils.format(concert.getSinger().getJoinEndTime(), "MM月dd日HH时"), DateUtils.format(concert.getSinger().getVoteEndTime(), "MM月dd日HH时")));
        // Posts this fragment with CONCERT_DETAIL_FRAGMENT_INITED_EVENT after its text is set, so
        // listeners hear of it only once the view is ready.
        RxBus.getInstance().post(this, EventConstants.CONCERT_DETAIL_FRAGMENT_INITED_EVENT);
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        concert = (Concert) args.getSerializable(CONCERT_KEY);
    }
}
