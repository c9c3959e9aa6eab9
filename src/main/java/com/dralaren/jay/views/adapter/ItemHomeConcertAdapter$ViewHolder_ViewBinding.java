/*
 * Fills the picture, label and content-container fields of an ItemHomeConcertAdapter.ViewHolder by
 * id from a row view, and nulls them again on unbind(), which may run only once.
 */
package com.dralaren.jay.views.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.flyco.labelview.LabelView;

public class ItemHomeConcertAdapter$ViewHolder_ViewBinding<T extends ItemHomeConcertAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ItemHomeConcertAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivConcert = finder.findRequiredViewAsType(source, R.id.ivConcert, "field 'ivConcert'", ImageView.class);
    target.labelView = finder.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LabelView.class);
    target.rltContent = finder.findRequiredViewAsType(source, R.id.rltContent, "field 'rltContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivConcert = null;
    target.labelView = null;
    target.rltContent = null;

    this.target = null;
  }
}
