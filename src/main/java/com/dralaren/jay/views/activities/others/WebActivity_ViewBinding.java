/*
 * Looks up WebActivity's WebView and outer layout after the superclass binding runs, failing if
 * either id is missing. On unbind it calls the superclass first and then nulls both fields; there
 * are no click listeners to remove.
 */
package com.dralaren.jay.views.activities.others;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.ToolbarActivity_ViewBinding;

public class WebActivity_ViewBinding<T extends WebActivity> extends
  ToolbarActivity_ViewBinding<T> {
  public WebActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.activityWeb = finder.findRequiredViewAsType(source, R.id.activity_web, "field 'activityWeb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    super.unbind();
    target.webView = null;
    target.activityWeb = null;
  }
}
