/*
 * Fills the seven view fields of an ItemAddressAdapter.ViewHolder by id from a row view, and
 * clears them again on unbind. The target is held until unbind(), and unbind() may run only once.
 */
package com.dralaren.jay.views.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.views.SwipeListLayout;

public class ItemAddressAdapter$ViewHolder_ViewBinding<T extends ItemAddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ItemAddressAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the row layout lacks the id or the view has a different type.
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvZipCode = finder.findRequiredViewAsType(source, R.id.tvZipCode, "field 'tvZipCode'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.lltItem = finder.findRequiredViewAsType(source, R.id.lltItem, "field 'lltItem'", LinearLayout.class);
    target.ivSelected = finder.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.sllAddress = finder.findRequiredViewAsType(source, R.id.sllAddress, "field 'sllAddress'", SwipeListLayout.class);
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfo = null;
    target.tvZipCode = null;
    target.tvAddress = null;
    target.lltItem = null;
    target.ivSelected = null;
    target.sllAddress = null;
    target.tvDelete = null;

    this.target = null;
  }
}
