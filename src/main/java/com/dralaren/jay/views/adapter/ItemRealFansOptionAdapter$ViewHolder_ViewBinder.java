/*
 * Connects ButterKnife's binding call for ItemRealFansOptionAdapter.ViewHolder to its binding
 * class by returning a new ItemRealFansOptionAdapter$ViewHolder_ViewBinding for the given target
 * and source.
 */
package com.dralaren.jay.views.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemRealFansOptionAdapter$ViewHolder_ViewBinder implements ViewBinder<ItemRealFansOptionAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ItemRealFansOptionAdapter.ViewHolder target, Object source) {
    return new ItemRealFansOptionAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
