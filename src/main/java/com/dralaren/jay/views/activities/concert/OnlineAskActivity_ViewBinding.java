/*
 * Looks up the question list, input box, content frame and refresh layout in the source view and
 * stores them on the target activity, adding to the toolbar bindings the superclass sets up.
 * Clicks on the submit button are forwarded to target.onClick with the clicked view. unbind undoes
 * all of this: it runs the superclass unbind, nulls each field and removes the click listener.
 */
package com.dralaren.jay.views.activities.concert;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class OnlineAskActivity_ViewBinding<T extends OnlineAskActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * Held here because the activity has no field for the submit button, and unbind still needs the
   * view to remove its listener.
   */
  private View btnSubmitView;

  public OnlineAskActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.lvQuestions = finder.findRequiredViewAsType(source, R.id.lvQuestions, "field 'lvQuestions'", ListView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.fltContent = finder.findRequiredViewAsType(source, R.id.fltContent, "field 'fltContent'", FrameLayout.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    btnSubmitView = finder.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    // Clicks pass through DebouncingOnClickListener, which drops repeated clicks before doClick
    // runs.
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local first so the fields below can still be cleared after super.unbind has
    // run.
    T target = this.target;

    super.unbind();

    target.lvQuestions = null;
    target.etContent = null;
    target.fltContent = null;
    target.refresh = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
