/*
 * Shows the user's messages in two tabs, system and personal, with pull-to-refresh, load-more,
 * per-row delete and click-through to the screen each message points at. initViews attaches the
 * injected presenter, builds the adapter and refresh layout, then clicks the system tab, which
 * clears the list, sets tabType and starts a refresh. The refresh layout's delegate callbacks ask
 * the presenter for the current tabType. The presenter answers through the MessageView methods,
 * which fill or clear the adapter and stop the indicators. A successful delete triggers another
 * refresh, and the presenter is cancelled in onDestroy.
 */
package com.dralaren.jay.views.activities.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Message;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerMessageComponent;
import com.dralaren.jay.injector.modules.MessageModule;
import com.dralaren.jay.mvp.presenters.MessagePresenter;
import com.dralaren.jay.mvp.views.MessageView;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.dralaren.jay.views.activities.concert.ConcertDetailActivity;
import com.dralaren.jay.views.activities.fans.TestRankingActivity;
import com.dralaren.jay.views.activities.others.WebActivity;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.adapter.ItemMessageAdapter;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.UserSessionManager;
import com.dralaren.jay.views.views.SwipeListLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的消息页面
 */
public class MessageActivity extends ToolbarActivity
        implements BGARefreshLayout.BGARefreshLayoutDelegate, MessageView {

    /**
     * The intent carries no extras; the screen always opens on the system tab.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MessageActivity.class);
    }

    /**
     * Passed to the presenter as tabType to choose which messages to load.
     */
    public static class MsgStatus {
        public static final int TYPE_SYSTEM = 0;   // 系统消息
        public static final int TYPE_PERSONAL = 1; // 个人消息
    }

    @BindView(R.id.lltTabs)
    LinearLayout lltTabs;
    @BindView(R.id.lvMessage)
    ListView lvMessage;
    @BindView(R.id.lltMessage)
    LinearLayout lltMessage;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    /**
     * Created in initViews; the tab clicks and presenter callbacks use it, so they must not run
     * before that.
     */
    ItemMessageAdapter adapter;

    /**
     * Starts as TYPE_SYSTEM. A tab click sets it before refresh.beginRefreshing(), so later presenter calls use
     * the newly chosen tab.
     */
    private int tabType = MsgStatus.TYPE_SYSTEM; // 消息类型
    /**
     * Null until the first tab click, which changeTabStatus allows for.
     */
    private View currentTab; // 当前标签

    @Inject
    MessagePresenter presenter;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build().injectMessageActivity(this);
    }

    @Override
    public void initViews() {
        // Order matters: the presenter, adapter and refresh delegate are all set up before the
        // closing performClick, because that click clears the adapter and begins a refresh that
        // calls presenter.refresh.
        presenter.attachActivity(this, this);

        // init Toolbar
        tvTitle.setText(R.string.sliding_menu_button_message);

        // message list
        adapter = new ItemMessageAdapter(context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag must be its Message; delete sends the news id to the
                // presenter, and a tap on the row area opens the message's target.
                Message message = (Message) view.getTag();
                switch (view.getId()) {
                    case R.id.tvDelete:
                        presenter.deleteMessage(message.getNewsId());
                        break;
                    case R.id.lltRectangle:
                        // 点击响应
                        handleMessage(message);
                        break;
                    default:
                }
            }
        });
        lvMessage.setAdapter(adapter);
        lvMessage.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // When the user starts dragging the list, each row left open is closed and
                        // dropped from the adapter's open list.
                        if (adapter.getOpenLayouts().size() > 0) {
                            for (SwipeListLayout layout : adapter.getOpenLayouts()) {
                                layout.setStatus(SwipeListLayout.Status.Close, true);
                                adapter.getOpenLayouts().remove(layout);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // init Refresh
        initRefresh();

        // default to system notice
        findViewById(R.id.tvSystemNotice).performClick();
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        refresh.setDelegate(this);
        refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    // 标签点击事件处理
    @OnClick({R.id.tvSystemNotice, R.id.tvPersonNotice})
    public void onClick(View view) {
        // Both tabs clear the old rows before reloading so the other tab's messages never show;
        // the personal tab needs a login, and without one only the login screen opens, leaving
        // tabType and the selected tab unchanged. Only the personal tab puts the adapter in edit
        // mode.
        switch (view.getId()) {
            case R.id.tvSystemNotice:
                adapter.getMessages().clear();
                adapter.notifyDataSetChanged();
                changeTabStatus(view);
                adapter.setEditMode(false);
                tabType = MsgStatus.TYPE_SYSTEM;
                refresh.beginRefreshing();
                break;
            case R.id.tvPersonNotice:
                if (!UserSessionManager.getInstance().isLoggedIn()) {
                    startActivity(LoginActivity.createIntent(context));
                } else {
                    adapter.getMessages().clear();
                    adapter.notifyDataSetChanged();
                    changeTabStatus(view);
                    adapter.setEditMode(true);
                    tabType = MsgStatus.TYPE_PERSONAL;
                    refresh.beginRefreshing();
                }
                break;
            case R.id.tvDelete:
                Message message = (Message) view.getTag();
                presenter.deleteMessage(message.getNewsId());
                break;
        }
    }

    /**
     * 消息点击事件处理
     */
    private void handleMessage(Message message) {
        // Content text and URLs open the web screen; concert, ranking and order types open their
        // screens only when the message has a content bean, and other types do nothing.
        switch (message.getNewsType()) {
            case Message.NewsType.CODE_BLOCK:
                startActivity(WebActivity.createContentIntent(context, message.getContent()));
                break;
            case Message.NewsType.HTML_WEB:
                startActivity(WebActivity.createUrlIntent(context, message.getContent()));
                break;
            case Message.NewsType.CONCERT_DETAIL:
                if (null != message.getContentBean()) {
                    startActivity(ConcertDetailActivity.createIntent(context, message.getContentBean().getConcertId(), message.getContentBean().getModule()));
                }
                break;
            case Message.NewsType.LOVER_RANKING:
                if (null != message.getContentBean()) {
                    startActivity(TestRankingActivity.createIntent(context, message.getContentBean().getConcertId(), message.getContentBean().getTestId()));
                }
                break;
            case Message.NewsType.ORDER_DETAIL:
                if (null != message.getContentBean()) {
                    startActivity(PayDepositActivity.newOrderIntent(context, message.getContentBean().getOrderId()));
                }
                break;
        }
    }

    // 消息条目点击事件
    @OnItemClick(R.id.lvMessage)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row clicks take the same routing as taps on a row's area in the adapter listener.
        handleMessage(adapter.getMessage(position));
    }

    /**
     * 改变选中tab状态
     *
     * @param selectTab 被选中的tab
     */
    public void changeTabStatus(View selectTab) {
        // 设置不同的选中背景
        if (selectTab != currentTab) {
            // Re-clicking the current tab changes nothing; the first call has no previous tab to
            // deselect.
            if (currentTab != null) {
                currentTab.setSelected(false);
            }
            currentTab = selectTab;
            currentTab.setSelected(true);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The load-more footer is hidden at the start of a refresh; setLoadingMore can turn it
        // back on.
        refresh.setIsShowLoadingMoreView(false);
        presenter.refresh(tabType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        presenter.loadMore(tabType);
        return false;
    }

    @Override
    public void showMessages(List<Message> messages, boolean isRefresh) {
        // A refresh replaces the rows and a load-more appends: with 10 shown, a refresh bringing 3
        // leaves 3, a load-more bringing 3 leaves 13. A null list on refresh leaves the screen
        // empty.
        if (isRefresh) {
            adapter.getMessages().clear();
        }
        if (null != messages) {
            adapter.getMessages().addAll(messages);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        presenter.cancel();
        super.onDestroy();
    }

    /**
     * 消息加载失败
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        CommThrowManager.showError(e, lltMessage, getString(R.string.load_fail));
    }

    /**
     * 加载进度显示
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // The flag picks which indicator to stop: true ends the pull-to-refresh header, false ends
        // the load-more footer.
        if (refreshing) {
            refresh.endRefreshing();
        } else {
            refresh.endLoadingMore();
        }
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        refresh.setIsShowLoadingMoreView(loadingMore);
    }

    /**
     * 个人消息空页面绘制
     */
    @Override
    public void showEmpty() {
        // Also empties the adapter so rows from an earlier load do not stay under the toast.
        ToastUtils.show(lltMessage, "您还没有相关的消息");
        adapter.getMessages().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageDeleted() {
        // Reloads the current tab so the deleted message leaves the list.
        refresh.beginRefreshing();
    }

    // 消息删除失败提示
    @Override
    public void showError(Throwable e) {
        // Handles delete failures; the two-argument showError handles load failures.
        CommThrowManager.showError(e, lltMessage, getString(R.string.delete_fail));
    }

}
