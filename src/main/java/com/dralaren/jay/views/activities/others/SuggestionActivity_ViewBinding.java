/*
 * Binds SuggestionActivity's text field and layout after the superclass has bound the toolbar
 * views, and routes clicks on the tvActionRight view to submitClick. submitView is kept only so
 * unbind can remove that listener; unbind then nulls the activity's fields, so they must not be
 * used afterwards.
 */
package com.dralaren.jay.views.activities.others;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class SuggestionActivity_ViewBinding<T extends SuggestionActivity> extends
  ToolbarActivity_ViewBinding<T> {
  private View submitView;

  public SuggestionActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.etContent = finder.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.lltSuggestion = finder.findRequiredViewAsType(source, R.id.lltSuggestion, "field 'lltSuggestion'", LinearLayout.class);
    // A click target only: the view is found and stored here, but no activity field is set for it.
    View view = finder.findRequiredView(source, R.id.tvActionRight, "method 'submitClick'");
    this.submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    super.unbind();
    target.etContent = null;
    target.lltSuggestion = null;
    this.submitView.setOnClickListener(null);
    this.submitView = null;
  }

  static class SubmitClickListener extends DebouncingOnClickListener {
    final SuggestionActivity_ViewBinding binding;
    final SuggestionActivity activity;

    SubmitClickListener(SuggestionActivity_ViewBinding binding, SuggestionActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // The debounced click calls submitClick with no argument, because that method takes none.
      activity.submitClick();
    }
  }
}
