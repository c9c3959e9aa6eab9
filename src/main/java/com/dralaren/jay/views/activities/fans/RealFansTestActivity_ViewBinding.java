/*
 * Looks up the activity's views by id in the source and assigns them to its fields after the
 * parent binding has run. It also wires the submit button to onClick through a debouncing
 * listener. unbind reverses this: the parent unbinds first, then each field is set to null and the
 * click listener is removed.
 */
package com.dralaren.jay.views.activities.fans;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class RealFansTestActivity_ViewBinding<T extends RealFansTestActivity> extends ToolbarActivity_ViewBinding<T> {

  private View submitView;

  public RealFansTestActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
    target.tvSubjectCount = finder.findRequiredViewAsType(source, R.id.tvSubjectCount, "field 'tvSubjectCount'", TextView.class);
    target.tvTestTimer = finder.findRequiredViewAsType(source, R.id.tvTestTimer, "field 'tvTestTimer'", TextView.class);
    target.rltTop = finder.findRequiredViewAsType(source, R.id.rltTop, "field 'rltTop'", RelativeLayout.class);
    // The button is looked up once and then cast, because the same view needs both the field and
    // the listener. A required lookup throws if the id is missing from the layout.
    View view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener drops repeated rapid clicks, which adds to the button disabling done
    // in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.fltSubjects = finder.findRequiredViewAsType(source, R.id.fltSubjects, "field 'fltSubjects'", FrameLayout.class);
    target.lltTest = finder.findRequiredViewAsType(source, R.id.lltTest, "field 'lltTest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so the fields can still be cleared if super.unbind resets
    // this.target.
    T target = this.target;
    super.unbind();
    target.tvSubjectCount = null;
    target.tvTestTimer = null;
    target.rltTop = null;
    target.btnSubmit = null;
    target.fltSubjects = null;
    target.lltTest = null;
    // The listener is removed so the button no longer refers back to the activity after unbinding.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
