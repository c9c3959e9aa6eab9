/*
 * Binds the record screen's views and click handlers onto a RecordActivity, after the superclass
 * binds its own toolbar views. The constructor finds each view by id, assigns it to the activity's
 * field and attaches listeners that forward to the activity's onClick or onItemClick. It also
 * keeps its own reference to each view that got a listener, so that unbind() can detach those
 * listeners and clear the activity's fields. The constructor must run before unbind(), because
 * unbind() dereferences the kept views.
 */
package com.dralaren.jay.views.activities.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class RecordActivity_ViewBinding<T extends RecordActivity> extends ToolbarActivity_ViewBinding<T> {
  /**
   * Each of the view fields below is kept only so that unbind() can remove the listener that was
   * set on that view.
   */
  private View viewTvAll;

  private View viewTvWaitPublish;

  private View viewTvPublished;

  private View viewLvRecords;

  private View viewTvNoPay;

  public RecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The "required" lookup fails if the layout has no view with this id, and the description
    // string names the field and method in that failure; castView then checks that the view is a
    // TextView.
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // The three tab labels and tvNoPay all end up in the same target.onClick(view), so the
    // activity has to tell them apart by the view it receives.
    view.setOnClickListener(new AllTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvWaitPublish, "field 'tvWaitPublish' and method 'onClick'");
    target.tvWaitPublish = finder.castView(view, R.id.tvWaitPublish, "field 'tvWaitPublish'", TextView.class);
    viewTvWaitPublish = view;
    view.setOnClickListener(new WaitPublishTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tvPublished, "field 'tvPublished' and method 'onClick'");
    target.tvPublished = finder.castView(view, R.id.tvPublished, "field 'tvPublished'", TextView.class);
    viewTvPublished = view;
    view.setOnClickListener(new PublishedTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lvRecords, "field 'lvRecords' and method 'onItemClick'");
    target.lvRecords = finder.castView(view, R.id.lvRecords, "field 'lvRecords'", ListView.class);
    viewLvRecords = view;
    ((AdapterView<?>) view).setOnItemClickListener(new RecordItemClickListener(this, target));
    target.lltRecord = finder.findRequiredViewAsType(source, R.id.lltRecord, "field 'lltRecord'", LinearLayout.class);
    target.lltTabs = finder.findRequiredViewAsType(source, R.id.lltTabs, "field 'lltTabs'", LinearLayout.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    // tvNoPay only gets a click handler; no activity field is assigned, so unbind() has no field
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tvNoPay, "method 'onClick'");
    viewTvNoPay = view;
    view.setOnClickListener(new NoPayTabClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clears below still have it
    // even if the superclass unbind changes the shared field.
    T target = this.target;
    super.unbind();

    target.tvAll = null;
    target.tvWaitPublish = null;
    target.tvPublished = null;
    target.lvRecords = null;
    target.lltRecord = null;
    target.lltTabs = null;
    target.refresh = null;

    // Detaching each listener drops the view's reference to the listener, which holds the
    // activity.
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

  /**
   * Debounced by ButterKnife's base class, which calls doClick on an accepted click; this forwards
   * to the activity's onClick.
   */
  static class AllTabClickListener extends DebouncingOnClickListener {
    final RecordActivity activity;
    final RecordActivity_ViewBinding binding;

    AllTabClickListener(RecordActivity_ViewBinding binding, RecordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onClick(view);
    }
  }

  static class WaitPublishTabClickListener extends DebouncingOnClickListener {
    final RecordActivity activity;
    final RecordActivity_ViewBinding binding;

    WaitPublishTabClickListener(RecordActivity_ViewBinding binding, RecordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onClick(view);
    }
  }

  static class PublishedTabClickListener extends DebouncingOnClickListener {
    final RecordActivity activity;
    final RecordActivity_ViewBinding binding;

    PublishedTabClickListener(RecordActivity_ViewBinding binding, RecordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onClick(view);
    }
  }

  /**
   * Unlike the tab listeners, list item clicks are not debounced and pass position and id straight
   * to the activity's onItemClick.
   */
  static class RecordItemClickListener implements AdapterView.OnItemClickListener {
    final RecordActivity activity;
    final RecordActivity_ViewBinding binding;

    RecordItemClickListener(RecordActivity_ViewBinding binding, RecordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      this.activity.onItemClick(adapterView, view, position, id);
    }
  }

  static class NoPayTabClickListener extends DebouncingOnClickListener {
    final RecordActivity activity;
    final RecordActivity_ViewBinding binding;

    NoPayTabClickListener(RecordActivity_ViewBinding binding, RecordActivity activity) {
      this.binding = binding;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      this.activity.onClick(view);
    }
  }
}
