/*
 * Fills the seven view fields of an ItemOnlineAskAdapter.ViewHolder, including the circular avatar
 * view, from a row view, and clears them again on request. The constructor looks up each field by
 * its resource id through the Finder. unbind nulls those fields and drops the target, so one
 * instance serves one bind and one unbind.
 */
package com.dralaren.jay.views.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemOnlineAskAdapter$ViewHolder_ViewBinding<T extends ItemOnlineAskAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ItemOnlineAskAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, with the quoted field name in
    // the error message.
    target.ivHeader = finder.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    target.tvQuestionTime = finder.findRequiredViewAsType(source, R.id.tvQuestionTime, "field 'tvQuestionTime'", TextView.class);
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvQuestion = finder.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.lltAnswer = finder.findRequiredViewAsType(source, R.id.lltAnswer, "field 'lltAnswer'", LinearLayout.class);
    target.tvAnswer = finder.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerTime = finder.findRequiredViewAsType(source, R.id.tvAnswerTime, "field 'tvAnswerTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ivHeader = null;
    target.tvQuestionTime = null;
    target.tvUsername = null;
    target.tvQuestion = null;
    target.lltAnswer = null;
    target.tvAnswer = null;
    target.tvAnswerTime = null;

    this.target = null;
  }
}
