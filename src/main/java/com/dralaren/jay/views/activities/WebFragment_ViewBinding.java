/*
 * Generated ButterKnife binding that assigns the layout's webView to the target and clears it on
 * unbind.
 */
package com.dralaren.jay.views.activities;

import android.support.annotation.CallSuper;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dralaren.jay.R;

// Generated code from Butter Knife. Do not modify!
public class WebFragment_ViewBinding<T extends WebFragment> implements Unbinder {
  protected T target;

  public WebFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no WebView with this id.
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
