/*
 * Gives ButterKnife the binding for ItemRecordAdapter.ViewHolder: bind returns a
 * ViewHolder_ViewBinding that finds the holder's views in source and can later clear them.
 */
package com.dralaren.jay.views.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemRecordAdapter$ViewHolder_ViewBinder
  implements ViewBinder<ItemRecordAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, ItemRecordAdapter.ViewHolder target, Object source)
  {
    return new ItemRecordAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
