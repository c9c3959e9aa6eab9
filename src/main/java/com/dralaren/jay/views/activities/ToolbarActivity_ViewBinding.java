/*
 * Generated ButterKnife binding that looks up the four title-bar views by id in the source,
 * assigns them to the target's fields, and clears them on unbind.
 */
package com.dralaren.jay.views.activities;

import android.support.annotation.CallSuper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

// Generated code from Butter Knife. Do not modify!
public class ToolbarActivity_ViewBinding<T extends ToolbarActivity> implements Unbinder {
  protected T target;

  public ToolbarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or has another view
    // type, so every subclass layout must include all four views.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvActionTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tvActionRight, "field 'tvRight'", TextView.class);
    target.btnMore = finder.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnMore = null;

    this.target = null;
  }
}
