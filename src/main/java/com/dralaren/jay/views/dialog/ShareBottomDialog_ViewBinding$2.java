package com.dralaren.jay.views.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Moment button listener. The debouncing base filters rapid repeat taps before onClick runs.
 */
class ShareBottomDialog_ViewBinding$2 extends DebouncingOnClickListener
{
  final ShareBottomDialog_ViewBinding binding;
  final ShareBottomDialog target;

  ShareBottomDialog_ViewBinding$2(ShareBottomDialog_ViewBinding binding, ShareBottomDialog target)
  {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}
