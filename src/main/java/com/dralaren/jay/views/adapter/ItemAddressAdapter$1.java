package com.dralaren.jay.views.adapter;

import android.view.View;

import com.dralaren.jay.views.views.SwipeListLayout;

class ItemAddressAdapter$1 implements View.OnClickListener {
    final ItemAddressAdapter adapter;
    final ItemAddressAdapter.ViewHolder holder;

    ItemAddressAdapter$1(ItemAddressAdapter adapter, ItemAddressAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Closes the row's swipe before reporting, then passes the clicked view, tagged with its
        // Address, to the delete listener if one is set.
        this.holder.sllAddress.setStatus(SwipeListLayout.Status.Close, true);
        if(adapter.deleteClickListener != null)
            adapter.deleteClickListener.onClick(view);
    }
}
