/*
 * Creates the binding that fills an ItemAddressAdapter.ViewHolder's view fields from the given
 * source view.
 */
package com.dralaren.jay.views.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ItemAddressAdapter$ViewHolder_ViewBinder implements ViewBinder<ItemAddressAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ItemAddressAdapter.ViewHolder target, Object source) {
    return new ItemAddressAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
