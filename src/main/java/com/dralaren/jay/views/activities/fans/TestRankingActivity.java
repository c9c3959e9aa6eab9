/*
 * Shows a fan test's score and ranking for one concert and drives a single action button through
 * the test and deposit time windows. The intent sets one of two modes: TYPE_TEST_RESULT shows a
 * result body passed in, while TYPE_RANKING asks the injected presenter to load one, which answers
 * through showRanking or showError. onResume does the first display once, guarded by the needLoad
 * flag. In ranking mode it also starts a one-second timer that recomputes the button from
 * resultBody and, when a ticket bean is present, its deposit times. RxBus events for a bought
 * chance or a paid deposit set needLoad so the next resume reloads, and the share button captures
 * the window as a bitmap for the share helper.
 */
package com.dralaren.jay.views.activities.fans;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.Concert;
import com.dralaren.jay.entities.body.TestResultBody;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerTestRankingComponent;
import com.dralaren.jay.injector.modules.TestRankingModule;
import com.dralaren.jay.mvp.presenters.RankingPresenter;
import com.dralaren.jay.mvp.views.RankingView;
import com.dralaren.jay.utils.DialogUtils;
import com.dralaren.jay.utils.ShareUtils;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.utils.TimeUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.adapter.ItemTestRankingAdapter;
import com.dralaren.jay.views.dialog.ShareBottomDialog;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.SimpleSubscriber;
import com.dralaren.jay.views.utils.rxbus.RxBus;
import com.dralaren.jay.views.views.ScrollListView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import icepick.State;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TestRankingActivity extends ToolbarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, RankingView, ShareBottomDialog.ShareClickListener {

    /**
     * Intent extra keys; readIntentExtras reads them back.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CONCERT_ID = "concertId";
    public static final String EXTRA_TEST_ID = "testId";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_TICKET_BEAN = "ticket_bean";

    /**
     * Values for displayType; readIntentExtras falls back to TYPE_RANKING when the extra is
     * missing.
     */
    public static final int TYPE_TEST_RESULT = 1;
    public static final int TYPE_RANKING = 2;

    /**
     * This field, concertId, testId and resultBody are the four fields the Icepick injector saves
     * and restores.
     */
    @State
    int displayType;
    @State
    String concertId;
    @State
    String testId;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.lltTestResultTop)
    LinearLayout lltTestResultTop;
    @BindView(R.id.tvNeverTest)
    TextView tvNeverTest;
    @BindView(R.id.lltTestScore)
    LinearLayout lltTestScore;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvScoreValue)
    TextView tvScoreValue;
    @BindView(R.id.tvTimeValue)
    TextView tvTimeValue;
    @BindView(R.id.tvCurrentRanking)
    TextView tvCurrentRanking;
    @BindView(R.id.lvRanking)
    ScrollListView lvRanking;
    @BindView(R.id.lltRanking)
    LinearLayout lltRanking;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.lltRankingBottom)
    LinearLayout lltRankingBottom;
    @BindView(R.id.btnTest)
    Button btnTest;
    /**
     * Filled when injectComponent runs; initViews attaches this activity to it and onDestroy
     * cancels it.
     */
    @Inject
    RankingPresenter presenter;
    /**
     * The body on screen, taken from the result extra in test-result mode or from showRanking
     * after a load; it stays null until then, which the timer checks on every tick.
     */
    @State
    TestResultBody resultBody;

    /**
     * Held so onDestroy can unsubscribe each of them.
     */
    private Subscription payChanceSubscription = null;
    private Subscription depositSubscription = null;
    private Subscription shareSubscription = null;
    /**
     * Null whenever no timer runs; startTimer relies on that null check so repeated resumes never
     * stack a second interval.
     */
    Subscription timerSubscription;

    /**
     * Set only by the createTicketIntent extra, and its presence switches the button to the
     * deposit flow; it is not one of the saved state fields.
     */
    Concert.BuyTicketBean ticketBean;

    /**
     * Starts true so the first onResume displays or loads; the bus events set it again so the next
     * resume reloads.
     */
    boolean needLoad = true;

    /**
     * Ranking mode with no ticket bean: the screen loads the ranking itself and the button follows
     * only the test rules.
     */
    public static Intent createIntent(Context context, String concertId, String testId) {
        Intent intent = new Intent(context, TestRankingActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_RANKING);
        intent.putExtra(EXTRA_CONCERT_ID, concertId);
        intent.putExtra(EXTRA_TEST_ID, testId);
        return intent;
    }

    /**
     * Same as createIntent plus the ticket bean, which makes the button follow the deposit window
     * before the test rules.
     */
    public static Intent createTicketIntent(Context context, String concertId, String testId, Concert.BuyTicketBean bean) {
        Intent intent = new Intent(context, TestRankingActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_RANKING);
        intent.putExtra(EXTRA_CONCERT_ID, concertId);
        intent.putExtra(EXTRA_TEST_ID, testId);
        intent.putExtra(EXTRA_TICKET_BEAN, bean);
        return intent;
    }

    /**
     * Test-result mode: the passed body is shown on the first resume without a load, and no timer
     * runs until a later load switches the mode to ranking.
     */
    public static Intent createResultIntent(Context context, TestResultBody body, String concertId, String testid) {
        Intent intent = new Intent(context, TestRankingActivity.class);
        intent.putExtra(EXTRA_RESULT, body);
        intent.putExtra(EXTRA_CONCERT_ID, concertId);
        intent.putExtra(EXTRA_TEST_ID, testid);
        intent.putExtra(EXTRA_TYPE, TYPE_TEST_RESULT);
        return intent;
    }

    /**
     * Builds the component on top of the app component and injects this activity, which fills
     * presenter.
     */
    @Override
    protected void injectComponent(AppComponent component) {
        DaggerTestRankingComponent.builder()
                .appComponent(component)
                .testRankingModule(new TestRankingModule())
                .build()
                .injectTestRankingActivity(this);
    }

    // Ticks every second so the button state follows the test / deposit time windows
    public void startTimer() {
        // The interval fires its first value at once (initial delay 0) and then every second,
        // observed on the main thread because the callback touches views.
        if (timerSubscription == null) {
            timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            // Ticks before resultBody arrives do nothing; after that, the ticket
                            // bean decides which button rule runs.
                            if (resultBody != null) {
                                if (ticketBean == null) {
                                    updateTestButtonForResult();
                                } else {
                                    updateTestButtonForTicket();
                                }
                            }
                        }
                    });
        }
    }

    public void stopTimer() {
        // The field is cleared after unsubscribing so the next startTimer creates a fresh
        // interval.
        SubscriptionUtils.unsubscribe(timerSubscription);
        timerSubscription = null;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // btnMore comes from ToolbarActivity; here it becomes the share entry that onClick
        // handles.
        btnMore.setVisibility(View.VISIBLE);
        btnMore.setImageResource(R.mipmap.ic_share);
    }

    @Override
    public void initViews() {
        presenter.attachActivity(this, this);
        tvTitle.setText(R.string.lover_ranking);

        // After a chance is bought elsewhere, the next onResume runs in TYPE_RANKING and reloads
        // from the presenter instead of showing the body passed in.
        payChanceSubscription = RxBus.getInstance().observe(Boolean.class, EventConstants.LOVER_PAY_CHANCE_EVENT)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean o) {
                        needLoad = true;
                        displayType = TYPE_RANKING;
                    }
                });
        // Deposit events matter only while a ticket bean is unpaid; marking it paid lets
        // updateTestButtonForTicket reach the test rules after the reload.
        if (ticketBean != null && !ticketBean.isIsPayDeposit()) {
            depositSubscription = RxBus.getInstance().observe(Boolean.class, EventConstants.CONCERT_PAY_DEPOSIT_EVENT)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            needLoad = true;
                            ticketBean.setPayDeposit(true);
                        }
                    });
        }
        refresh.setDelegate(this);
        // Pull-to-refresh only: the load-more view is hidden, and
        // onBGARefreshLayoutBeginLoadingMore refuses it too.
        refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        refresh.setIsShowLoadingMoreView(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needLoad) {
            // Clearing the flag first means that returning from another screen does not reload
            // unless a bus event set the flag again.
            needLoad = false;
            if (displayType == TYPE_TEST_RESULT) {
                showResultView();
            } else if (displayType == TYPE_RANKING) {
                loadRanking();
            }
        }
        // Runs on every resume in ranking mode and pairs with stopTimer in onPause, so the button
        // only ticks while the screen is in front.
        if (displayType == TYPE_RANKING) {
            startTimer();
        }
    }

    @Override
    protected void onPause() {
        stopTimer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ContextUtil.setContext(null);
        // Bus subscriptions are released only here, not in onPause, so events posted while another
        // screen is in front still set needLoad.
        SubscriptionUtils.unsubscribe(payChanceSubscription);
        SubscriptionUtils.unsubscribe(depositSubscription);
        SubscriptionUtils.unsubscribe(shareSubscription);
        presenter.cancel();
        super.onDestroy();
    }

    private void showResultView() {
        tvNeverTest.setVisibility(View.GONE);
        // With a null body, only the never-tested hint is hidden and the rest of the layout stays
        // as inflated.
        if (resultBody != null) {
            showResultBody(resultBody);
            updateTestButtonForResult();
        }
    }

    private void showResultBody(TestResultBody body) {
        tvScore.setText(Html.fromHtml(getString(R.string.test_result_score_1, body.getScore() + "")));
        // useTime and minUseTime are in milliseconds; dividing by 1000f gives seconds, e.g. 12500
        // becomes 12.5 for the format string.
        tvTime.setText(Html.fromHtml(String.format(getString(R.string.test_result_time_1), body.getUseTime() / 1000f)));
        tvScoreValue.setText(Html.fromHtml(getString(R.string.test_result_score_2, body.getMaxScore() + "")));
        tvTimeValue.setText(Html.fromHtml(String.format(getString(R.string.test_result_time_2), body.getMinUseTime() / 1000f)));
        tvCurrentRanking.setText(Html.fromHtml(getString(R.string.test_result_current_ranking, body.getRanking() + "")));
        lvRanking.setAdapter(new ItemTestRankingAdapter(context, body.getRanklist()));
        scrollView.scrollTo(0, 0);
        // isIsTest picks between the never-tested hint and the score block; the top result block
        // shows only in test-result mode, so a ranking load hides it.
        tvNeverTest.setVisibility(body.isIsTest() ? View.GONE : View.VISIBLE);
        lltTestScore.setVisibility(body.isIsTest() ? View.VISIBLE : View.GONE);
        lltTestResultTop.setVisibility(displayType == TYPE_TEST_RESULT ? View.VISIBLE : View.GONE);
        btnTest.setVisibility(View.VISIBLE);

        // The message depends on whether now falls inside the test window. Free chances left are
        // clamped at zero, e.g. maxFreeCount 3 and testedCount 5 give 0 rather than -2. The last
        // number is the purchases still allowed, maxBuyCount minus buyCount.
        long currentTime = System.currentTimeMillis();
        if (currentTime >= body.getTestStartTime() && currentTime <= body.getTestEndTime()) {
            if (!body.isIsTest()) {
                tvResult.setText(Html.fromHtml(getString(R.string.msg_lover_result_1,
                        Math.max(body.getMaxFreeCount() - body.getTestedCount(), 0),
                        body.getMaxBuyCount() - body.getBuyCount())));
            } else {
                tvResult.setText(Html.fromHtml(getString(R.string.msg_lover_result_2,
                        body.getBatch(),
                        Math.max(body.getMaxFreeCount() - body.getTestedCount(), 0),
                        body.getMaxBuyCount() - body.getBuyCount())));
            }
        } else {
            tvResult.setText(Html.fromHtml(getString(R.string.msg_lover_result_3,
                    body.getBatch(),
                    Math.max(body.getMaxFreeCount() - body.getTestedCount(), 0),
                    body.getMaxBuyCount() - body.getBuyCount())));
        }
    }

    /**
     * Each call first resets the button to the test click, enabled, with the message visible. It
     * then narrows that by time and counts, so the timer can call it every second.
     */
    public void updateTestButtonForResult() {
        long currentTime = System.currentTimeMillis();

        btnTest.setOnClickListener(testClickListener);
        btnTest.setEnabled(true);
        tvResult.setVisibility(View.VISIBLE);

        if (currentTime >= resultBody.getTestStartTime() && currentTime <= resultBody.getTestEndTime()) {
            if (!resultBody.isIsTest()) {   //没有测试过
                btnTest.setText(R.string.action_once_test);
            } else {
                // Chances add free and bought tests and subtract the tests used, e.g. 3 + 1 - 4 =
                // 0. That falls through to buying: with maxBuyCount 2 greater than buyCount 1, the
                // button shows join_test3 and opens the test payment screen.
                int chancesLeft = resultBody.getMaxFreeCount() + resultBody.getBuyCount() - resultBody.getTestedCount();
                if (chancesLeft > 0) {
                    btnTest.setText(R.string.action_once_test);
                } else {
                    if (resultBody.getMaxBuyCount() > resultBody.getBuyCount()) {
                        btnTest.setText(R.string.action_join_test3);
                        btnTest.setOnClickListener(joinTestListener);
                    } else {
                        btnTest.setText(R.string.action_join_test4);
                        btnTest.setEnabled(false);
                    }
                }
            }
        } else {
            // Before the start time none of these branches runs, so only the reset at the top of
            // the method applies.
            if (currentTime > resultBody.getTestEndTime()) {
                btnTest.setText(R.string.action_join_test5);
                btnTest.setEnabled(false);
            }
        }
    }

    /**
     * The deposit flow gates the test flow. Before the deposit window opens, the button shows a
     * countdown. An unpaid deposit offers payment until the window closes or no deposit remains,
     * and only a paid deposit reaches the same test rules as updateTestButtonForResult.
     */
    public void updateTestButtonForTicket() {
        long currentTime = System.currentTimeMillis();
        btnTest.setOnClickListener(testClickListener);
        btnTest.setEnabled(true);
        tvResult.setVisibility(View.GONE);
        if (currentTime < ticketBean.getPayDepositStartTime()) {
            btnTest.setEnabled(false);
            // The countdown is the milliseconds left until the deposit window opens; the timer
            // calls this method every second, so the text counts down.
            btnTest.setText(getString(R.string.action_pay_deposit_time_downer, TimeUtils.formatDuration(ticketBean.getPayDepositStartTime() - currentTime)));
        } else {
            if (!ticketBean.isIsPayDeposit()) {
                if (currentTime > ticketBean.getPayDepositEndTime()) {
                    btnTest.setText(R.string.action_join_test5);
                    btnTest.setEnabled(false);
                } else {
                    // A residual deposit of zero or less leaves nothing to pay into, so the button
                    // is disabled.
                    if (ticketBean.getResidueDeposit() <= 0) {
                        btnTest.setText(R.string.action_pay_deposit_full);
                        btnTest.setEnabled(false);
                    } else {
                        btnTest.setText(getString(R.string.action_pay_deposit_button,
                                ticketBean.getResidueDeposit()));
                        btnTest.setEnabled(true);
                        btnTest.setOnClickListener(payDepositListener);
                    }
                }
            } else {
                // Paid: the result message is shown again after being hidden at the top of this
                // method for the deposit branches.
                tvResult.setVisibility(View.VISIBLE);
                if (currentTime >= resultBody.getTestStartTime() && currentTime <= resultBody.getTestEndTime()) {
                    if (!resultBody.isIsTest()) {   //没有测试过
                        btnTest.setText(R.string.action_once_test);
                    } else {
                        int chancesLeft = resultBody.getMaxFreeCount() + resultBody.getBuyCount() - resultBody.getTestedCount();
                        if (chancesLeft > 0) {
                            btnTest.setText(R.string.action_once_test);
                        } else {
                            if (resultBody.getMaxBuyCount() > resultBody.getBuyCount()) {
                                btnTest.setText(R.string.action_join_test3);
                                btnTest.setOnClickListener(joinTestListener);
                            } else {
                                btnTest.setText(R.string.action_join_test4);
                                btnTest.setEnabled(false);
                            }
                        }
                    }
                } else {
                    // Here both before and after the test window disable the button with
                    // join_test5.
                    btnTest.setText(R.string.action_join_test5);
                    btnTest.setEnabled(false);
                }
            }
        }
    }

    /**
     * The three click targets; the update methods swap among them on btnTest, and each passes
     * concertId and testId on.
     */
    private View.OnClickListener testClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(RealFansTestActivity.newIntent(context, concertId, testId));
        }
    };
    private View.OnClickListener joinTestListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(PayDepositActivity.newTestPayIntent(context, concertId, testId));
        }
    };
    private View.OnClickListener payDepositListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(PayDepositActivity.newDepositIntent(context, concertId, testId));
        }
    };

    private void loadRanking() {
        // Hides the result header at once; the rest of the screen changes when the presenter calls
        // showRanking or showError.
        lltTestResultTop.setVisibility(View.GONE);
        presenter.load(concertId, testId);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        displayType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_RANKING);
        concertId = getIntent().getStringExtra(EXTRA_CONCERT_ID);
        testId = getIntent().getStringExtra(EXTRA_TEST_ID);
        // Read in both modes, so a ticket bean picks the deposit flow whatever displayType is.
        ticketBean = (Concert.BuyTicketBean) getIntent().getSerializableExtra(EXTRA_TICKET_BEAN);
        if (displayType == TYPE_RANKING) {
            // do nothing
        } else if (displayType == TYPE_TEST_RESULT) {
            // Only result mode takes the body from the intent; a missing extra leaves resultBody
            // as it was.
            Serializable s = getIntent().getSerializableExtra(EXTRA_RESULT);
            if (s != null) {
                resultBody = (TestResultBody) s;
            }
        }
    }

    @OnClick(R.id.btnMore)
    public void onClick(View view) {
        // The chosen platform comes back through onShareSelected, which passes it to share.
        ShareBottomDialog shareDialog = new ShareBottomDialog(context);
        shareDialog.setListener(this);
        shareDialog.show();
    }

    // Shares a screenshot of the whole window
    private void share(SHARE_MEDIA media) {
        // Both subscribing and observing happen on the main thread because the capture reads the
        // window's views.
        shareSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap bitmap = Bitmap.createBitmap(getWindow().getDecorView().getRootView().getWidth(),
                        getWindow().getDecorView().getRootView().getHeight(), Bitmap.Config.ARGB_8888);
                View view = getWindow().getDecorView().getRootView();
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                bitmap = view.getDrawingCache();
                // The image is the root view's drawing cache; a null cache ends the stream with an
                // error and nothing is shared.
                if (bitmap != null) {
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new RuntimeException("截图失败"));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                ShareUtils.shareBitmap(TestRankingActivity.this, media, (Bitmap) o);
            }

            @Override
            public void onError(Throwable e) {
                // After SimpleSubscriber's handling the stack trace is printed; no message is
                // shown here.
                super.onError(e);
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_ranking;
    }

    @Override
    public void showRanking(TestResultBody body) {
        refresh.endRefreshing();
        // Any successful load switches to ranking mode, so later resumes start the timer. The body
        // it stores is the one the timer reads.
        displayType = TYPE_RANKING;
        resultBody = body;
        showResultBody(body);
        if (ticketBean != null) {
            updateTestButtonForTicket();
        } else {
            updateTestButtonForResult();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Ends the refresh indicator whether or not a pull started the load.
        refresh.endRefreshing();
        // Login errors get their own dialog; other errors get a dialog whose retry reloads the
        // same concert and test.
        if (CommThrowManager.isLoginInvalid(throwable)) {
            CommThrowManager.showLoginInvalidDialog(context);
        } else {
            DialogUtils.createTitledConfirmDialog(context, getString(R.string.dialog_default_title), CommThrowManager.getErrorMessage(throwable, context, getString(R.string.load_fail_retry)), getString(R.string.retry), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    presenter.load(concertId, testId);
                }
            }, getString(R.string.cancel), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel closes the screen only when the presenter reports a first load;
                    // otherwise the screen stays as it is.
                    if (presenter.isFirstLoad()) {
                        finish();
                    }
                }
            }).show();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads the same concert and test; the result arrives through showRanking or showError.
        presenter.load(concertId, testId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, in line with the hidden load-more view.
        return false;
    }

    @Override
    public void onShareSelected(View v, SHARE_MEDIA media) {
        share(media);
    }

    @Override
    public void onCancel() {

    }
}
