/*
 * Fills an ItemRecordAdapter.ViewHolder's six view fields from the row layout and empties them
 * again on unbind. The constructor looks up each id in source through the Finder. unbind may run
 * only once: a second call finds target already null and throws.
 */
package com.dralaren.jay.views.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.views.ScrollListView;

public class ItemRecordAdapter$ViewHolder_ViewBinding<T extends ItemRecordAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ItemRecordAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // The quoted field name is the text ButterKnife puts in its error when the id is missing or
    // the view has another type.
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvOrderName = finder.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.lvOrderContent = finder.findRequiredViewAsType(source, R.id.lvOrderContent, "field 'lvOrderContent'", ScrollListView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvCancelOrder = finder.findRequiredViewAsType(source, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvStatus = null;
    target.tvOrderName = null;
    target.tvOrderNumber = null;
    target.lvOrderContent = null;
    target.tvTotalPrice = null;
    target.tvCancelOrder = null;
    // target is cleared last, so a repeated unbind fails the null check above instead of nulling
    // fields twice.
    this.target = null;
  }
}
