/*
 * Connects the views of the ranking screen's layout to fields of the activity and wires one click
 * handler, then undoes both on teardown. The constructor first lets the parent binding run, then
 * looks up each view by id through the finder and stores it on the target. It routes clicks on the
 * more button to the target's onClick through a debouncing listener. unbind reverses this: parent
 * teardown first, then every bound field is set to null and the listener is removed.
 */
package com.dralaren.jay.views.activities.fans;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;
import com.dralaren.jay.views.views.ScrollListView;

public class TestRankingActivity_ViewBinding<T extends TestRankingActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener from the same view later.
   */
  private View moreButton;

  /**
   * Each required lookup carries a description string for the finder's error when an id is missing
   * or has the wrong type, so a layout lacking any of these views fails during binding rather than
   * later on a null field.
   */
  public TestRankingActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.tvNeverTest = finder.findRequiredViewAsType(source, R.id.tvNeverTest, "field 'tvNeverTest'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.lltTestResultTop = finder.findRequiredViewAsType(source, R.id.lltTestResultTop, "field 'lltTestResultTop'", LinearLayout.class);
    target.tvScoreValue = finder.findRequiredViewAsType(source, R.id.tvScoreValue, "field 'tvScoreValue'", TextView.class);
    target.tvTimeValue = finder.findRequiredViewAsType(source, R.id.tvTimeValue, "field 'tvTimeValue'", TextView.class);
    target.tvCurrentRanking = finder.findRequiredViewAsType(source, R.id.tvCurrentRanking, "field 'tvCurrentRanking'", TextView.class);
    target.lvRanking = finder.findRequiredViewAsType(source, R.id.lvRanking, "field 'lvRanking'", ScrollListView.class);
    target.tvResult = finder.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.btnTest = finder.findRequiredViewAsType(source, R.id.btnTest, "field 'btnTest'", Button.class);
    target.lltRankingBottom = finder.findRequiredViewAsType(source, R.id.lltRankingBottom, "field 'lltRankingBottom'", LinearLayout.class);
    target.lltRanking = finder.findRequiredViewAsType(source, R.id.lltRanking, "field 'lltRanking'", LinearLayout.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.lltTestScore = finder.findRequiredViewAsType(source, R.id.lltTestScore, "field 'lltTestScore'", LinearLayout.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    View view = finder.findRequiredView(source, R.id.btnMore, "method 'onClick'");
    moreButton = view;
    // The debouncing base class suppresses rapid repeated taps before passing the click on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before the parent's unbind runs, and the clearing below uses
    // that local.
    T target = this.target;

    super.unbind();

    target.tvNeverTest = null;
    target.tvScore = null;
    target.tvTime = null;
    target.lltTestResultTop = null;
    target.tvScoreValue = null;
    target.tvTimeValue = null;
    target.tvCurrentRanking = null;
    target.lvRanking = null;
    target.tvResult = null;
    target.btnTest = null;
    target.lltRankingBottom = null;
    target.lltRanking = null;
    target.scrollView = null;
    target.lltTestScore = null;
    target.refresh = null;

    // Removing the listener drops the button's hold on the anonymous class, which itself
    // references the target.
    moreButton.setOnClickListener(null);
    moreButton = null;
  }
}
