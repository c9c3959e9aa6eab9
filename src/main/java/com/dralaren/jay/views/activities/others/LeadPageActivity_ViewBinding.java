/*
 * Binds LeadPageActivity's pager, dot container and enter button as a standalone Unbinder with no
 * superclass binding, and sends enter-button clicks to the activity's onClick. The activity
 * reference also marks the binding as live: unbind clears the views and the listener, then sets it
 * to null.
 */
package com.dralaren.jay.views.activities.others;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

public class LeadPageActivity_ViewBinding<T extends LeadPageActivity> implements Unbinder {
  protected T activity;

  private View intoButtonView;

  public LeadPageActivity_ViewBinding(T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    activity.lltPoints = finder.findRequiredViewAsType(source, R.id.lltPoints, "field 'lltPoints'", LinearLayout.class);
    View view = finder.findRequiredView(source, R.id.btnInto, "field 'btnInto' and method 'onClick'");
    activity.btnInto = finder.castView(view, R.id.btnInto, "field 'btnInto'", Button.class);
    intoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    T target = activity;
    // A second unbind finds activity already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.lltPoints = null;
    target.btnInto = null;

    intoButtonView.setOnClickListener(null);
    intoButtonView = null;

    // Cleared last, so the check above catches a repeat call.
    this.activity = null;
  }
}
