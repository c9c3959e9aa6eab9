/*
 * Creates the binding that fills an ItemHomeConcertAdapter.ViewHolder's three view fields from the
 * given source view.
 */
package com.dralaren.jay.views.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemHomeConcertAdapter$ViewHolder_ViewBinder implements ViewBinder<ItemHomeConcertAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ItemHomeConcertAdapter.ViewHolder target, Object source) {
    return new ItemHomeConcertAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
