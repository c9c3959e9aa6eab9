/*
 * Binds the concert introduction fragment's question-count text and online Q&A row, on top of the
 * web view bindings of its superclass. Taps on the row go to the fragment's onClick. unbind clears
 * both fields and detaches the listener, and it can run only once.
 */
package com.dralaren.jay.views.activities.concert;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.WebFragment_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class ConcertIntroduceFragment_ViewBinding<T extends ConcertIntroduceFragment> extends WebFragment_ViewBinding<T> {
  private View viewOnlineQA;

  public ConcertIntroduceFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // One lookup serves both the field and the click handler. The view is found once and then
    // cast, and the message names both uses in case the id is missing.
    view = finder.findRequiredView(source, R.id.lltOnlineQA, "field 'lltOnlineQA' and method 'onClick'");
    target.lltOnlineQA = finder.castView(view, R.id.lltOnlineQA, "field 'lltOnlineQA'", LinearLayout.class);
    viewOnlineQA = view;
    view.setOnClickListener(new OnlineQAClick(this, target));
    target.tvQuestion = finder.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // Superclass bindings are released before this class clears its own fields.
    super.unbind();

    target.lltOnlineQA = null;
    target.tvQuestion = null;

    // A second unbind would throw here, because this field is already null after the first.
    viewOnlineQA.setOnClickListener(null);
    viewOnlineQA = null;
  }

  /**
   * Forwards a debounced tap on the Q&A row to the fragment, which checks the view id.
   */
  static class OnlineQAClick extends DebouncingOnClickListener {
    final ConcertIntroduceFragment_ViewBinding binding;
    final ConcertIntroduceFragment fragment;

    OnlineQAClick(ConcertIntroduceFragment_ViewBinding binding, ConcertIntroduceFragment fragment) {
      super();
      this.binding = binding;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }
  }
}
