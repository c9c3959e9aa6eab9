/*
 * Pager adapter that shows a fixed list of prebuilt views, one per page, adding a view to the
 * pager when its page is created and removing it when the page is destroyed.
 */
package com.dralaren.jay.views.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class GuideAdapter extends PagerAdapter {

  private ArrayList<View> views;

  public GuideAdapter(ArrayList<View> views) {
    this.views = views;
  }

  @Override
  public int getCount() {
    // A null list gives zero pages.
    return views != null ? views.size() : 0;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the view itself as the page key, so identity comparison is enough
    // here.
    return view == object;
  }

  @Override
  public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView(views.get(position));
  }

  @Override
  public Object instantiateItem(View container, int position) {
    ((ViewPager) container).addView(views.get(position), 0);
    return views.get(position);
  }
}
