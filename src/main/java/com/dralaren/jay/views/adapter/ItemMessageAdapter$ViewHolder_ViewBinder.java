/*
 * Connects ButterKnife's binding call for ItemMessageAdapter.ViewHolder to its binding class by
 * returning a new ItemMessageAdapter$ViewHolder_ViewBinding for the given target and source.
 */
package com.dralaren.jay.views.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemMessageAdapter$ViewHolder_ViewBinder implements ViewBinder<ItemMessageAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ItemMessageAdapter.ViewHolder target, Object source) {
    return new ItemMessageAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
