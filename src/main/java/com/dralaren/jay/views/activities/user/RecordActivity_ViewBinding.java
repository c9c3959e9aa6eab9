package com.dralaren.jay.views.activities.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

/**
 * Binds the record screen's tabs, list, layouts and refresh view onto a RecordActivity and routes
 * their clicks to it. The parent constructor runs first, so the toolbar views are bound before
 * these.
 */
public class RecordActivity_ViewBinding<T extends RecordActivity> extends ToolbarActivity_ViewBinding<T> {
  private View viewTvAll;

  private View viewTvWaitPublish;

  private View viewTvPublished;

  private View viewLvRecords;

  private View viewTvNoPay;

  /**
   * Each findRequired lookup fails if its id is missing from source, so the layout must contain
   * every id used here.
   */
  public RecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    // Kept so unbind can detach this view's listener.
    viewTvAll = view;
    view.setOnClickListener(new RecordActivity_ViewBinding$1(this, target));
    view = finder.findRequiredView(source, R.id.tvWaitPublish, "field 'tvWaitPublish' and method 'onClick'");
    target.tvWaitPublish = finder.castView(view, R.id.tvWaitPublish, "field 'tvWaitPublish'", TextView.class);
    viewTvWaitPublish = view;
    view.setOnClickListener(new RecordActivity_ViewBinding$2(this, target));
    view = finder.findRequiredView(source, R.id.tvPublished, "field 'tvPublished' and method 'onClick'");
    target.tvPublished = finder.castView(view, R.id.tvPublished, "field 'tvPublished'", TextView.class);
    viewTvPublished = view;
    view.setOnClickListener(new RecordActivity_ViewBinding$3(this, target));
    view = finder.findRequiredView(source, R.id.lvRecords, "field 'lvRecords' and method 'onItemClick'");
    target.lvRecords = finder.castView(view, R.id.lvRecords, "field 'lvRecords'", ListView.class);
    viewLvRecords = view;
    ((AdapterView<?>) view).setOnItemClickListener(new RecordActivity_ViewBinding$4(this, target));
    target.lltRecord = finder.findRequiredViewAsType(source, R.id.lltRecord, "field 'lltRecord'", LinearLayout.class);
    target.lltTabs = finder.findRequiredViewAsType(source, R.id.lltTabs, "field 'lltTabs'", LinearLayout.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    // tvNoPay has a click handler but no field on the activity, so only the view reference is
    // kept.
    view = finder.findRequiredView(source, R.id.tvNoPay, "method 'onClick'");
    viewTvNoPay = view;
    view.setOnClickListener(new RecordActivity_ViewBinding$5(this, target));
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields below are cleared through this
    // reference.
    T target = this.target;
    super.unbind();

    target.tvAll = null;
    target.tvWaitPublish = null;
    target.tvPublished = null;
    target.lvRecords = null;
    target.lltRecord = null;
    target.lltTabs = null;
    target.refresh = null;

    // Listeners are detached so the views no longer reference the activity through them.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvWaitPublish.setOnClickListener(null);
    viewTvWaitPublish = null;
    viewTvPublished.setOnClickListener(null);
    viewTvPublished = null;
    ((AdapterView<?>) viewLvRecords).setOnItemClickListener(null);
    viewLvRecords = null;
    viewTvNoPay.setOnClickListener(null);
    viewTvNoPay = null;
  }
}
