/*
 * Finds AddressActivity's list, container, add button and refresh layout in source and stores them
 * in the activity's fields, after the parent binding has handled the toolbar views. The add button
 * also gets a debouncing click listener that forwards to the activity's onClick. Each lookup is a
 * required one, so a view missing from the layout fails during construction. unbind clears the
 * four fields and removes the listener again.
 */
package com.dralaren.jay.views.activities.user;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class AddressActivity_ViewBinding<T extends AddressActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btnAddView;

  public AddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.lvAddress = finder.findRequiredViewAsType(source, R.id.lvAddress, "field 'lvAddress'", ListView.class);
    target.lltAddress = finder.findRequiredViewAsType(source, R.id.lltAddress, "field 'lltAddress'", LinearLayout.class);
    // Found as a plain View so that the one reference can be cast into the field and also receive
    // the listener.
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind, so the fields below are cleared on this target
    // whatever the parent does with its own reference.
    AddressActivity target = this.target;

    super.unbind();

    target.lvAddress = null;
    target.lltAddress = null;
    target.btnAdd = null;
    target.refresh = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
