/*
 * Connects ButterKnife's binding call for ItemOnlineAskAdapter.ViewHolder to its binding class by
 * returning a new ItemOnlineAskAdapter$ViewHolder_ViewBinding for the given target and source.
 */
package com.dralaren.jay.views.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemOnlineAskAdapter$ViewHolder_ViewBinder implements ViewBinder<ItemOnlineAskAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ItemOnlineAskAdapter.ViewHolder target, Object source) {
    return new ItemOnlineAskAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
