/*
 * Connects ButterKnife's binding call for ItemOrderContentAdapter.ViewHolder to its binding class
 * by returning a new ItemOrderContentAdapter$ViewHolder_ViewBinding for the given target and
 * source.
 */
package com.dralaren.jay.views.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemOrderContentAdapter$ViewHolder_ViewBinder implements ViewBinder<ItemOrderContentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ItemOrderContentAdapter.ViewHolder target, Object source) {
    return new ItemOrderContentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
