/*
 * Runs the home screen: a sliding side menu with the user's avatar, name and navigation buttons,
 * and a pull-to-refresh concert list whose header is an ad banner. An injected HomePresenter loads
 * the data and reports back through the HomeView methods (showAds, showEmpty, showError,
 * setRefreshing, setLoadingMore, showUserInfo). Setup in initViews attaches the presenter, builds
 * the menu (which ends by starting the first refresh), then builds the banner and the list
 * adapter. Banner auto-scroll runs only while there is more than one banner ad and the menu is
 * closed; onResume, onPause, the menu open and close listeners and showAds all apply that rule.
 */
package com.dralaren.jay.views.activities.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.entities.Ad;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerHomeComponent;
import com.dralaren.jay.injector.modules.HomeModule;
import com.dralaren.jay.mvp.presenters.HomePresenter;
import com.dralaren.jay.mvp.views.HomeView;
import com.dralaren.jay.utils.LocalImageHolderView;
import com.dralaren.jay.utils.StringUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.activities.concert.ConcertDetailActivity;
import com.dralaren.jay.views.activities.others.SettingActivity;
import com.dralaren.jay.views.activities.others.WebActivity;
import com.dralaren.jay.views.activities.user.MessageActivity;
import com.dralaren.jay.views.activities.user.PersonalActivity;
import com.dralaren.jay.views.activities.user.RecordActivity;
import com.dralaren.jay.views.activities.vip.MemberCenterActivity;
import com.dralaren.jay.views.adapter.ItemHomeConcertAdapter;
import com.dralaren.jay.views.utils.BaseInnerViewHolder;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.UserSessionManager;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends ToolbarActivity implements
        AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, HomeView, OnItemClickListener {

    @Inject
    HomePresenter presenter;

    /**
     * Intent extra read by onNewIntent; only the value FLAG_LOGIN has any effect.
     */
    public static final String EXTRA_FLAG = "flag";
    @BindView(R.id.slidingMenu)
    SlidingMenu slidingMenu;
    @BindView(R.id.rltHome)
    RelativeLayout rltHome;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    /**
     * Not bound by annotation: initBanner finds it inside the inflated list header.
     */
    ConvenientBanner banner;
    SlidingMenuHolder slidingMenuHolder = null;
    @BindView(R.id.lvConcerts)
    ListView lvConcerts;
    private ItemHomeConcertAdapter concertAdapter;
    /**
     * Banner ads from the last refresh; null before the first one. Both auto-scroll and banner
     * clicks check it.
     */
    List<Ad> ads=null;

    public static final int FLAG_LOGIN=0;

    /**
     * Time of the last back press that showed the exit prompt. Starting at 0 makes the first press
     * always prompt.
     */
    private long lastBackPressTime = 0;

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // HomeModule receives this activity, and the component fills the @Inject presenter field.
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this)).build()
                .injectHomeActivity(this);
    }

    @Override
    public void initViews() {
        // The presenter is attached first, because initSlidingMenu ends by starting a refresh that
        // calls into it.
        presenter.attachActivity(this,this);
        initSlidingMenu();
        initBanner();
    }

    private void initBanner() {
        // Inflated with no parent because it is later added to lvConcerts as a header view.
        View view = LayoutInflater.from(context).inflate(R.layout.partial_home_header, null, false);
        banner = view.findViewById(R.id.convenientBanner);
        banner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator,
                R.mipmap.ic_page_indicator_focused});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // 按屏幕宽度设置控件高度
        int bannerHeight = (int) (((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.64f);
        // The cast requires the banner's parent in the header layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = bannerHeight;
        banner.setLayoutParams(layoutParams);
        banner.setOnItemClickListener(this);
        // Hidden until showAds receives at least one banner ad.
        banner.setVisibility(View.INVISIBLE);
        LinearLayout loPageTurningPoint = banner.findViewById(R.id.loPageTurningPoint);
        loPageTurningPoint.setBackgroundColor(Color.RED);
        RelativeLayout.LayoutParams pageTurningPointParams = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
        // The page indicator strip spans the full width, sits flush with the bottom and has a
        // fixed height from resources.
        pageTurningPointParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        pageTurningPointParams.bottomMargin = 0;
        pageTurningPointParams.leftMargin = 0;
        pageTurningPointParams.rightMargin = 0;
        pageTurningPointParams.height = context.getResources().getDimensionPixelSize(R.dimen.regular_dimen_x20);
        loPageTurningPoint.setLayoutParams(pageTurningPointParams);
        loPageTurningPoint.setGravity(Gravity.CENTER);
        loPageTurningPoint.setBackgroundColor(getResources().getColor(R.color.bg_home_indicator));
        // Shown again by showAds only when there is more than one page.
        loPageTurningPoint.setVisibility(View.GONE);
        // A non-selectable header takes list position 0, so concert rows start at position 1.
        // onItemClick depends on this.
        lvConcerts.addHeaderView(view, null, false);
        concertAdapter = new ItemHomeConcertAdapter(context);
        lvConcerts.setAdapter(concertAdapter);
        lvConcerts.setOnItemClickListener(this);
    }

    private void setBannerData(List<Ad> ads) {
        // Each banner page is rendered by a LocalImageHolderView, with the ads list as the page
        // data.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, ads);
        banner.notifyDataSetChanged();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("HomeActivity","onNewIntent");
        // The default of -1 means an intent without the extra opens nothing.
        int flag=intent.getIntExtra(EXTRA_FLAG,-1);
        if(flag==FLAG_LOGIN){
            startActivity(LoginActivity.createIntent(context));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's work before the activity is torn down; this is skipped if no
        // presenter was injected.
        if (presenter != null) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    private void initSlidingMenu() {
        slidingMenu.setMenu(R.layout.menu_sliding_home);
        slidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                // Auto-scroll pauses while the menu covers the banner.
                banner.stopTurning();
            }
        });
        slidingMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                // The banner resumes only when there is more than one ad, which is the same rule
                // used in onResume; pages turn every 2000 ms.
                if (ads != null && ads.size() > 1) {
                    banner.startTurning(2000);
                }
            }
        });
        // Must come after setMenu, because the holder binds to the view that getMenu returns.
        slidingMenuHolder = new SlidingMenuHolder(slidingMenu.getMenu());
        initRefreshLayout();
    }

    /**
     * 下拉刷新与加载更多设置
     */
    private void initRefreshLayout() {
        //设置代理
        refresh.setDelegate(this);
        // 为BGARefreshLayout 设置自定义的下拉刷新和加载更多的视图
        refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        // Triggers onBGARefreshLayoutBeginRefreshing, which calls presenter.refresh(). This is the
        // screen's initial load.
        refresh.beginRefreshing();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setNavigationIcon(R.mipmap.btn_home_menu);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenu.toggle(true);
            }
        });
        tvTitle.setText(R.string.app_name);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starting at true means the back key is consumed here and never reaches the default back
        // handling.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                slidingMenu.toggle(true);
                handled = super.onKeyDown(keyCode, event);
                break;
            case KeyEvent.KEYCODE_BACK:
                // 两秒内再次按返回键才退出
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                }
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The current user is requested again on every resume.
        presenter.showCurrentUser();
        // Restarts auto-scroll after the pause in onPause, under the usual rule: menu closed and
        // more than one ad.
        if (!slidingMenu.isMenuShowing() && ads!=null && ads.size()>1) {
            banner.startTurning(2000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If the menu is open, onOpen has already stopped the banner.
        if (!slidingMenu.isMenuShowing()) {
            banner.stopTurning();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void showAds(List<Ad> bannerAds, List<Ad> concertAds, boolean isRefresh) {
        // A refresh (isRefresh true) replaces both the banner and the list. Load-more only appends
        // concert ads and leaves the banner alone.
        if (isRefresh){
            this.ads=bannerAds;
            if(bannerAds!=null && bannerAds.size()>0){
                banner.setVisibility(View.VISIBLE);
                // The indicator and looping only make sense with two or more pages.
                banner.findViewById(R.id.loPageTurningPoint).setVisibility(bannerAds.size()>1?View.VISIBLE : View.GONE);
                banner.setCanLoop(bannerAds.size()>1);
                setBannerData(bannerAds);
                // 数据常在 onResume 之后才到: 与 onResume 同一规则开始轮转
                if (bannerAds.size() > 1 && !slidingMenu.isMenuShowing()) {
                    banner.startTurning(2000);
                }
            }else{
                // With a null or empty list, the banner is removed from layout, and ads keeps that
                // value so auto-scroll and banner clicks stay off.
                banner.setVisibility(View.GONE);
                banner.setCanLoop(false);
            }
        }
        // Requires concertAdapter from initBanner and a non-null concertAds, since addAll throws
        // on null.
        if(isRefresh) concertAdapter.getAds().clear();
        concertAdapter.getAds().addAll(concertAds);
        concertAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e, boolean refreshing) {
        // Shows the load_fail message over the list; the banner is left as it was.
        CommThrowManager.showError(e,lvConcerts,getString(R.string.load_fail));
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The flag picks which indicator to end: true ends pull-to-refresh, false ends loading
        // more.
        if (refreshing){
            refresh.endRefreshing();
        }else refresh.endLoadingMore();
    }

    @Override
    public void setLoadingMore(boolean hasMore) {
        // Shows or hides the load-more footer, so the presenter can stop further paging.
        refresh.setIsShowLoadingMoreView(hasMore);
    }

    @Override
    public void showEmpty() {
        ToastUtils.show(lvConcerts,"还没有相关演唱会信息");
        // Only the concert list is emptied; the banner is left untouched.
        concertAdapter.getAds().clear();
        concertAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if(userInfo!=null){
            // With a user present, the login button is hidden and the name is shown instead.
            slidingMenuHolder.btnLogin.setVisibility(View.GONE);
            slidingMenuHolder.tvUserName.setVisibility(View.VISIBLE);
            // Falls back to the phone number when the nickname is empty.
            slidingMenuHolder.tvUserName.setText(StringUtils.isEmpty(userInfo.getNickName()) ?
                    userInfo.getPhone() : userInfo.getNickName());

            ImageView ivHeader=slidingMenuHolder.ivHeader;
            String url=userInfo.getAvatar();
            // The R.id.image_url tag holds the last avatar URL put into this view. Comparing
            // against it keeps the current image when the same URL is loaded again.
            Object tagObject = ivHeader.getTag(R.id.image_url);
            String current = tagObject == null ? null : (String) tagObject;
            // 头像地址变化时先显示默认头像
            if (url == null || !(url.equals(current))) {
                ivHeader.setImageResource(R.mipmap.ic_default_avatar);
            }
            // Loaded with the application context and without animation, over the default avatar
            // placeholder.
            Glide.with(ApplicationContext.context)
                    .load(url).placeholder(R.mipmap.ic_default_avatar)
                    .centerCrop().dontAnimate().into(ivHeader);
            ivHeader.setTag(R.id.image_url, url);

        }else{
            // With no user, the login button and the default avatar are restored.
            slidingMenuHolder.tvUserName.setText("");
            slidingMenuHolder.btnLogin.setVisibility(View.VISIBLE);
            slidingMenuHolder.tvUserName.setVisibility(View.GONE);
            slidingMenuHolder.ivHeader.setImageResource(R.mipmap.ic_default_avatar);
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the banner's ads list; the guard skips clicks when there are no ads.
        if(ads!=null && ads.size()>0) {
            Ad item = ads.get(position);
            handleAdClick(item);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // Subtracts the header row: list position 1 maps to concert ad 0.
        Ad item = concertAdapter.getAd(position - 1);
        handleAdClick(item);
    }

    private void handleAdClick(Ad ad) {
        // Only clickable == 1 ads act. Type 0 opens the ad URL in WebActivity, type 1 opens
        // concert details, and any other type is ignored.
        if (ad.getClickable() == 1) {
            if (ad.getAdType() == 0) {
                startActivity(WebActivity.createUrlIntent(context, ad.getAdUrl()));
            } else if (ad.getAdType() == 1) {
                startActivity(ConcertDetailActivity.createIntent(context, ad.getContentId(), ad.getInternalType()));
            }
        }
    }

    /**
     * 下拉刷新监听
     *
     * @param refreshLayout 下拉刷新控件
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout){
        // The load-more footer stays hidden during a refresh until the presenter calls
        // setLoadingMore.
        refresh.setIsShowLoadingMoreView(false);
        presenter.refresh();
    }

    /**
     * 加载更多监听
     *
     * @param refreshLayout 下拉刷新控件
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout){
        presenter.loadMore();
        return false;
    }
    /**
     * Binds the side menu's avatar, name and login button, and handles its six buttons. It uses
     * the outer activity's context and startActivity.
     */
    class SlidingMenuHolder extends BaseInnerViewHolder {
        @BindView(R.id.ivHeader)
        CircleImageView ivHeader;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.btnLogin)
        Button btnLogin;

        public SlidingMenuHolder(View view) {
            super(view);
        }

        @OnClick({R.id.btnLogin, R.id.btnPersonal,
                R.id.btnRecord, R.id.btnMemberCenter,
                R.id.btnMsg, R.id.btnSetting})
        public void onClick(View v) {
            // The profile, record and settings buttons require a login session and open
            // LoginActivity otherwise. Member center and messages open directly.
            switch (v.getId()) {
                case R.id.btnLogin:
                    startActivity(LoginActivity.createIntent(context));
                    break;
                case R.id.btnPersonal:
                    if (UserSessionManager.getInstance().isLoggedIn())
                        startActivity(PersonalActivity.newIntent(context));
                    else startActivity(LoginActivity.createIntent(context));
                    break;
                case R.id.btnRecord:
                    if (UserSessionManager.getInstance().isLoggedIn()) {
                        startActivity(RecordActivity.newIntent(context));
                    }else startActivity(LoginActivity.createIntent(context));
                    break;
                case R.id.btnMemberCenter:
                    startActivity(MemberCenterActivity.createIntent(context));
                    break;
                case R.id.btnMsg:
                    startActivity(MessageActivity.newIntent(context));
                    break;
                case R.id.btnSetting:
                    if (UserSessionManager.getInstance().isLoggedIn())
                        startActivity(SettingActivity.newIntent(context));
                    else startActivity(LoginActivity.createIntent(context));
                    break;
            }
        }
    }
}
