/*
 * Fills the option text, selection icon and option letter fields of an
 * ItemRealFansOptionAdapter.ViewHolder through lookups by resource id, which fail on a missing or
 * mistyped view. unbind sets all three back to null and drops the target.
 */
package com.dralaren.jay.views.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

public class ItemRealFansOptionAdapter$ViewHolder_ViewBinding<T extends ItemRealFansOptionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ItemRealFansOptionAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvOption = finder.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.ivSelect = finder.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvOptionTitle = finder.findRequiredViewAsType(source, R.id.tvOptionTitle, "field 'tvOptionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once the target has been dropped, any further unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvOption = null;
    target.ivSelect = null;
    target.tvOptionTitle = null;

    this.target = null;
  }
}
