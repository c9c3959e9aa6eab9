/*
 * Lists the user's addresses in either a select mode or a manage mode and sends every change to
 * the injected AddressPresenter. initViews attaches the presenter, sets up the adapter and starts
 * a pull-to-refresh, whose callback asks the presenter for a full reload. The presenter answers
 * through showAddresses, showEmpty or an error method, and each of these ends the refresh. Adding
 * or editing opens AddressDetailActivity for a result, and only a RESULT_OK reply starts another
 * refresh. After a successful delete or a newly set default address, the list reloads.
 */
package com.dralaren.jay.views.activities.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Address;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerAddressComponent;
import com.dralaren.jay.injector.modules.AddressModule;
import com.dralaren.jay.mvp.presenters.AddressPresenter;
import com.dralaren.jay.mvp.views.AddressView;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.adapter.ItemAddressAdapter;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.views.SwipeListLayout;

import icepick.State;

import java.util.List;

import javax.inject.Inject;

public class AddressActivity extends ToolbarActivity implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate, AddressView {

    /**
     * Modes read from EXTRA_TYPE. In select mode a row tap marks the row as selected, and in
     * manage mode it opens the row for editing.
     */
    public static final int SHOW_TYPE_SELECT = 0;
    public static final int SHOW_TYPE_MANAGE = 1;
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SELECT_RESULT = "select_result";
    /**
     * Request codes for AddressDetailActivity; onActivityResult refreshes the list for either one.
     */
    public static final int REQUEST_ADD = 0;
    public static final int REQUEST_EDIT = 1;

    @BindView(R.id.lvAddress)
    ListView lvAddress;
    @BindView(R.id.lltAddress)
    LinearLayout lltAddress;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;

    ItemAddressAdapter adapter;

    /**
     * Starts at -1, which matches neither mode, so a row tap does nothing until initData has read
     * the intent.
     */
    @State
    int showType = -1;

    @Inject
    AddressPresenter presenter;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the address component on top of the app component, and that component fills the
        // @Inject presenter field.
        DaggerAddressComponent.newBuilder().appComponent(appComponent).addressModule(new AddressModule()).build().injectAddressActivity(this);
    }

    @OnClick(R.id.btnAdd)
    @Override
    public void onClick(View v) {
        // Besides btnAdd, this handles the tvDelete and lltItem ids, which come from views that
        // use this activity as their listener; ItemAddressAdapter is handed this activity in
        // initViews. The casts below need a tvDelete view to carry its Address as its tag and an
        // lltItem view to carry its Integer position, or they throw.
        switch (v.getId()) {
            case R.id.btnAdd:
                startActivityForResult(AddressDetailActivity.newIntent(context, AddressDetailActivity.SHOW_TYPE_ADD, null), REQUEST_ADD);
                break;
            case R.id.tvDelete:
                Address addressInfo = (Address) v.getTag();
                // Passes both the id and the default flag; the outcome comes back through
                // showDeleteSuccess or showDeleteError.
                presenter.deleteAddress(addressInfo.getAddressId(), addressInfo.getIsDefault());
                break;
            case R.id.lltItem:
                int position = (int) v.getTag();
                // Manage mode opens the tapped address for editing, while select mode only moves
                // the adapter's selection.
                if (showType == SHOW_TYPE_MANAGE) {
                    startActivityForResult(AddressDetailActivity.newIntent(context, AddressDetailActivity.SHOW_TYPE_EDIT, adapter.getAddress(position)), REQUEST_EDIT);
                } else if (showType == SHOW_TYPE_SELECT) {
                    adapter.setSelectedPosition(position);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen closed without RESULT_OK leaves the list as it is. An OK result from
        // either request reloads it through the refresh delegate.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD:
                    refresh.beginRefreshing();
                    break;
                case REQUEST_EDIT:
                    refresh.beginRefreshing();
                    break;
            }
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvTitle.setText(R.string.activity_address_title);
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to SELECT when the caller gave no type, so a bare intent opens the select
        // mode.
        showType = getIntent().getIntExtra(EXTRA_TYPE, SHOW_TYPE_SELECT);
    }

    /**
     * Builds the intent that initData reads; type should be SHOW_TYPE_SELECT or SHOW_TYPE_MANAGE.
     */
    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    public void initViews() {
        // Attached before beginRefreshing below, because starting a refresh leads to
        // presenter.loadAddresses.
        presenter.attachActivity(this, this);
        adapter = new ItemAddressAdapter(context, this);
        lvAddress.setAdapter(adapter);
        lvAddress.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    // 开始滑动时关闭已展开的条目
                    case SCROLL_STATE_TOUCH_SCROLL:
                        if (adapter.getOpenLayouts().size() > 0) {
                            for (SwipeListLayout layout : adapter.getOpenLayouts()) {
                                layout.setStatus(SwipeListLayout.Status.Close, true);
                                adapter.getOpenLayouts().remove(layout);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // The delegate is set before beginRefreshing, so the first refresh already has
        // onBGARefreshLayoutBeginRefreshing to load the data.
        refresh.setDelegate(this);
        refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        refresh.beginRefreshing();
        // Paging is off: onBGARefreshLayoutBeginLoadingMore returns false and the loading-more
        // view is hidden, so each load requested here is a full reload.
        refresh.setIsShowLoadingMoreView(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the activity is torn down.
        presenter.cancel();
        super.onDestroy();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // true marks a full reload rather than a next page.
        presenter.loadAddresses(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }


    /**
     * isRefresh true replaces the list and false appends to it; a null addList clears on refresh
     * and otherwise changes nothing. btnAdd hides once this batch holds 10 or more: 9 shows it, 10
     * hides it. Only addList is counted, not the adapter's total.
     */
    @Override
    public void showAddresses(List<Address> addList, boolean isRefresh) {
        refresh.endRefreshing();
        if (isRefresh) adapter.getAddresses().clear();
        if (addList != null) adapter.getAddresses().addAll(addList);
        adapter.notifyDataSetChanged();
        btnAdd.setVisibility((addList == null || addList.size() < 10) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        // Clears rows from an earlier load, so an emptied list no longer shows addresses that are
        // gone.
        adapter.getAddresses().clear();
        adapter.notifyDataSetChanged();
        refresh.endRefreshing();
        ToastUtils.show(lltAddress, "暂无地址");
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // The refresh indicator stops on failure too, and the rows already shown stay on screen.
        refresh.endRefreshing();
        CommThrowManager.showError(e, lltAddress, "刷新失败");
    }

    /**
     * Reloads the whole list once the default address is set.
     */
    @Override
    public void onDefaultAddressSet() {
        presenter.loadAddresses(true);
    }

    @Override
    public void showError(Throwable e) {
        // Reports a failure to set the default address. Unlike the refresh error, it leaves the
        // refresh indicator alone.
        CommThrowManager.showError(e, lltAddress, "默认地址设置失败");
    }

    @Override
    public void showDeleteSuccess() {
        ToastUtils.show(lltAddress, "删除成功");
        // Reloads the whole list so that the deleted row disappears.
        presenter.loadAddresses(true);
    }

    @Override
    public void showDeleteError(Throwable e) {
        CommThrowManager.showError(e, lltAddress, "删除地址失败");
    }
}
