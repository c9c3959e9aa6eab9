/*
 * Fills the price and item-name fields of an ItemOrderContentAdapter.ViewHolder through lookups by
 * resource id, which fail on a missing or mistyped view. unbind clears both fields and drops the
 * target.
 */
package com.dralaren.jay.views.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

public class ItemOrderContentAdapter$ViewHolder_ViewBinding<T extends ItemOrderContentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ItemOrderContentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvItemName = finder.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvPrice = null;
    target.tvItemName = null;

    this.target = null;
  }
}
