/*
 * Gives ButterKnife the binding for ShareBottomDialog: bind returns a
 * ShareBottomDialog_ViewBinding that wires the dialog's buttons to its onClick.
 */
package com.dralaren.jay.views.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareBottomDialog_ViewBinder
  implements ViewBinder<ShareBottomDialog>
{
  @Override
  public Unbinder bind(Finder finder, ShareBottomDialog target, Object source)
  {
    return new ShareBottomDialog_ViewBinding<>(target, finder, source);
  }
}
