/*
 * Gives ButterKnife the binding for ItemTestRankingAdapter.ViewHolder: bind returns a
 * ViewHolder_ViewBinding that finds the holder's views in source and can later clear them.
 */
package com.dralaren.jay.views.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemTestRankingAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ItemTestRankingAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ItemTestRankingAdapter.ViewHolder target, Object source)
  {
    return new ItemTestRankingAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
