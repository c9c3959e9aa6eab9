package com.dralaren.jay.views.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.entities.Code;
import com.dralaren.jay.entities.PageData;
import com.dralaren.jay.mvp.presenters.HomePresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.activities.concert.ConcertDetailActivity;
import com.dralaren.jay.views.activities.others.LeadPageActivity;
import com.dralaren.jay.views.activities.others.LoadingActivity;
import com.dralaren.jay.views.activities.others.SettingActivity;
import com.dralaren.jay.views.activities.others.WebActivity;
import com.dralaren.jay.views.activities.user.MessageActivity;
import com.dralaren.jay.views.activities.user.PersonalActivity;
import com.dralaren.jay.views.activities.user.RecordActivity;
import com.dralaren.jay.views.activities.vip.MemberCenterActivity;
import com.dralaren.jay.views.utils.UserSessionManager;

import net.nashlegend.anypref.AnyPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import jaybackend.JayBackend;

/**
 * 首页: 从启动页 (LoadingActivity) 进入, 对着后台替身 (api_base_url 的端口)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ActivityController<HomeActivity> home;
    private String base;

    @Before
    public void setUp() throws Exception {
        base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // 别的测试占着端口时等它放开
        for (long end = System.currentTimeMillis() + 120000; ; Thread.sleep(500)) {
            try {
                JayBackend.start(Uri.parse(base).getPort());
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AnyPref.a().b(LeadPageActivity.LEAD_PAGE_KEY, true);
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class).setup();
        // 替身的版本较新: 可选更新, "以后再说" 后进入首页
        await(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(loading.get()).getNextStartedActivity();
        loading.pause().stop().destroy();
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        await(() -> home.get().lvConcerts.getAdapter().getCount() > 1);
    }

    @After
    public void tearDown() {
        home.pause().stop().destroy();
        UserSessionManager.getInstance().clearUserInfo();
        JayBackend.stop();
    }

    /** 主线程与网络线程轮流走, 直到条件成立 */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("等待超时", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(home.get()).getNextStartedActivity();
    }

    /** 标题栏左边的导航图标按钮 */
    private static View navigationButton(HomeActivity activity) {
        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    private static void assertOpens(Class<? extends Activity> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void concertsPageByPageAndBannerOpensAds() throws Exception {
        HomeActivity activity = home.get();
        // 列表头是轮播, 其后是替身的 3 场演唱会; 3 个广告: 指示点与轮转
        assertEquals(1 + 3, activity.lvConcerts.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.banner.getVisibility());
        assertEquals(View.VISIBLE, activity.banner.findViewById(R.id.loPageTurningPoint).getVisibility());

        // 每页 2 条: 下拉刷新拿到第一页, 上拉拿到其余一条, 再上拉不再增加
        Field pageData = HomePresenter.class.getDeclaredField("pageData");
        pageData.setAccessible(true);
        ((PageData) pageData.get(activity.presenter)).pagesize = 2;
        activity.refresh.beginRefreshing();
        await(() -> activity.lvConcerts.getAdapter().getCount() == 1 + 2);
        activity.refresh.beginLoadingMore();
        await(() -> activity.lvConcerts.getAdapter().getCount() == 1 + 3);
        activity.refresh.beginLoadingMore();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1 + 3, activity.lvConcerts.getAdapter().getCount());

        // 一行演唱会: 详情页
        activity.lvConcerts.performItemClick(null, 2, 2);
        Intent detail = next();
        assertOpens(ConcertDetailActivity.class, detail);
        assertEquals("c2", detail.getStringExtra(ConcertDetailActivity.EXTRA_CONCERT_ID));

        // 轮播第一页 (adType 0): 网页, 显示广告的网址
        ViewPager pager = (ViewPager) activity.banner.getChildAt(0);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        click(page);
        Intent web = next();
        assertOpens(WebActivity.class, web);
        WebActivity webActivity = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(base + "share", shadowOf((WebView) webActivity.findViewById(R.id.webView)).getLastLoadedUrl());

        // 两秒内第二次返回才退出
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void slidingMenuOpensScreensByLogin() throws Exception {
        HomeActivity activity = home.get();
        HomeActivity.SlidingMenuHolder menu = activity.slidingMenuHolder;
        View menuView = activity.slidingMenu.getMenu();
        // 标题栏的图标打开, 菜单键关上
        click(navigationButton(activity));
        assertTrue(activity.slidingMenu.isMenuShowing());
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(activity.slidingMenu.isMenuShowing());

        // 未登录: 登录按钮; 个人信息去登录, 消息与会员中心照开
        assertEquals(View.VISIBLE, menu.btnLogin.getVisibility());
        assertEquals(View.GONE, menu.tvUserName.getVisibility());
        click(menuView.findViewById(R.id.btnPersonal));
        assertOpens(LoginActivity.class, next());
        click(menuView.findViewById(R.id.btnMsg));
        assertOpens(MessageActivity.class, next());
        click(menuView.findViewById(R.id.btnMemberCenter));
        Intent vip = next();
        assertOpens(MemberCenterActivity.class, vip);
        MemberCenterActivity memberCenter = Robolectric.buildActivity(MemberCenterActivity.class, vip).setup().get();
        assertEquals(memberCenter.getString(R.string.sliding_menu_button_vip), ((TextView) memberCenter.findViewById(R.id.tvActionTitle)).getText().toString());

        // 登录后回到首页: 昵称; 个人信息、订单记录、设置各自打开
        Repository repository = ApplicationContext.from(activity).getAppComponent().getRepository();
        String phone = "13800005555";
        repository.sendCode(phone, 0).toBlocking().first();
        Code code = repository.checkVerificationCode(phone, JayBackend.verificationCode(phone), 0).toBlocking().first();
        repository.register(phone, code.getVerificationToken(), "secret1").toBlocking().first();
        UserSessionManager.getInstance().setUserInfo(repository.login(phone, "secret1").toBlocking().first());
        home.pause().resume();
        assertEquals(View.GONE, menu.btnLogin.getVisibility());
        assertEquals("粉丝5555", menu.tvUserName.getText().toString());
        click(menuView.findViewById(R.id.btnPersonal));
        assertOpens(PersonalActivity.class, next());
        click(menuView.findViewById(R.id.btnRecord));
        assertOpens(RecordActivity.class, next());
        click(menuView.findViewById(R.id.btnSetting));
        assertOpens(SettingActivity.class, next());
    }
}
