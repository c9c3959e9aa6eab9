/*
 * Adds the rule screen's start button and its end-time and limit-time TextViews to the toolbar
 * bindings from the superclass. Start-button clicks go to target.onClick through a debouncing
 * listener. unbind clears the fields and removes the listener.
 */
package com.dralaren.jay.views.activities.fans;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class RealFanRuleActivity_ViewBinding<T extends RealFanRuleActivity> extends ToolbarActivity_ViewBinding<T> {
  private View btnStartTestView;

  public RealFanRuleActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both.
    view = finder.findRequiredView(source, R.id.btnStartTest, "field 'btnStartTest' and method 'onClick'");
    target.btnStartTest = finder.castView(view, R.id.btnStartTest, "field 'btnStartTest'", Button.class);
    // Stored separately so unbind can still reach the button after target.btnStartTest has been
    // nulled.
    btnStartTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The click is forwarded without the view because onClick takes no arguments.
        target.onClick();
      }
    });
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvLimitTime = finder.findRequiredViewAsType(source, R.id.tvLimitTime, "field 'tvLimitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the target's fields can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.btnStartTest = null;
    target.tvEndTime = null;
    target.tvLimitTime = null;

    btnStartTestView.setOnClickListener(null);
    btnStartTestView = null;
  }
}
