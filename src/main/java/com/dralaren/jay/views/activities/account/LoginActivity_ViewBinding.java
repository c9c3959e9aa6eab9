/*
 * Looks up LoginActivity's views in the given source and assigns them to the activity's fields.
 * Clicks on the login, find and toolbar-right views all go to LoginActivity.onClick, which tells
 * them apart by view id. The three clickable views are kept here so that unbind can remove their
 * listeners and drop every reference.
 */
package com.dralaren.jay.views.activities.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends ToolbarActivity_ViewBinding<T> {
  private View tvActionRightView;
  private View btnFindView;
  private View btnLoginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    // super binds the shared ToolbarActivity views before this page's own.
    super(target, finder, source);

    target.tvActionTitle = finder.findRequiredViewAsType(source, R.id.tvActionTitle, "field 'tvActionTitle'", TextView.class);
    View view;
    // tvActionRight is both a field and a click source. It is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = finder.findRequiredView(source, R.id.tvActionRight, "field 'tvActionRight' and method 'onClick'");
    target.tvActionRight = finder.castView(view, R.id.tvActionRight, "field 'tvActionRight'", TextView.class);
    tvActionRightView = view;
    // Each listener is a DebouncingOnClickListener, which guards against rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.lltLogin = finder.findRequiredViewAsType(source, R.id.lltLogin, "field 'lltLogin'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_find, "method 'onClick'");
    btnFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so this class can still null the
    // activity's fields afterwards.
    T target = this.target;

    super.unbind();
    target.tvActionTitle = null;
    target.tvActionRight = null;
    target.etPhone = null;
    target.etPassword = null;
    target.lltLogin = null;

    tvActionRightView.setOnClickListener(null);
    tvActionRightView = null;
    btnFindView.setOnClickListener(null);
    btnFindView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
