package com.dralaren.jay.views.activities.concert;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder for lltOnlineQA. Quick repeated taps open the Q&A screen only once.
 */
class ConcertIntroduceFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final ConcertIntroduceFragment_ViewBinding binding;
  final ConcertIntroduceFragment fragment;

  ConcertIntroduceFragment_ViewBinding$1(ConcertIntroduceFragment_ViewBinding binding, ConcertIntroduceFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
