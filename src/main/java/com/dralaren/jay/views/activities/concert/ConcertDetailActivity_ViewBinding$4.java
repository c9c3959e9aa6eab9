package com.dralaren.jay.views.activities.concert;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder for btnMore. It shares the activity's onClick with the three tab
 * views.
 */
class ConcertDetailActivity_ViewBinding$4 extends DebouncingOnClickListener {
  final ConcertDetailActivity_ViewBinding binding;
  final ConcertDetailActivity activity;

  ConcertDetailActivity_ViewBinding$4(ConcertDetailActivity_ViewBinding binding, ConcertDetailActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
