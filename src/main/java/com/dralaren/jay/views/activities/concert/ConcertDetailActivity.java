/*
 * Shows one concert's detail page: a banner of detail pictures, three tabs whose fragments fill a
 * sticky container, and a bottom button whose label, enabled state and click target follow the
 * concert's deposit, test and ticket-sale times. The concert id, title and starting tab come from
 * the launching Intent, and the injected presenter loads the concert and answers through
 * showConcert or showError. The first showConcert picks and clicks the starting tab, which swaps
 * in that tab's fragment. While the activity is resumed, a one-second timer re-runs bindConcert so
 * countdown labels tick, and RxBus login and deposit events set needLoad so the next onResume
 * reloads.
 */
package com.dralaren.jay.views.activities.concert;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyFrameLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.Concert;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.injector.HasComponent;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.ConcertComponent;
import com.dralaren.jay.injector.components.DaggerConcertComponent;
import com.dralaren.jay.injector.modules.ConcertDetailModule;
import com.dralaren.jay.injector.modules.ConcertSingerModule;
import com.dralaren.jay.injector.modules.ConcertSongModule;
import com.dralaren.jay.mvp.presenters.concert.ConcertDetailsPresenter;
import com.dralaren.jay.mvp.views.ConcertDetailsView;
import com.dralaren.jay.utils.DialogUtils;
import com.dralaren.jay.utils.ShareUtils;
import com.dralaren.jay.utils.StringImageHolderView;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.utils.TimeUtils;
import com.dralaren.jay.views.activities.BaseFragment;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.activities.fans.TestRankingActivity;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.dialog.ShareBottomDialog;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.UserSessionManager;
import com.dralaren.jay.views.utils.rxbus.RxBus;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import icepick.State;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Serves as the presenter's view, the refresh layout's delegate, the share dialog's listener and,
 * through HasComponent, the holder of its ConcertComponent.
 */
public class ConcertDetailActivity extends ToolbarActivity
        implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, HasComponent, ConcertDetailsView,
        ShareBottomDialog.ShareClickListener {
    public static final String EXTRA_CONCERT_ID = "concertId";
    public static final String EXTRA_TITLE = "title";
    /**
     * Carries the starting tab number; readIntentExtras copies it into enableTab, where 2 and 3
     * pick the second and third tab and any other value the first.
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * Null until injectComponent runs; getComponent and getConcertComponent return this same
     * instance.
     */
    private ConcertComponent concertComponent;
    @Inject
    ConcertDetailsPresenter presenter;

    @BindView(R.id.activity_concert_detail)
    LinearLayout activityConcertDetail;
    @BindView(R.id.navLayout)
    BGAStickyNavLayout navLayout;
    @BindView(R.id.lltHeader)
    LinearLayout lltHeader;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.lltTabs)
    LinearLayout lltTabs;
    @BindView(R.id.fltContainer)
    BGAStickyFrameLayout fltContainer;
    @BindView(R.id.btnBuyTicket)
    Button btnBuyTicket;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;

    @State
    String concertId;
    @State
    String title;

    /**
     * Starts at 1 so the first tab is chosen when nothing sets it; Icepick restores it after
     * recreation.
     */
    @State
    int enableTab = 1;

    /**
     * Stays null until the first showConcert picks a tab; bindConcert does nothing while it is
     * null, so timer ticks before that point are ignored.
     */
    private View currentTab = null;
    Subscription fragmentSubscription;
    Subscription loginSubscription;
    Subscription depositSubscription = null;
    Subscription timerSubscription;
    /**
     * True at start so the first onResume loads the concert; the login and deposit events set it
     * again to force a reload on the next resume.
     */
    boolean needLoad = true;

    /**
     * Opens the page with a title and no tab number, so readIntentExtras falls back to the first
     * tab.
     */
    public static Intent createIntent(Context context, String concertId, String title) {
        Intent intent = new Intent(context, ConcertDetailActivity.class);
        intent.putExtra(EXTRA_CONCERT_ID, concertId);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    /**
     * Opens the page on a given tab without a title; getStringExtra then yields null and the
     * toolbar title stays empty until showConcert sets the concert's own title.
     */
    public static Intent createIntent(Context context, String concertId, int type) {
        Intent intent = new Intent(context, ConcertDetailActivity.class);
        intent.putExtra(EXTRA_CONCERT_ID, concertId);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    public Object getComponent() {
        return getConcertComponent();
    }

    /**
     * Builds the concert component on top of the app component with the detail, singer and song
     * modules, then injects this activity; presenter is null before this, and initViews relies on
     * it.
     */
    @Override
    protected void injectComponent(AppComponent component) {
        this.concertComponent = DaggerConcertComponent.builder()
                .appComponent(component)
                .concertDetailModule(new ConcertDetailModule())
                .concertSingerModule(new ConcertSingerModule())
                .concertSongModule(new ConcertSongModule())
                .build();
        this.concertComponent.injectConcertDetailActivity(this);
    }

    /**
     * Set by showConcert when the concert has more than one detail picture; onResume restarts
     * automatic page turning only when it is true.
     */
    private boolean hasMultiplePics = false;

    @Override
    public void initViews() {
        presenter.attachActivity(this, this);
        tvTitle.setText(title);
        btnMore.setVisibility(View.VISIBLE);
        btnMore.setImageResource(R.mipmap.ic_share);

        setupBanner();

        // Each fragment that announces it has been set up is handed to the sticky container, so
        // the container works with the fragment that now fills it.
        fragmentSubscription = RxBus.getInstance().observe(Fragment.class, EventConstants.CONCERT_DETAIL_FRAGMENT_INITED_EVENT)
                .subscribe(new Action1<Fragment>() {
                    @Override
                    public void call(Fragment fragment) {
                        fltContainer.notifyContentChange(fragment);
                    }
                });

        // Only marks the data as stale; the reload waits for the next onResume, e.g. on returning
        // from LoginActivity, so the button can reflect the signed-in user.
        loginSubscription = RxBus.getInstance().observe(UserInfo.class, EventConstants.ACCOUNT_LOGIN_EVENT)
                .subscribe(new Action1<UserInfo>() {
                    @Override
                    public void call(UserInfo userInfo) {
                        needLoad = true;
                    }
                });

        // After a paid deposit, the return to this page reloads the concert, so bindConcert sees
        // the paid state and switches the button to the paid-deposit branch.
        depositSubscription = RxBus.getInstance().observe(Boolean.class, EventConstants.CONCERT_PAY_DEPOSIT_EVENT)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        needLoad = true;
                    }
                });

        setupRefresh();

        // Ties the sticky nav layout to the pull-to-refresh layout.
        navLayout.setRefreshLayout(refresh);
    }

    private void setupBanner() {
        //设置两个点图片作为翻页指示器
        convenientBanner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The banner height is 0.64 of the screen width; for a 1080 px wide screen, 0.64 × 1080 =
        // 691.2, cast down to 691 px.
        int bannerHeight = (int) (0.64f * wm.getDefaultDisplay().getWidth());

        // The cast requires the banner's parent in activity_concert_detail to be a LinearLayout;
        // any other parent would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) convenientBanner.getLayoutParams();
        layoutParams.height = bannerHeight;
        convenientBanner.setLayoutParams(layoutParams);

        // Stretches the banner's page indicator strip across the full width with no margins, a
        // height from regular_dimen_x20, and centred dots.
        LinearLayout pageTurningPoint = convenientBanner.findViewById(R.id.loPageTurningPoint);
        pageTurningPoint.setBackgroundColor(Color.RED);
        RelativeLayout.LayoutParams pageTurningPointParams = (RelativeLayout.LayoutParams) pageTurningPoint.getLayoutParams();
        pageTurningPointParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pageTurningPointParams.bottomMargin = 0;
        pageTurningPointParams.leftMargin = 0;
        pageTurningPointParams.rightMargin = 0;
        pageTurningPointParams.height = context.getResources()
                .getDimensionPixelSize(R.dimen.regular_dimen_x20);
        pageTurningPoint.setLayoutParams(pageTurningPointParams);
        pageTurningPoint.setGravity(Gravity.CENTER);
        pageTurningPoint.setBackgroundColor(getResources().getColor(R.color.bg_home_indicator));
    }

    private void setupRefresh() {
        refresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        refresh.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        concertId = getIntent().getStringExtra(EXTRA_CONCERT_ID);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // Falls back to 1 when the Intent carries no tab number, as it does from the title-only
        // createIntent.
        enableTab = getIntent().getIntExtra(EXTRA_TYPE, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_concert_detail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes the page directly on Back; otherwise Back would first pop the fragments that
        // replaceFragment adds to the back stack one by one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Automatic turning every 2000 ms is paired with stopTurning in onPause, so the banner
        // only turns while the page is visible.
        if (hasMultiplePics) {
            //开始自动翻页
            convenientBanner.startTurning(2000L);
        }
        // Restarted on every resume because onPause stops it; the first tick fires at once and
        // refreshes the button's countdown text.
        startTimer();
        if (needLoad) {
            // Cleared before loading, so a failed load does not repeat on every resume; a retry
            // comes from the error dialog or a pull-to-refresh.
            needLoad = false;
            presenter.loadConcert(concertId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        // Clears the context kept by the share library's ContextUtil before the activity goes
        // away.
        ContextUtil.setContext(null);
        // Cancels the presenter's pending work before the event subscriptions and the timer are
        // released.
        presenter.cancel();
        SubscriptionUtils.unsubscribe(fragmentSubscription);
        SubscriptionUtils.unsubscribe(loginSubscription);
        SubscriptionUtils.unsubscribe(depositSubscription);
        stopTimer();
        super.onDestroy();
    }

    public ConcertComponent getConcertComponent() {
        return concertComponent;
    }

    /**
     * Drops any running timer first so only one ticks at a time. Observable.interval with a 0
     * initial delay emits at once and then every second, delivered on the main thread; each tick
     * rebinds the presenter's current concert, so a label built from formatDuration(start - now)
     * counts down by one second per tick.
     */
    public void startTimer() {
        SubscriptionUtils.unsubscribe(timerSubscription);
        timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        bindConcert(presenter.getConcert());
                    }
                });
    }

    public void stopTimer() {
        SubscriptionUtils.unsubscribe(timerSubscription);
        // Nulled so a later unsubscribe sees no subscription.
        timerSubscription = null;
    }

    /**
     * Each tab click adds a back stack entry; onKeyDown finishes the activity, so these entries
     * are not popped by Back.
     */
    public void replaceFragment(BaseFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fltContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @OnClick({R.id.btnMore, R.id.ivTab1, R.id.ivTab2, R.id.ivTab3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnMore: {
                // The share dialog calls back onShareSelected or onCancel on this activity.
                ShareBottomDialog dialog = new ShareBottomDialog(context);
                dialog.setListener(this);
                dialog.show();
            }
            break;
            case R.id.ivTab1: {
                // bindConcert has no branch for the first tab, so the button is hidden here and
                // the timer stopped, because the ticks would change nothing.
                btnBuyTicket.setVisibility(View.GONE);
                changeTabStatus(v);
                // The fragment receives whatever concert the presenter holds at the time of the
                // click.
                replaceFragment(ConcertIntroduceFragment.newInstance(presenter.getConcert()));
                stopTimer();
            }
            break;
            case R.id.ivTab2: {
                // changeTabStatus runs before startTimer, so the timer's immediate first tick
                // already binds the button for the new tab.
                changeTabStatus(v);
                replaceFragment(ConcertBuyTicketFragment.newInstance(presenter.getConcert()));
                SubscriptionUtils.unsubscribe(timerSubscription);
                startTimer();
            }
            break;
            case R.id.ivTab3: {
                changeTabStatus(v);
                replaceFragment(LoverIntroduceFragment.newInstance(presenter.getConcert()));
                SubscriptionUtils.unsubscribe(timerSubscription);
                startTimer();
            }
            break;
        }

    }

    /**
     * Keeps at most one tab selected; clicking the tab that is already current changes nothing.
     */
    public void changeTabStatus(View newTab) {
        if (newTab != currentTab) {
            if (currentTab != null) {
                currentTab.setSelected(false);
            }
            currentTab = newTab;
            currentTab.setSelected(true);
        }
    }

    @Override
    public void showConcert(Concert concert) {
        refresh.endRefreshing();
        // Each banner page is a StringImageHolderView filled from one entry of the concert's
        // detail picture list.
        convenientBanner.setPages(new CBViewHolderCreator() {

            @Override
            public StringImageHolderView createHolder() {
                return new StringImageHolderView();
            }
        }, concert.getConcertDetailPic());

        // Only two or more pictures count as multiple; with one picture or a null list the
        // indicator is hidden and looping, swiping and automatic turning are switched off.
        hasMultiplePics = concert.getConcertDetailPic() != null && concert.getConcertDetailPic().size() > 1;

        convenientBanner.findViewById(R.id.loPageTurningPoint).setVisibility(hasMultiplePics ? View.VISIBLE : View.GONE);

        convenientBanner.setCanLoop(hasMultiplePics);

        convenientBanner.setManualPageable(hasMultiplePics);

        if (concert.getConcertDetailPic() != null && concert.getConcertDetailPic().size() > 1) {
            convenientBanner.startTurning(2000L);
        } else {
            convenientBanner.stopTurning();
        }

        convenientBanner.notifyDataSetChanged();

        // The loaded concert's title replaces the one passed in the Intent.
        tvTitle.setText(concert.getConcertTitle());
        lltHeader.setVisibility(View.VISIBLE);
        lltTabs.setVisibility(View.VISIBLE);

        bindConcert(concert);

        // Only the first successful load picks a tab; later reloads keep the tab the user is on
        // and just rebind the button.
        if (currentTab == null) {
            // For example, enableTab 3 selects the third tab, while 0 or any value other than 2
            // and 3 falls to the first tab.
            switch (enableTab) {
                case 2:
                    currentTab = findViewById(R.id.ivTab2);
                    break;
                case 3:
                    currentTab = findViewById(R.id.ivTab3);
                    break;
                case 1:
                default:
                    currentTab = findViewById(R.id.ivTab1);
                    break;
            }
            currentTab.setSelected(true);
            // The click runs onClick, which creates the tab's fragment from the concert just
            // loaded. changeTabStatus sees the same view as currentTab and does nothing, which is
            // why selection is set directly just above.
            currentTab.performClick();
        }
    }

    /**
     * Picks the bottom button's label, enabled state and listener for the second and third tabs
     * from the current time; the first tab leaves the button unchanged. A branch that disables the
     * button keeps the last listener, but a disabled button takes no clicks.
     */
    private void bindConcert(Concert concert) {
        if (concert == null || currentTab == null) return;
        long now = System.currentTimeMillis();
        if (currentTab.getId() == R.id.ivTab2) {
            btnBuyTicket.setVisibility(View.VISIBLE);
            Concert.BuyTicketBean buyTicket = concert.getBuyTicket();
            // getBuyTicket() must not be null here, or this line throws a NullPointerException. At
            // exactly the deposit start time the deposit counts as started; e.g. 90 000 ms before
            // it, the label shows formatDuration(90000).
            if (now < buyTicket.getPayDepositStartTime()) {
                //支付定金未开始
                btnBuyTicket.setEnabled(false);
                btnBuyTicket.setText(getString(R.string.action_pay_deposit_time_downer, TimeUtils.formatDuration(buyTicket.getPayDepositStartTime() - now)));
            } else if (buyTicket.isIsPayDeposit()) {
                //已支付定金
                if (now <= buyTicket.getTestEndTime()) {
                    // Up to and including the test end time, a paid deposit turns the button into
                    // a link to the third tab.
                    btnBuyTicket.setText(R.string.action_payed_deposit_button);
                    btnBuyTicket.setEnabled(true);
                    btnBuyTicket.setOnClickListener(loverTabListener);
                } else {
                    if (buyTicket.isToBeDetermined()) {
                        btnBuyTicket.setText(R.string.action_real_lover_end);
                        btnBuyTicket.setEnabled(false);
                    } else {
                        // After the test ends: a pending decision shows the ended label, a sale
                        // not yet open shows a countdown, and the sale window includes both its
                        // start and end times.
                        if (now < buyTicket.getBuyStartTime()) {
                            btnBuyTicket.setEnabled(false);
                            btnBuyTicket.setText(getString(R.string.action_lover_buy_ticket, TimeUtils.formatDuration(buyTicket.getBuyStartTime() - now)));
                        } else if (now >= buyTicket.getBuyStartTime() && now <= buyTicket.getBuyEndTime()) {
                            if (buyTicket.isIsBuyTicket()) {
                                btnBuyTicket.setEnabled(false);
                                btnBuyTicket.setText(R.string.action_lover_buy_ticketed);
                            } else {
                                // A sale status of 3 disables buying and shows its own label.
                                if (buyTicket.getSaleStatus() == 3) {
                                    btnBuyTicket.setEnabled(false);
                                    btnBuyTicket.setText(R.string.action_lover_buy_ticket_sq);
                                } else {
                                    btnBuyTicket.setEnabled(true);
                                    btnBuyTicket.setText(R.string.action_lover_buy_ticketing);
                                    btnBuyTicket.setOnClickListener(ticketPayListener);
                                }
                            }
                        } else {
                            btnBuyTicket.setText(R.string.action_lover_buy_ticket_end);
                            btnBuyTicket.setEnabled(false);
                        }
                    }
                }
            } else {
                //支付定金未结束
                if (now <= buyTicket.getPayDepositEndTime()) {
                    //判断定金剩余名额
                    if (buyTicket.getResidueDeposit() <= 0) {
                        btnBuyTicket.setText(R.string.action_pay_deposit_full);
                        btnBuyTicket.setEnabled(false);
                    } else {
                        if (now > buyTicket.getTestEndTime()) {
                            btnBuyTicket.setText(getString(R.string.action_pay_deposit_full));
                            btnBuyTicket.setEnabled(false);
                        } else {
                            btnBuyTicket.setText(getString(R.string.action_pay_deposit_button, buyTicket.getResidueDeposit()));
                            btnBuyTicket.setEnabled(true);
                            btnBuyTicket.setOnClickListener(payDepositListener);
                        }

                    }
                } else {
                    //已结束
                    btnBuyTicket.setText(R.string.action_pay_deposit_full);
                    btnBuyTicket.setEnabled(false);
                }
            }
        } else if (currentTab.getId() == R.id.ivTab3) {
            btnBuyTicket.setVisibility(View.VISIBLE);
            // Before the test starts the third tab shows a disabled countdown; from the start time
            // on, the button opens the ranking.
            if (now < concert.getBuyTicket().getTestStartTime()) {
                btnBuyTicket.setEnabled(false);
                btnBuyTicket.setText(getString(R.string.action_real_lover_start, TimeUtils.formatDuration(concert.getBuyTicket().getTestStartTime() - now)));
            } else {
                btnBuyTicket.setEnabled(true);
                btnBuyTicket.setText(R.string.concert_detail_lover_ranking);
                btnBuyTicket.setOnClickListener(rankingListener);
            }
        }
    }

    /**
     * A signed-out user is sent to LoginActivity first; otherwise the deposit payment opens with
     * the concert id and test id.
     */
    private View.OnClickListener payDepositListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!UserSessionManager.getInstance().isLoggedIn()) {
                startActivity(LoginActivity.createIntent(context));
            } else {
                startActivity(PayDepositActivity.newDepositIntent(context, presenter.getConcert().getConcertId(), presenter.getConcert().getTestId()));
            }
        }
    };

    /**
     * Goes through the third tab's click, so tab switching, fragment replacement and the timer
     * restart all run in one place.
     */
    private View.OnClickListener loverTabListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            findViewById(R.id.ivTab3).performClick();
        }
    };

    /**
     * Signed-out users go to login; otherwise the ranking opens with the concert's ids and its
     * ticket data.
     */
    private View.OnClickListener rankingListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!UserSessionManager.getInstance().isLoggedIn()) {
                startActivity(LoginActivity.createIntent(context));
            } else {
                final Concert concert = presenter.getConcert();
                startActivity(TestRankingActivity.createTicketIntent(context, concert.getConcertId(), concert.getTestId(), concert.getBuyTicket()));
            }
        }
    };

    private View.OnClickListener buyTicketTabListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            findViewById(R.id.ivTab2).performClick();
        }
    };

    /**
     * Signed-out users go to login; otherwise the ticket payment opens for the current concert id.
     */
    private View.OnClickListener ticketPayListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (!UserSessionManager.getInstance().isLoggedIn()) {
                startActivity(LoginActivity.createIntent(context));
            } else {
                startActivity(PayDepositActivity.newTicketIntent(context, presenter.getConcert().getConcertId()));
            }
        }
    };

    @Override
    public void showError(Throwable error) {
        refresh.endRefreshing();
        if (CommThrowManager.isLoginInvalid(error)) {
            CommThrowManager.showLoginInvalidDialog(context);
        } else {
            Dialog errorDialog = DialogUtils.createTitledConfirmDialog(context, getString(R.string.dialog_default_title), CommThrowManager.getErrorMessage(error, context, getString(R.string.load_fail_retry))
                    , getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.loadConcert(concertId);
                        }
                    }, getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (presenter.isLoading()) finish();
                        }
                    });
            errorDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed on to UMShareAPI so share flows that return through an activity result can
        // finish.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareSelected(View view, SHARE_MEDIA share_media) {
        // Shares through ShareUtils on the platform chosen in the share dialog.
        ShareUtils.share(this, share_media);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Pull-to-refresh reloads the concert. Both showConcert and showError call refresh.endRefreshing() when
     * the load ends.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        presenter.loadConcert(concertId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, since the page holds a single concert.
        return false;
    }
}
