/*
 * Connects a PasswordActivity to its layout. The constructor looks up five required views by id
 * and stores them in the activity's fields. It then puts a debouncing click listener on the finish
 * button, which calls the activity's no-argument onClick. unbind undoes this after calling the
 * superclass unbind: it clears the same fields and removes the listener.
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

public class PasswordActivity_ViewBinding<T extends PasswordActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the finish button's listener, because the activity has no field
   * for that button.
   */
  private View finishView;

  public PasswordActivity_ViewBinding(final T activity, Finder finder, Object source) {
    // findRequiredViewAsType fails straight away when an id is missing from the layout or the view
    // has a different type, so a layout change shows up at bind time.
    super(activity, finder, source);

    activity.tvActionTitle = finder.findRequiredViewAsType(source, R.id.tvActionTitle, "field 'tvActionTitle'", TextView.class);
    activity.lltPasswordParent = finder.findRequiredViewAsType(source, R.id.lltPasswordParent, "field 'lltPasswordParent'", LinearLayout.class);
    activity.tvPhone = finder.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    activity.etPassword = finder.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    activity.etPasswordAgain = finder.findRequiredViewAsType(source, R.id.etPasswordAgain, "field 'etPasswordAgain'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btnFinish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T activity = this.target;

    super.unbind();

    activity.tvActionTitle = null;
    activity.lltPasswordParent = null;
    activity.tvPhone = null;
    activity.etPassword = null;
    activity.etPasswordAgain = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
