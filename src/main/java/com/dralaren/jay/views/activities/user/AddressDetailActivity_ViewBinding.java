/*
 * Binds the address-detail screen's views to the activity's fields and sends clicks on the action
 * text and the province field to the activity's onClick. The constructor runs the parent binding
 * first, then looks up each required view by id and assigns it to the target. The two clickable
 * views are also kept in this object's fields. unbind nulls the target's fields and then uses
 * those saved views to detach their listeners, so it relies on the constructor having run.
 */
package com.dralaren.jay.views.activities.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class AddressDetailActivity_ViewBinding<T extends AddressDetailActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener from this view; the target's own field is
   * cleared separately.
   */
  private View tvActionRightView;

  private View etProvincesView;

  public AddressDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // One lookup serves both jobs: the found view is cast into the target's field and also reused
    // through the local variable to attach the listener.
    target.tvActionRight = finder.castView(view = finder.findRequiredView(source, R.id.tvActionRight, "field 'tvActionRight' and method 'onClick'"), R.id.tvActionRight, "field 'tvActionRight'", TextView.class);
    tvActionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.lltAddressDetail = finder.findRequiredViewAsType(source, R.id.lltAddressDetail, "field 'lltAddressDetail'", LinearLayout.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etProvinces = finder.castView(view = finder.findRequiredView(source, R.id.etProvinces, "field 'etProvinces' and method 'onClick'"), R.id.etProvinces, "field 'etProvinces'", TextView.class);
    etProvincesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.etAddress = finder.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = finder.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.cbDefault = finder.findRequiredViewAsType(source, R.id.cbDefault, "field 'cbDefault'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is copied to a local before the parent unbinds, so the fields below can still be
    // cleared on it.
    super.unbind();

    target.tvActionRight = null;
    target.lltAddressDetail = null;
    target.etName = null;
    target.etProvinces = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etEmail = null;
    target.cbDefault = null;

    // Listeners are detached only from the two views that got one in the constructor.
    tvActionRightView.setOnClickListener(null);
    tvActionRightView = null;
    etProvincesView.setOnClickListener(null);
    etProvincesView = null;
  }
}
