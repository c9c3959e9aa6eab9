/*
 * Shows either a remote page or an HTML fragment in a WebView, depending on which intent extra is
 * set. readIntentExtras reads both extras; initViews then configures the WebView, loads the URL if
 * present and the fragment if present, so when both are set the fragment's load is issued last.
 * onPause pauses the WebView, and onDestroy destroys it before the activity's own teardown.
 */
package com.dralaren.jay.views.activities.others;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.views.activities.ToolbarActivity;

public class WebActivity extends ToolbarActivity {
  public static final String CONTENT_KEY = "content";
  public static final String URL_KEY = "url";
  @BindView(R.id.activity_web)
  LinearLayout activityWeb;
  private String content;
  private String url;
  @BindView(R.id.webView)
  WebView webView;

  public static Intent createContentIntent(Context context, String content) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra(CONTENT_KEY, content);
    return intent;
  }

  public static Intent createUrlIntent(Context context, String url) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra(URL_KEY, url);
    return intent;
  }

  @Override
  protected void readIntentExtras() {
    super.readIntentExtras();
    this.url = getIntent().getStringExtra(URL_KEY);
    this.content = getIntent().getStringExtra(CONTENT_KEY);
  }

  /**
   * This screen has no injected dependencies, so the override is left empty.
   */
  @Override
  protected void injectComponent(AppComponent appComponent) {
  }

  @Override
  public void initViews() {
    configureWebView(webView);
    if(!TextUtils.isEmpty(this.url)) {
      webView.loadUrl(this.url);
    }
    if(!TextUtils.isEmpty(this.content)) {
      loadContent(webView, this.content);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_web;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The null check covers a pause while webView is not bound.
    if(webView != null) {
      webView.onPause();
    }
  }

  @Override
  protected void onDestroy() {
    destroyWebView(webView);
    super.onDestroy();
  }

  protected void loadContent(WebView webView, String content) {
    // Loaded as text with its charset, so '%' and '#' in the page stay as they are.
    webView.loadDataWithBaseURL(null, wrapHtml(content), "text/html", "utf-8", null);
  }

  /**
   * Wraps the fragment in a full page whose viewport matches the device width with zooming off and
   * whose images shrink to fit that width. For example, "<p>Hi</p>" lands between the body tags as
   * given, with no escaping.
   */
  protected String wrapHtml(String content) {
    StringBuilder html = new StringBuilder();
    html.append("<html><head>");
    html.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ");
    html.append("<style>");
    html.append("img{max-width: 100%; width:auto; height:auto;}");
    html.append("</style>");
    html.append("</head><body>");
    html.append(content);
    html.append("</body></html>");
    return html.toString();
  }

  /**
   * JavaScript is enabled, and a plain WebViewClient makes links load inside this WebView rather
   * than in another app. Images load automatically and text autosizing is used only from KITKAT
   * on; below that, images do not load automatically and the normal layout applies.
   */
  protected void configureWebView(WebView webView) {
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient());
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webView.getSettings().setLoadsImagesAutomatically(true);
    } else {
      webView.getSettings().setLoadsImagesAutomatically(false);
    }
    webView.getSettings().setDefaultTextEncodingName("utf-8");
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    } else {
      webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    }
  }

  public void destroyWebView(WebView webView) {
    if(webView != null) {
      // Child views are removed before destroy is called; a null webView is skipped.
      webView.removeAllViews();
      webView.destroy();
    }
  }
}
