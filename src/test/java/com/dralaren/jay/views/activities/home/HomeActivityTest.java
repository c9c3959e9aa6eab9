/*
 * Runs HomeActivity as reached from LoadingActivity. setUp grants storage permission, marks the
 * lead page as seen, declines the optional update dialog, and keeps the home controller once
 * concerts are listed after the banner row. The tests cover list paging, banner and row clicks,
 * the sliding menu by login state, the web page, and how empty, failing and ad-count answers
 * render. For the last group, answerAll stops JayBackend and serves fixed JSON on the same port,
 * so the app reaches it without any change of base URL. tearDown stops that server.
 */
package com.dralaren.jay.views.activities.home;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.PageData;
import com.dralaren.jay.mvp.presenters.HomePresenter;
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
import com.sun.net.httpserver.HttpServer;

import net.nashlegend.anypref.AnyPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import jaybackend.JayBackend;

/**
 * 首页: 从启动页 (LoadingActivity) 进入, 对着后台替身 (api_base_url 的端口)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final TestRule backend = backend();

    /**
     * Kept as a controller so tests can pause and resume the home screen, for example after
     * logging in.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Null until answerAll first runs. It marks whether tearDown has a server to stop and whether
     * a later answerAll call only needs to swap the reply.
     */
    private HttpServer other;
    /**
     * volatile because the server's handler thread reads it while the test thread may change it.
     */
    private volatile String answer;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission and the lead-page flag are both set before LoadingActivity starts, so its
        // first run sees them.
        AnyPref.getDefaultPrefs().putBoolean(LeadPageActivity.LEAD_PAGE_KEY, true);
        LoadingActivity loading = start(LoadingActivity.class, null);
        // 替身的版本较新: 可选更新, "以后再说" 后进入首页
        click(waitForChoice(null).getButton(DialogInterface.BUTTON_NEGATIVE));
        home = launch(HomeActivity.class, next(loading, HomeActivity.class));
        // More than one row means concerts arrived beyond the banner header row, so every test
        // starts with a loaded list.
        waitFor(() -> home.get().lvConcerts.getAdapter().getCount() > 1);
    }

    /** 换下后台替身: 同一端口上的服务对每个请求都答 json (再次调用只换答复) */
    private void answerAll(String json) {
        // The handler reads answer on every request, so a later call only needs to change it. The
        // port stays bound and the server keeps running.
        answer = json;
        if (other != null) {
            return;
        }
        // JayBackend is stopped first to free its port. The new server is created through bind on
        // port(), the same port the app already calls, and only on the loopback address.
        JayBackend.stop();
        bind(() -> other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0));
        other.createContext("/", exchange -> {
            // The length sent must be the byte count of the UTF-8 body, not the character count.
            // For example, "成功" is 2 characters but 6 bytes.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
    }

    @After
    public void tearDown() {
        if (other != null) {
            // A delay of 0 stops the server without waiting for exchanges still in progress.
            other.stop(0);
        }
    }

    /** 轮播正显示着的那一页 */
    private static View bannerPage(HomeActivity activity) {
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) activity.banner.getChildAt(0);
        // 这里没有绘制来推动翻页的滚动: 代为走一步 (翻页已过去 500 ms, 滚动已到终点)
        pager.computeScroll();
        // The page on show is the child whose left edge equals the pager's scroll offset. For
        // example, with pages 1080 wide and scrollX at 1080, this picks the child at left 1080. It
        // returns null if no child lines up.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void concertsPageByPageAndBannerOpensAds() throws Exception {
        HomeActivity activity = home.get();
        // 列表头是轮播, 其后是替身的 3 场演唱会, 标签按状态; 3 个广告: 指示点
        assertEquals(1 + 3, activity.lvConcerts.getAdapter().getCount());
        // Row 2 is the second concert, because row 0 is the banner header. It must carry the 未开始
        // label.
        assertEquals("未开始", ((TextView) activity.lvConcerts.getChildAt(2).findViewById(R.id.labelView)).getText().toString());
        assertEquals(View.VISIBLE, activity.banner.getVisibility());
        assertEquals(View.VISIBLE, activity.banner.findViewById(R.id.loPageTurningPoint).getVisibility());

        // 每页 2 条: 下拉刷新拿到第一页, 上拉拿到其余一条, 再上拉不再增加
        Field pageData = HomePresenter.class.getDeclaredField("pageData");
        pageData.setAccessible(true);
        ((PageData) pageData.get(activity.presenter)).pagesize = 2;
        activity.refresh.beginRefreshing();
        waitFor(() -> activity.lvConcerts.getAdapter().getCount() == 1 + 2);
        activity.refresh.beginLoadingMore();
        waitFor(() -> activity.lvConcerts.getAdapter().getCount() == 1 + 3);
        activity.refresh.beginLoadingMore();
        // The third load changes nothing, so there is no state to wait for. A short real sleep
        // followed by idling lets the request finish before the count is checked to have stayed at
        // 1 + 3.
        Thread.sleep(300);
        idleMainLooper();
        assertEquals(1 + 3, activity.lvConcerts.getAdapter().getCount());

        // 一行演唱会: 详情页
        activity.lvConcerts.performItemClick(null, 2, 2);
        Intent detail = next(activity, ConcertDetailActivity.class);
        assertEquals("c2", detail.getStringExtra(ConcertDetailActivity.EXTRA_CONCERT_ID));

        // 2 秒后轮播转到第二个广告 (adType 1): 详情页
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        click(bannerPage(activity));
        detail = next(activity, ConcertDetailActivity.class);
        assertEquals("c1", detail.getStringExtra(ConcertDetailActivity.EXTRA_CONCERT_ID));
        assertEquals(1, detail.getIntExtra(ConcertDetailActivity.EXTRA_TYPE, -1));

        // 两秒内第二次返回才退出
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void slidingMenuOpensScreensByLogin() {
        HomeActivity activity = home.get();
        HomeActivity.SlidingMenuHolder menu = activity.slidingMenuHolder;
        View menuView = activity.slidingMenu.getMenu();
        // 标题栏的图标打开, 菜单键关上
        click(find(activity.findViewById(R.id.toolbar), ImageButton.class, null));   // 标题栏左边的导航图标
        assertTrue(activity.slidingMenu.isMenuShowing());
        // The menu key closes the menu that the navigation icon opened.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(activity.slidingMenu.isMenuShowing());

        // 未登录: 登录按钮; 个人信息去登录, 消息与会员中心照开
        assertEquals(View.VISIBLE, menu.btnLogin.getVisibility());
        assertEquals(View.GONE, menu.tvUserName.getVisibility());
        click(menuView.findViewById(R.id.btnPersonal));
        next(home.get(), LoginActivity.class);
        click(menuView.findViewById(R.id.btnMsg));
        next(home.get(), MessageActivity.class);
        click(menuView.findViewById(R.id.btnMemberCenter));
        next(home.get(), MemberCenterActivity.class);

        // 登录后回到首页: 昵称; 个人信息、订单记录、设置各自打开
        login("13800005555");
        // pause/resume makes home show the login state again. The expected nickname 粉丝5555 carries
        // the last four digits of the login number 13800005555.
        home.pause().resume();
        assertEquals(View.GONE, menu.btnLogin.getVisibility());
        assertEquals("粉丝5555", menu.tvUserName.getText().toString());
        click(menuView.findViewById(R.id.btnPersonal));
        next(home.get(), PersonalActivity.class);
        click(menuView.findViewById(R.id.btnRecord));
        next(home.get(), RecordActivity.class);
        click(menuView.findViewById(R.id.btnSetting));
        next(home.get(), SettingActivity.class);
    }

    @Test
    public void memberCentreOpensWithTitle() {
        click(home.get().slidingMenu.getMenu().findViewById(R.id.btnMemberCenter));
        MemberCenterActivity memberCenter = start(MemberCenterActivity.class, next(home.get(), MemberCenterActivity.class));
        assertEquals(memberCenter.getString(R.string.sliding_menu_button_vip),
                ((TextView) memberCenter.findViewById(R.id.tvActionTitle)).getText().toString());
    }

    @Test
    public void webPageShowsBannerUrlOrHtml() {
        // 轮播第一页 (adType 0): 网页显示广告的网址
        click(bannerPage(home.get()));
        WebActivity web = start(WebActivity.class, next(home.get(), WebActivity.class));
        // The first ad's URL is base() + "share", and it must be exactly what the WebView loaded.
        assertEquals(base() + "share", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // '%' and '#' reach the page as they are
        web = start(WebActivity.class, WebActivity.createContentIntent(home.get(), "<p>北京站 #1 售出 90%</p>"));
        // The assertion reads the data passed to loadDataWithBaseURL, so the content must go
        // through that call, with '%' and '#' unchanged.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<p>北京站 #1 售出 90%</p>"));
    }

    @Test
    public void emptyFirstPageTellsNoConcerts() {
        // With totalNum 0 and empty lists, only the banner header row remains and the empty-list
        // toast shows.
        answerAll("{\"code\":0,\"msg\":\"成功\",\"data\":{\"totalNum\":0,\"list\":[],\"adlist\":[]}}");
        home.get().refresh.beginRefreshing();
        waitFor(() -> home.get().lvConcerts.getAdapter().getCount() == 1);
        assertEquals("还没有相关演唱会信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoadShowsLoadFailAndKeepsList() {
        answerAll("{\"code\":1,\"msg\":\"服务器忙\",\"data\":null}");
        home.get().refresh.beginRefreshing();
        // A response with code 1 fails the load. The list keeps the 1 + 3 rows from setUp instead
        // of being cleared.
        waitFor(() -> home.get().getString(R.string.load_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1 + 3, home.get().lvConcerts.getAdapter().getCount());
    }

    @Test
    public void bannerByNumberOfAds() {
        HomeActivity activity = home.get();
        // One JSON row serves as both a concert and an ad, with clickable set to 1 and an image
        // from the backend's base URL.
        String row = "{\"adPic\":\"" + base() + "img/3f51b5.png\",\"clickable\":1}";
        // 一个广告: 不显示指示点, 不循环, 不轮转
        answerAll("{\"code\":0,\"data\":{\"totalNum\":1,\"list\":[" + row + "],\"adlist\":[" + row + "]}}");
        activity.refresh.beginRefreshing();
        waitFor(() -> activity.lvConcerts.getAdapter().getCount() == 1 + 1);
        assertEquals(View.VISIBLE, activity.banner.getVisibility());
        assertEquals(View.GONE, activity.banner.findViewById(R.id.loPageTurningPoint).getVisibility());
        // A pager adapter count of 1 means no extra looping pages are added around a single ad.
        assertEquals(1, ((ViewPager) activity.banner.getChildAt(0)).getAdapter().getCount());
        // 没有广告: 轮播隐藏
        answerAll("{\"code\":0,\"data\":{\"totalNum\":1,\"list\":[" + row + "],\"adlist\":[]}}");
        activity.refresh.beginRefreshing();
        // With an empty adlist the banner is hidden, while the list still holds its single
        // concert.
        waitFor(() -> activity.banner.getVisibility() == View.GONE);
    }
}
