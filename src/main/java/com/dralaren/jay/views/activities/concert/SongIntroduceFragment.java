/*
 * A fragment for a concert's song introduction that gets a concert id through its arguments and
 * acts as the view of an injected SongPresenter. newInstance packs the id and readArguments
 * restores it. initView injects the presenter and attaches this fragment to it. onDestroy cancels
 * the presenter before the superclass teardown runs.
 */
package com.dralaren.jay.views.activities.concert;

import android.os.Bundle;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.ConcertComponent;
import com.dralaren.jay.mvp.presenters.concert.SongPresenter;
import com.dralaren.jay.mvp.views.ConcertIntroduceView;
import com.dralaren.jay.views.activities.BaseFragment;

import javax.inject.Inject;

public class SongIntroduceFragment extends BaseFragment implements ConcertIntroduceView {

    public static final String CONCERT_ID_KEY = "concertId";

    private String concertId;
    @Inject
    SongPresenter presenter;

    public static SongIntroduceFragment newInstance(String concertId) {
        SongIntroduceFragment fragment = new SongIntroduceFragment();
        Bundle args = new Bundle();
        args.putString(CONCERT_ID_KEY, concertId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_song_introduce;
    }

    @Override
    public void initView() {
        getComponent(ConcertComponent.class).injectSongIntroduceFragment(this);
        // Must come after the inject call on the line above, because presenter stays null until
        // that call fills it.
        presenter.attachFragment(this, this);
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        // If the bundle has no entry under CONCERT_ID_KEY, getString returns null.
        concertId = args.getString(CONCERT_ID_KEY);
    }

    @Override
    public void showIntroduce(String introduce) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onDestroy() {
        // The presenter is cancelled before the fragment's own teardown; there is no null check
        // here.
        presenter.cancel();
        super.onDestroy();
    }
}
