/*
 * Lists the sub-items of an Order, each as a name and a price. getView reuses the recycled row's
 * ViewHolder when one is given and binds the SubInfoBean at that position. Rows are read from
 * subInfos, which callers fill through getSubInfos.
 */
package com.dralaren.jay.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.Order;

import java.util.ArrayList;
import java.util.List;

public class ItemOrderContentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, and nothing in this class adds to it, so the list shows no rows until a caller
     * fills it through getSubInfos.
     */
    private List<Order.SubInfoBean> subInfos = new ArrayList<>();

    public ItemOrderContentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<Order.SubInfoBean> getSubInfos() {
        return subInfos;
    }

    @Override
    public int getCount() {
        return subInfos.size();
    }

    public Order.SubInfoBean getSubInfo(int i) {
        return subInfos.get(i);
    }

    @Override
    public Object getItem(int i) {
        return getSubInfo(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when sub-items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_order_content, null);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        }
        bindSubInfo(getSubInfo(i), (ViewHolder) view.getTag());
        return view;
    }

    private void bindSubInfo(Order.SubInfoBean subInfo, ViewHolder holder) {
        // The money value becomes text by string concatenation and is placed into the money_unit
        // format string, so a value's default text form, such as 12.5 or 30, fills that template.
        holder.tvPrice.setText(context.getString(R.string.money_unit, subInfo.getSubMoney() + ""));
        holder.tvItemName.setText(subInfo.getSubTitle());
    }

    static class ViewHolder {
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvItemName)
        TextView tvItemName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
