/*
 * Binds the fan rule fragment's two text views and clears them on unbind. With no superclass
 * binding, it keeps the target itself.
 */
package com.dralaren.jay.views.activities.concert;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

// Generated code from Butter Knife. Do not modify!
public class LoverIntroduceFragment_ViewBinding<T extends LoverIntroduceFragment> implements Unbinder {
  protected T target;

  public LoverIntroduceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvLimitTime = finder.findRequiredViewAsType(source, R.id.tvLimitTime, "field 'tvLimitTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbinding already happened, so a repeat call fails with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEndTime = null;
    target.tvLimitTime = null;

    // Clearing the target is what lets a later unbind reach the check above.
    this.target = null;
  }
}
