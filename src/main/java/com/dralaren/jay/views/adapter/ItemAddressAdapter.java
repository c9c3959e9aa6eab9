/*
 * List adapter for address rows, each with a swipe-to-reveal delete button. getView inflates a row
 * once, binds a ViewHolder to it and attaches the delete, swipe and row-tap listeners, then
 * bindViewHolder fills the row from the Address at that position on every call, including for
 * recycled rows. The adapter keeps a set of swipe layouts that are open, and opening a row's swipe
 * closes the other rows' swipes. Taps on the delete button and on the row both close that row's
 * swipe and then go to the single click listener passed in, which tells them apart by the view's
 * tag type: the delete view's tag is the Address, the row's tag is its Integer position.
 */
package com.dralaren.jay.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Address;
import com.dralaren.jay.views.views.SwipeListLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemAddressAdapter extends BaseAdapter {

    private List<Address> addresses = new ArrayList<>();
    private int selectedPosition = -1;
    private int type = 0;
    /**
     * Holds the swipe layouts that are open; kept up to date by MyOnSlipStatusListener.
     */
    private Set<SwipeListLayout> openLayouts = new HashSet<>();
    private Context context;
    private LayoutInflater inflater;
    View.OnClickListener clickListener;

    public ItemAddressAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    public ItemAddressAdapter(Context context, int type, View.OnClickListener clickListener) {
        this.context = context;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * The list is held as given, not copied, so later changes the caller makes to it show in the
     * list after the next refresh.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }


    public void addAddresses(List<Address> addresses){
        // Only a non-empty list is appended, but notifyDataSetChanged runs in every case.
        if (this.addresses != null && addresses != null && !addresses.isEmpty()) {
            this.addresses.addAll(addresses);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    public Address getAddress(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Listeners are set only here, when a row is created, so recycled rows keep them;
            // anything that changes per position goes through the tags set in bindViewHolder.
            view = inflater.inflate(R.layout.item_address, null);
            final ViewHolder viewHolder = new ViewHolder(view);

            viewHolder.tvDelete.setOnClickListener(new DeleteButtonClickListener(this, viewHolder));

            viewHolder.sllAddress.setOnSwipeStatusListener(new MyOnSlipStatusListener(viewHolder.sllAddress));

            viewHolder.lltItem.setOnClickListener(new RowClickListener(this, viewHolder));

            view.setTag(viewHolder);
        }
        // Runs for new and recycled rows alike, so every field the row shows must be reset here.
        bindViewHolder(position, (ViewHolder) view.getTag());
        return view;
    }

    private void bindViewHolder(int position, ViewHolder holder) {
        Address address = getAddress(position);
        // An address is highlighted only when getIsDefault() returns 1; any other value shows a
        // transparent background and unselected text.
        boolean isSelected = address.getIsDefault() == 1;
        holder.lltItem.setBackgroundColor(context.getResources().getColor(isSelected ? R.color.list_selector_color : android.R.color.transparent));
        holder.tvInfo.setSelected(isSelected);
        holder.tvZipCode.setSelected(isSelected);
        holder.tvAddress.setSelected(isSelected);
        holder.tvInfo.setText(address.getName() + " (" + address.getPhone() + ")");
        holder.tvZipCode.setText(address.getEmailCode());
        // For the default address the label is prefixed with a Chinese "default" marker, then
        // province, city and area run together, then a space and the street address.
        holder.tvAddress.setText((address.getIsDefault() == 1 ? "[默认]" : "") + address.getProvince() + address.getCity() + address.getArea() + " " +address.getAddress());
        // The selection icon is hidden on every row; the default address is marked by the
        // background and the prefix instead.
        holder.ivSelected.setVisibility(View.GONE);


        // The click listener gets this view and reads its Address from the tag. The item view
        // carries its position instead.
        holder.tvDelete.setTag(address);
        holder.lltItem.setTag(position);
    }

    public Set<SwipeListLayout> getOpenLayouts() {
        return openLayouts;
    }

    /**
     * Tracks one row's swipe layout so that only one row stays swiped open at a time.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {
        private SwipeListLayout swipeLayout;

        public MyOnSlipStatusListener(SwipeListLayout swipeLayout) {
            this.swipeLayout = swipeLayout;
        }

        @Override
        public void onSwipeStart() {

        }

        @Override
        public void onSwipeEnd() {

        }

        @Override
        public void onSwipeStatusChanged(SwipeListLayout.Status status) {
            // When this row opens, every other open layout is told to close with animation and is
            // removed from the set before this one is added.
            if (status == SwipeListLayout.Status.Open) {
                //有"密友" 打开时，更新状态。
                if (openLayouts.size() > 0) {
                    for (SwipeListLayout s : openLayouts) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        openLayouts.remove(s);
                    }
                }
                openLayouts.add(swipeLayout);
            } else {
                // On any status other than Open, this layout leaves the set if it is there.
                if (openLayouts.contains(swipeLayout)) {
                    openLayouts.remove(swipeLayout);
                }
            }
        }
    }

    /**
     * Click listener of the row's delete button.
     */
    static class DeleteButtonClickListener implements View.OnClickListener {
        final ItemAddressAdapter adapter;
        final ItemAddressAdapter.ViewHolder holder;

        DeleteButtonClickListener(ItemAddressAdapter adapter, ItemAddressAdapter.ViewHolder viewHolder) {
            this.adapter = adapter;
            this.holder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            // Closes the row's swipe before reporting, then passes the clicked view, tagged with its
            // Address, to the click listener if one is set.
            this.holder.sllAddress.setStatus(SwipeListLayout.Status.Close, true);
            if(adapter.clickListener != null)
                adapter.clickListener.onClick(view);
        }
    }

    /**
     * Click listener of the row itself.
     */
    static class RowClickListener implements View.OnClickListener {
        final ItemAddressAdapter adapter;
        final ItemAddressAdapter.ViewHolder holder;

        RowClickListener(ItemAddressAdapter adapter, ItemAddressAdapter.ViewHolder viewHolder) {
            this.adapter = adapter;
            this.holder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            // A row tap also closes the swipe, then calls the click listener with the row view, which
            // is tagged with its position.
            this.holder.sllAddress.setStatus(SwipeListLayout.Status.Close, true);
            if(adapter.clickListener != null)
                adapter.clickListener.onClick(view);
        }
    }

    /**
     * Rows share one ViewHolder, created in getView and stored as the row view's tag.
     */
    class ViewHolder {
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvZipCode)
        TextView tvZipCode;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.lltItem)
        LinearLayout lltItem;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.sllAddress)
        SwipeListLayout sllAddress;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
