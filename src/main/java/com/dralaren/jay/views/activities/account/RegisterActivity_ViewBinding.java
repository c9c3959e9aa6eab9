/*
 * Connects RegisterActivity to its layout. The constructor looks up the title, phone, code,
 * send-code button and parent layout by id and stores them in the activity's fields. It puts
 * debouncing listeners on the send-code and next buttons, and both call onClick(View), so the
 * activity tells them apart by the view's id. unbind clears those fields and listeners after the
 * superclass unbind.
 */
package com.dralaren.jay.views.activities.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * Held only so unbind can detach its listener, because btn_next has no field on the activity.
   */
  private View nextView;

  private View sendCodeView;

  public RegisterActivity_ViewBinding(final T activity, Finder finder, Object source) {
    super(activity, finder, source);

    activity.tvActionTitle = finder.findRequiredViewAsType(source, R.id.tvActionTitle, "field 'tvActionTitle'", TextView.class);
    activity.etPhone = finder.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    activity.etCode = finder.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    View view;
    // Looked up once as a plain View, then cast for the activity field and kept uncast for the
    // listener.
    view = finder.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onClick'");
    activity.btnSendCode = finder.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, since onClick switches on its id to choose between sending a
        // code and verifying.
        activity.onClick(v);
      }
    });
    activity.lltRegisterParent = finder.findRequiredViewAsType(source, R.id.lltRegisterParent, "field 'lltRegisterParent'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T activity = this.target;

    super.unbind();

    activity.tvActionTitle = null;
    activity.etPhone = null;
    activity.etCode = null;
    activity.btnSendCode = null;
    activity.lltRegisterParent = null;

    // Detaching drops each listener's captured reference to the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
