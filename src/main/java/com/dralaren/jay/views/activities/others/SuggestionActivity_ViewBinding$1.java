package com.dralaren.jay.views.activities.others;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls submitClick. DebouncingOnClickListener drops clicks that arrive before it re-enables
 * itself.
 */
class SuggestionActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final SuggestionActivity_ViewBinding binding;
  final SuggestionActivity activity;

  SuggestionActivity_ViewBinding$1(SuggestionActivity_ViewBinding binding, SuggestionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submitClick();
  }
}
