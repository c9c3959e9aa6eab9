/*
 * Fills the seven view fields of an ItemMessageAdapter.ViewHolder from a row view and clears them
 * again on request. The constructor looks up each field by its resource id in the source through
 * the Finder. unbind sets every one of those fields back to null and drops the held target, so one
 * instance binds once and unbinds once.
 */
package com.dralaren.jay.views.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.views.SwipeListLayout;

public class ItemMessageAdapter$ViewHolder_ViewBinding<T extends ItemMessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ItemMessageAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.sllMessage = finder.findRequiredViewAsType(source, R.id.sllMessage, "field 'sllMessage'", SwipeListLayout.class);
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.lltItem = finder.findRequiredViewAsType(source, R.id.lltItem, "field 'lltItem'", LinearLayout.class);
    target.lltRectangle = finder.findRequiredViewAsType(source, R.id.lltRectangle, "field 'lltRectangle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.sllMessage = null;
    target.tvDelete = null;
    target.lltItem = null;
    target.lltRectangle = null;

    this.target = null;
  }
}
