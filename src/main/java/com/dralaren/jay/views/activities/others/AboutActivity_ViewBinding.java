/*
 * Binds the version TextView onto AboutActivity after the superclass binds the toolbar views, and
 * sets it back to null on unbind.
 */
package com.dralaren.jay.views.activities.others;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends ToolbarActivity_ViewBinding<T> {
  public AboutActivity_ViewBinding(T activity, Finder finder, Object source) {
    super(activity, finder, source);

    activity.tvVersion = finder.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override public void unbind() {
    // Read before super.unbind() so the field can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.tvVersion = null;
  }
}
