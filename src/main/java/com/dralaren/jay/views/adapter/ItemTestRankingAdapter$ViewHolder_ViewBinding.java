/*
 * Fills an ItemTestRankingAdapter.ViewHolder's six view fields from the row layout and empties
 * them on unbind. Each id is looked up in source through the Finder as a required view of the
 * given type. unbind works once; after that target is null and a second call throws.
 */
package com.dralaren.jay.views.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemTestRankingAdapter$ViewHolder_ViewBinding<T extends ItemTestRankingAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  public ItemTestRankingAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // The quoted field name goes into ButterKnife's error when the id is missing or the view has
    // another type.
    target.lltCenter = finder.findRequiredViewAsType(source, R.id.lltCenter, "field 'lltCenter'", LinearLayout.class);
    target.ivHeader = finder.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CircleImageView.class);
    target.tvUsername = finder.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvRanking = finder.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    target.tvScore = finder.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.lltCenter = null;
    target.ivHeader = null;
    target.tvUsername = null;
    target.tvRanking = null;
    target.tvScore = null;
    target.tvTime = null;
    // target is cleared last, so the check at the top catches a repeated unbind.
    this.target = null;
  }
}
