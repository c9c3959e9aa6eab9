/*
 * Binds the home screen's sliding menu, home layout, concert list and refresh layout onto
 * HomeActivity fields after the superclass binds the toolbar views, and clears those fields on
 * unbind.
 */
package com.dralaren.jay.views.activities.home;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class HomeActivity_ViewBinding<T extends HomeActivity> extends ToolbarActivity_ViewBinding<T> {
  public HomeActivity_ViewBinding(T activity, Finder finder, Object source) {
    super(activity, finder, source);

    // Each lookup is required, so a view missing from source makes binding fail instead of leaving
    // a null field.
    activity.slidingMenu = finder.findRequiredViewAsType(source, R.id.slidingMenu, "field 'slidingMenu'", SlidingMenu.class);
    activity.rltHome = finder.findRequiredViewAsType(source, R.id.rltHome, "field 'rltHome'", RelativeLayout.class);
    activity.lvConcerts = finder.findRequiredViewAsType(source, R.id.lvConcerts, "field 'lvConcerts'", ListView.class);
    activity.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @Override public void unbind() {
    // Kept in a local before super.unbind() so the clearing below does not depend on what the
    // superclass leaves in this.target.
    T target = this.target;

    super.unbind();

    target.slidingMenu = null;
    target.rltHome = null;
    target.lvConcerts = null;
    target.refresh = null;
  }
}
