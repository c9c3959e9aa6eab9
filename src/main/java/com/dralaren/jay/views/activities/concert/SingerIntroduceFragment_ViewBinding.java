/*
 * Binds the fragment's single rule TextView from the source view and clears it again on unbind.
 */
package com.dralaren.jay.views.activities.concert;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

public class SingerIntroduceFragment_ViewBinding<T extends SingerIntroduceFragment> implements Unbinder {
  protected T target;

  public SingerIntroduceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvSingerRule1 = finder.findRequiredViewAsType(source, R.id.tvSingerRule1, "field 'tvSingerRule1'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSingerRule1 = null;

    this.target = null;
  }
}
