/*
 * Connects ResetPassActivity to its layout. The constructor stores five required views in the
 * activity's fields and attaches a debouncing listener on the finish button that calls the
 * no-argument onClick. unbind calls the superclass unbind, then clears those fields and removes
 * the listener.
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

public class ResetPassActivity_ViewBinding<T extends ResetPassActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the finish button's listener, because the activity has no field
   * for it.
   */
  private View finishView;

  public ResetPassActivity_ViewBinding(final T activity, Finder finder, Object source) {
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
        // The view is not passed, since only the finish button calls this method.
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
