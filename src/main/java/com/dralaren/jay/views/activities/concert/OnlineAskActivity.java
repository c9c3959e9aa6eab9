/*
 * Lists the questions asked about one concert and lets a logged-in user post a new one. The
 * concert id comes from the launching intent, is kept in instance state, and is passed to the
 * injected QAPresenter for every refresh, load-more and submit. The presenter answers through the
 * OnlineQAView callbacks. These fill the list adapter, end the refresh or load-more indicator, and
 * show toasts. The pull-to-refresh layout drives loading through its delegate methods, and the
 * refresh started in initViews brings the first page.
 */
package com.dralaren.jay.views.activities.concert;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Question;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerQuestionComponent;
import com.dralaren.jay.injector.modules.QuestionModule;
import com.dralaren.jay.mvp.presenters.QAPresenter;
import com.dralaren.jay.mvp.views.OnlineQAView;
import com.dralaren.jay.utils.InputMethodUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.adapter.ItemOnlineAskAdapter;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.UserSessionManager;

import icepick.State;

import java.util.List;

import javax.inject.Inject;

public class OnlineAskActivity extends ToolbarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, OnlineQAView {

    /**
     * The same key is used by createIntent and readIntentExtras.
     */
    public static final String CONCERT_ID_KEY = "concertId";
    @State
    String concertId;
    @Inject
    QAPresenter presenter;
    @BindView(R.id.fltContent)
    FrameLayout fltContent;
    @BindView(R.id.lvQuestions)
    ListView lvQuestions;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    @BindView(R.id.etContent)
    EditText etContent;

    /**
     * Created in initViews. Every view callback that touches the list assumes initViews has
     * already run.
     */
    private ItemOnlineAskAdapter adapter;

    /**
     * Returns null for a null id so callers can skip starting the activity, as
     * ConcertIntroduceFragment does.
     */
    public static Intent createIntent(Context context, String concertId) {
        if (concertId == null) {
            return null;
        }
        Intent intent = new Intent(context, OnlineAskActivity.class);
        intent.putExtra(CONCERT_ID_KEY, concertId);
        return intent;
    }

    /**
     * Builds a question component from the app component and a QuestionModule tied to this
     * activity. Injection through it fills presenter, which stays null until this runs.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerQuestionComponent.newBuilder()
                .appComponent(appComponent)
                .questionModule(new QuestionModule(this))
                .build()
                .injectOnlineAskActivity(this);
    }

    @Override
    public void initViews() {
        // Comes before initRefresh: beginRefreshing there starts the first load through the
        // delegate, which calls the presenter and later fills the adapter.
        presenter.attachActivity(this, this);
        adapter = new ItemOnlineAskAdapter(context);
        lvQuestions.setAdapter(adapter);
        initRefresh();
    }

    private void initRefresh() {
        refresh.setDelegate(this);
        refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        refresh.beginRefreshing();
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // A missing extra leaves concertId null, and that null is then passed to the presenter on
        // every load.
        concertId = getIntent().getStringExtra(CONCERT_ID_KEY);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText(R.string.online_ask_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_ask;
    }

    @Override
    protected void onDestroy() {
        presenter.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // A logged-out user is sent to login, nothing is submitted, and the typed text
                // stays in the field. A logged-in user gets the keyboard hidden and the raw text
                // passed on; this code does not trim or check it.
                if (!UserSessionManager.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.createIntent(context));
                } else {
                    InputMethodUtils.hideSoftInput(this);
                    String content = etContent.getText().toString();
                    presenter.submit(concertId, content);
                }
                break;
        }
    }


    @Override
    public void showQuestions(List<Question> questions, boolean pullToRefresh) {
        // True means a fresh first page, so the old list is dropped before appending. False
        // appends, so loading 10 more onto 20 shown questions gives 30. A null list only redraws
        // what is already there.
        if (pullToRefresh) {
            adapter.getQuestions().clear();
        }
        if (questions != null) {
            adapter.getQuestions().addAll(questions);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        CommThrowManager.showError(e, fltContent, getString(R.string.load_fail));
    }

    /**
     * Ends the indicator that matches the request kind: the pull header for a refresh, the footer
     * for load-more.
     */
    @Override
    public void setRefreshing(boolean pullToRefresh) {
        if (pullToRefresh) {
            refresh.endRefreshing();
        } else {
            refresh.endLoadingMore();
        }
    }

    @Override
    public void setLoadingMore(boolean enable) {
        // onBGARefreshLayoutBeginRefreshing hides this footer at the start of each refresh, until
        // this is called again with true.
        refresh.setIsShowLoadingMoreView(enable);
    }

    @Override
    public void showEmpty() {
        ToastUtils.show(fltContent, "暂无记录");
        // The list is cleared as well, so questions from an earlier load do not stay on screen.
        adapter.getQuestions().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSubmitSuccess() {
        ToastUtils.show(fltContent, R.string.submit_info_success);
        // After a successful post the field is emptied and a full refresh reloads the list, so the
        // new question can be shown.
        etContent.setText("");
        refresh.beginRefreshing();
    }

    @Override
    public void showError(Throwable e) {
        // This overload reports submit failures; the two-argument showError reports list loading
        // failures.
        ToastUtils.show(fltContent, R.string.submit_info_fail);
    }

    @Override
    public void showQuestionEmpty() {
        ToastUtils.show(fltContent, getString(R.string.msg_content_not_null));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Hides the load-more footer at the start of each refresh.
        refresh.setIsShowLoadingMoreView(false);
        presenter.refresh(concertId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Asks for the next page of the same concert.
        presenter.loadMore(concertId);
        return false;
    }
}
