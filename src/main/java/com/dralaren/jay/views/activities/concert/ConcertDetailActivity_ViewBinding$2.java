package com.dralaren.jay.views.activities.concert;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder for ivTab2. It calls the same onClick as the other tabs, so that
 * method must branch on view id.
 */
class ConcertDetailActivity_ViewBinding$2 extends DebouncingOnClickListener {
  final ConcertDetailActivity_ViewBinding binding;
  final ConcertDetailActivity activity;

  ConcertDetailActivity_ViewBinding$2(ConcertDetailActivity_ViewBinding binding, ConcertDetailActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
