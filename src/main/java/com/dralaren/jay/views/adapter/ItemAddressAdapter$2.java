package com.dralaren.jay.views.adapter;

import android.view.View;

import com.dralaren.jay.views.views.SwipeListLayout;

class ItemAddressAdapter$2 implements View.OnClickListener {
    final ItemAddressAdapter adapter;
    final ItemAddressAdapter.ViewHolder holder;

    ItemAddressAdapter$2(ItemAddressAdapter adapter, ItemAddressAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // A row tap also closes the swipe, then calls the delete listener with the row view, which
        // is tagged with its position.
        this.holder.sllAddress.setStatus(SwipeListLayout.Status.Close, true);
        if(adapter.deleteClickListener != null)
            adapter.deleteClickListener.onClick(view);
    }
}
