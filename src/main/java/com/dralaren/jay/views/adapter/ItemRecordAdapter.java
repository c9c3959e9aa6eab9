/*
 * Shows a list of Order records; each row has a title, a number, a status name, a total price, a
 * nested list of sub-info entries and a cancel control. getView inflates a row once and keeps its
 * ViewHolder, with the holder's own ItemOrderContentAdapter, in the view tag. bindItem then
 * refills that holder for the order at the position. Callers fill the list returned by getOrders
 * and must trigger notifyDataSetChanged themselves. showStatus and hideStatus only affect rows
 * bound after the call.
 */
package com.dralaren.jay.views.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Order;
import com.dralaren.jay.views.views.ScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ItemRecordAdapter extends BaseAdapter {

    /**
     * The list handed out by getOrders is this same object, so caller edits change what the list
     * shows once it is notified.
     */
    private List<Order> orders = new ArrayList<Order>();
    /**
     * Status labels indexed by the order's status code, loaded from R.array.order_status in the
     * constructor.
     */
    private String[] statusNames = null;
    /**
     * Read on every bind, so rows already on screen keep their old visibility until they are bound
     * again.
     */
    private boolean statusVisible = true;
    private Context context;
    private LayoutInflater inflater;
    /**
     * A single listener is shared by the cancel control of every row.
     */
    private View.OnClickListener clickListener;

    public ItemRecordAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        statusNames = context.getResources().getStringArray(R.array.order_status);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    public List<Order> getOrders() {
        return orders;
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    public Order getOrder(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an order when the list changes.
        return position;
    }

    public void showStatus() {
        statusVisible = true;
    }

    public void hideStatus() {
        statusVisible = false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout params declared on the row's root element
            // are not applied.
            convertView = inflater.inflate(R.layout.item_record, null);
            ViewHolder holder = new ViewHolder(convertView);
            // Each row gets its own content adapter, created once here and reused whenever the row
            // is recycled.
            holder.contentAdapter = new ItemOrderContentAdapter(context);
            // The nested list takes no clicks and no focus, which leaves both to the outer list
            // row.
            holder.lvOrderContent.setClickable(false);
            holder.lvOrderContent.setAdapter(holder.contentAdapter);
            holder.lvOrderContent.setEnabled(false);
            holder.lvOrderContent.setFocusable(false);
            // The listener finds out which order was meant through the tag that bindItem sets on
            // this view.
            holder.tvCancelOrder.setOnClickListener(clickListener);
            convertView.setTag(holder);
        }

        // Runs for new and recycled rows alike, so bindItem must set every field and not rely on
        // leftover values.
        bindItem(getOrder(position), (ViewHolder) convertView.getTag());

        return convertView;
    }

    private void bindItem(Order order, ViewHolder holder) {
        holder.tvOrderName.setText(order.getOrderTitle());
        holder.tvOrderNumber.setText(context.getString(R.string.order_number, order.getOrderNum()));

        // Cleared first so a recycled row drops the previous order's entries; a null sub-info list
        // leaves the nested list empty.
        holder.contentAdapter.getSubInfos().clear();
        if (order.getSubInfo() != null) {
            holder.contentAdapter.getSubInfos().addAll(order.getSubInfo());
        }

        holder.contentAdapter.notifyDataSetChanged();

        // Codes outside 0..length-1 get an empty label. With 3 names, code 2 shows statusNames[2],
        // while 3 or -1 shows "".
        holder.tvStatus.setText(
                (order.getOrderStatus() >= 0 && order.getOrderStatus() <= statusNames.length - 1) ?
                        statusNames[order.getOrderStatus()] : "");
        holder.tvStatus.setVisibility(statusVisible ? View.VISIBLE : View.GONE);

        // The total is turned into a string with + "", put into the order_total_price format, and
        // the result is parsed as HTML.
        holder.tvTotalPrice.setText(Html.fromHtml(context.getString(R.string.order_total_price, order.getOrderTotalMoney() + "")));
        // The tag is refreshed on every bind, so a recycled row reports its current order and not
        // the previous one.
        holder.tvCancelOrder.setTag(order);
        // Only status 0 shows the cancel control. INVISIBLE, unlike GONE, keeps the control's
        // space in the row.
        holder.tvCancelOrder.setVisibility(order.getOrderStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Holds one row's views, which ButterKnife fills through the generated ViewHolder_ViewBinding.
     * contentAdapter is not bound; getView sets it.
     */
    static class ViewHolder {
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvOrderName)
        TextView tvOrderName;
        @BindView(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.lvOrderContent)
        ScrollListView lvOrderContent;
        @BindView(R.id.tvTotalPrice)
        TextView tvTotalPrice;
        @BindView(R.id.tvCancelOrder)
        TextView tvCancelOrder;

        ItemOrderContentAdapter contentAdapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
