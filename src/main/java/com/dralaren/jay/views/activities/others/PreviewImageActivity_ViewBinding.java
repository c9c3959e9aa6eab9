/*
 * Binds PreviewImageActivity's image view and preview layout after the base class binds the
 * toolbar views, and clears them again on unbind. findRequiredViewAsType throws if the layout
 * lacks either id or the view there has the wrong type.
 */
package com.dralaren.jay.views.activities.others;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class PreviewImageActivity_ViewBinding<T extends PreviewImageActivity> extends ToolbarActivity_ViewBinding<T> {
  public PreviewImageActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.ivImage = finder.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.lltPreview = finder.findRequiredViewAsType(source, R.id.lltPreview, "field 'lltPreview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind releases the binding's reference, so the two fields
    // can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.ivImage = null;
    target.lltPreview = null;
  }
}
