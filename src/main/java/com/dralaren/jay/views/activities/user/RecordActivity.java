/*
 * Shows the user's order records in a pull-to-refresh list filtered by four tabs, and lets the
 * user open an order for payment or cancel it. All loading goes through the refresh layout: a tab
 * click, a resume after a payment event, or a successful cancel calls beginRefreshing, and its
 * delegate callback asks the presenter for the page matching currentStatus. The presenter answers
 * through the RecordView methods, which fill or clear the adapter's order list and end the refresh
 * indicators. Three RxBus subscriptions only set needsReload, and the reload itself waits for the
 * next onResume.
 */
package com.dralaren.jay.views.activities.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.Order;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerRecordComponent;
import com.dralaren.jay.injector.modules.RecordModule;
import com.dralaren.jay.mvp.presenters.RecordPresenter;
import com.dralaren.jay.mvp.views.RecordView;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.adapter.ItemRecordAdapter;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class RecordActivity extends ToolbarActivity implements View.OnClickListener,  BGARefreshLayout.BGARefreshLayoutDelegate, RecordView {
  @BindView(R.id.refresh) BGARefreshLayout refresh;
  @BindView(R.id.lvRecords) ListView lvRecords;
  @BindView(R.id.tvAll) TextView tvAll;
  @BindView(R.id.tvWaitPublish) TextView tvWaitPublish;
  @BindView(R.id.tvPublished) TextView tvPublished;
  @BindView(R.id.lltTabs) LinearLayout lltTabs;
  @BindView(R.id.lltRecord) LinearLayout lltRecord;

  private Subscription ticketSubscription;
  private Subscription depositPaySubscription;
  private Subscription loverPaySubscription;

  private View selectedTabView;
  private ItemRecordAdapter adapter;

  // Set by payment events so the list is refreshed on the next resume
  boolean needsReload = true;

  /**
   * Starts at ALL to match the All tab that initViews marks selected; the refresh and load-more
   * callbacks pass it to the presenter, so it must be set before any beginRefreshing.
   */
  private int currentStatus = OrderRequestStatus.ALL;

  /**
   * Filter codes sent to presenter.refresh and presenter.loadMore, one per tab.
   */
  public static class OrderRequestStatus {
    public static final int ALL = 0;
    public static final int WAIT_PUBLISH = 1;
    public static final int PUBLISHED = 2;
    public static final int NO_PAY = 3;
  }
  public static class OrderStatus {
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    public static final int STATUS_6 = 6;
    public static final int STATUS_7 = 7;
  }

  @Inject RecordPresenter presenter;

  /**
   * The old tab's rows are cleared first, so they don't show while the new filter loads. Clicking
   * the already selected tab still clears and reloads. Each case sets currentStatus before
   * refresh.beginRefreshing(), because the refresh delegate reads it. Only the All tab shows the adapter's
   * status display.
   */
  @Override
  @OnClick({R.id.tvAll, R.id.tvWaitPublish, R.id.tvPublished, R.id.tvNoPay})
  public void onClick(final View v) {
    adapter.getOrders().clear();
    adapter.notifyDataSetChanged();
    changeTabStatus(v);
    switch (v.getId()) {
      case R.id.tvAll:
        this.currentStatus = OrderRequestStatus.ALL;
        refresh.beginRefreshing();
        adapter.showStatus();
        break;
      case R.id.tvWaitPublish:
        this.currentStatus = OrderRequestStatus.WAIT_PUBLISH;
        refresh.beginRefreshing();
        adapter.hideStatus();
        break;
      case R.id.tvPublished:
        this.currentStatus = OrderRequestStatus.PUBLISHED;
        refresh.beginRefreshing();
        adapter.hideStatus();
        break;
      case R.id.tvNoPay:
        this.currentStatus = OrderRequestStatus.NO_PAY;
        refresh.beginRefreshing();
        adapter.hideStatus();
        break;
    }
  }

  @OnItemClick(R.id.lvRecords)
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position indexes the adapter's order list directly, and the chosen order is opened in
    // PayDepositActivity by its ID.
    Order order = adapter.getOrder(position);
    startActivity(PayDepositActivity.newOrderIntent(context,order.getOrderId()));
  }

  public void changeTabStatus(View v) {
    // Clicking the already selected tab changes nothing here; selectedTabView is null only if this
    // runs before initViews sets it.
    if (v == selectedTabView) {
      return;
    }
    if (selectedTabView != null) {
      selectedTabView.setSelected(false);
    }
    selectedTabView = v;
    selectedTabView.setSelected(true);
  }

  @Override protected void injectComponent(AppComponent appComponent) {
    // Builds a component around a RecordModule that holds this activity and injects the presenter
    // field.
    DaggerRecordComponent.builder().appComponent(appComponent).recordModule(new RecordModule(this)).build().injectRecordActivity(this);
  }

  @Override public void initViews() {
    // The presenter is attached before any refresh can start, since resumes and tab clicks both
    // lead to presenter calls.
    presenter.attachActivity(this, this);
    tvTitle.setText(R.string.sliding_menu_button_record);
    adapter = new ItemRecordAdapter(context, new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Each cancel button in the adapter carries its Order as the view tag; the presenter
        // reports the outcome through showCancelSuccess or showError(Throwable).
        Order order = (Order) v.getTag();
        presenter.cancelOrderById(order.getOrderId());
      }
    });
    lvRecords.setAdapter(adapter);
    initRefreshLayout();
    // The All tab starts selected, so the first tab click has a previous tab to deselect.
    selectedTabView = findViewById(R.id.tvAll);
    selectedTabView.setSelected(true);

    // Any event on these three channels sets needsReload whatever Boolean it carries; the reload
    // itself happens in onResume.
    loverPaySubscription = RxBus.getInstance().observe(Boolean.class, EventConstants.LOVER_PAY_CHANCE_EVENT)
        .subscribe(new Action1<Object>() {
          @Override public void call(Object object) {
            markNeedsReload((Boolean) object);
          }

          public void markNeedsReload(Boolean object) {
            needsReload = true;
          }
        });

    depositPaySubscription = RxBus.getInstance().observe(Boolean.class, EventConstants.CONCERT_PAY_DEPOSIT_EVENT)
        .subscribe(new Action1<Object>() {
          @Override public void call(Object object) {
            markNeedsReload((Boolean) object);
          }

          public void markNeedsReload(Boolean object) {
            needsReload = true;
          }
        });

    ticketSubscription = RxBus.getInstance().observe(Boolean.class, EventConstants.CONCERT_TICKET_EVENT)
        .subscribe(new Action1<Object>() {
          @Override public void call(Object object) {
            markNeedsReload((Boolean) object);
          }

          public void markNeedsReload(Boolean object) {
            needsReload = true;
          }
        });
  }

  @Override protected void onResume() {
    super.onResume();
    // needsReload starts true, so the first resume loads the list; it is cleared before
    // beginRefreshing, so later resumes skip the reload until another payment event arrives.
    if (needsReload) {
      needsReload = false;
      refresh.beginRefreshing();
    }
  }

  private void initRefreshLayout() {
    refresh.setDelegate(this);
    refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
  }

  @Override public
  int getLayoutId() {
    return R.layout.activity_record;
  }

  @Override
  public void showOrders(
      final List<Order> orders, boolean isReset) {
    // isReset replaces the list, as after a refresh; otherwise the page is appended, as after
    // load-more. A null page adds nothing, but the list is still redrawn, so a reset with null
    // leaves it empty.
    if (isReset) {
      adapter.getOrders().clear();
    }
    if (orders != null) {
      adapter.getOrders().addAll(orders);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onDestroy() {
    // Unsubscribing stops the bus from calling back into this activity after it is destroyed.
    SubscriptionUtils.unsubscribe(ticketSubscription);
    SubscriptionUtils.unsubscribe(depositPaySubscription);
    SubscriptionUtils.unsubscribe(loverPaySubscription);

    presenter.cancel();
    super.onDestroy();
  }

  @Override
  public void showError(Throwable throwable, boolean pullToRefresh) {
    // List-load failures and cancel failures (showError(Throwable)) differ only in the message
    // shown over lltRecord.
    CommThrowManager.showError(throwable, lltRecord, getString(R.string.load_fail));
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    // true ends the pull-down refresh indicator and false ends the load-more indicator.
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

  @Override
  public void showEmpty() {
    ToastUtils.show(lltRecord, "您还没有相关的订单记录");
    // Clears rows left from an earlier tab or page, so an empty result shows an empty list.
    adapter.getOrders().clear();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showCancelSuccess() {
    ToastUtils.show(lltRecord, getString(R.string.cancel_success));
    // Reloads the current tab from its first page after a cancel.
    refresh.beginRefreshing();
  }

  @Override
  public void showError(Throwable throwable) {
    CommThrowManager.showError(throwable, lltRecord, getString(R.string.cancel_fail));
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // The load-more footer is hidden during the reload, and setLoadingMore decides whether it
    // shows again.
    refresh.setIsShowLoadingMoreView(false);
    presenter.refresh(currentStatus);
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Loads the next page for the current tab.
    presenter.loadMore(currentStatus);
    return false;
  }

  public static Intent newIntent(Context context) {
    return new Intent(context, RecordActivity.class);
  }

}
