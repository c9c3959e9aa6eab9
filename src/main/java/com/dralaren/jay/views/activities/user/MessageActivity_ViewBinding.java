/*
 * Binds MessageActivity's tab bar, list, message container and refresh layout to its fields and
 * wires its events. List item clicks go to onItemClick, and clicks on the two tab views go to
 * onClick through a debouncing listener. The list and tab views are also kept in this object's
 * fields. unbind first nulls the activity's fields, then uses the saved views to detach the
 * listeners; the tab views have no field in the activity, so these are the only handles to them.
 */
package com.dralaren.jay.views.activities.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class MessageActivity_ViewBinding<T extends MessageActivity> extends ToolbarActivity_ViewBinding<T> {
  private View lvMessageView;

  private View systemNoticeView;

  private View personNoticeView;

  public MessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.lltTabs = finder.findRequiredViewAsType(source, R.id.lltTabs, "field 'lltTabs'", LinearLayout.class);
    // The list gets an item-click listener rather than a click listener, passing position and id
    // on to onItemClick.
    target.lvMessage = finder.castView(view = finder.findRequiredView(source, R.id.lvMessage, "field 'lvMessage' and method 'onItemClick'"), R.id.lvMessage, "field 'lvMessage'", ListView.class);
    lvMessageView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onItemClick(parent, view, position, id);
      }
    });
    target.lltMessage = finder.findRequiredViewAsType(source, R.id.lltMessage, "field 'lltMessage'", LinearLayout.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
    // The tab views are looked up only to attach listeners, so the description names just the
    // method.
    view = finder.findRequiredView(source, R.id.tvSystemNotice, "method 'onClick'");
    systemNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPersonNotice, "method 'onClick'");
    personNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The parent unbinds first, then this class clears its own fields and listeners.
    super.unbind();

    target.lltTabs = null;
    target.lvMessage = null;
    target.lltMessage = null;
    target.refresh = null;

    ((AdapterView<?>) lvMessageView).setOnItemClickListener(null);
    lvMessageView = null;
    systemNoticeView.setOnClickListener(null);
    systemNoticeView = null;
    personNoticeView.setOnClickListener(null);
    personNoticeView = null;
  }
}
