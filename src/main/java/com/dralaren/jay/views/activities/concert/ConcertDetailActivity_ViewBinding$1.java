package com.dralaren.jay.views.activities.concert;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder for ivTab1. A second tap before the first is handled does not call
 * onClick again.
 */
class ConcertDetailActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final ConcertDetailActivity_ViewBinding binding;
  final ConcertDetailActivity activity;

  ConcertDetailActivity_ViewBinding$1(ConcertDetailActivity_ViewBinding binding, ConcertDetailActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
