/*
 * Binds the fragment's option ListView from the source view and clears it on unbind.
 */
package com.dralaren.jay.views.activities.fans;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

public class RealFansSubjectFragment_ViewBinding<T extends RealFansSubjectFragment> implements Unbinder {
  protected T target;

  public RealFansSubjectFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvSubjects = finder.findRequiredViewAsType(source, R.id.lvSubjects, "field 'lvSubjects'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvSubjects = null;

    this.target = null;
  }
}
