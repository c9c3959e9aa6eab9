package com.dralaren.jay.views.activities.others;

import android.view.View;

/**
 * Closes the feedback screen once the success dialog is acknowledged.
 */
class SuggestionActivity$1 implements View.OnClickListener {
  final SuggestionActivity activity;

  SuggestionActivity$1(SuggestionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
