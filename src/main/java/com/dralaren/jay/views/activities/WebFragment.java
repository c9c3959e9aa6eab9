/*
 * Base Fragment for showing HTML in a WebView. A subclass calls initWebView once webView is bound,
 * then calls loadContent with an HTML fragment, and the WebView is torn down with the fragment's
 * view.
 */
package com.dralaren.jay.views.activities;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 用 WebView 显示一段 HTML 的 Fragment; webView 由 WebFragment_ViewBinding 绑定。
 */
public abstract class WebFragment extends BaseFragment {

    protected WebView webView;

    protected void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
    }

    /**
     * 把 HTML 片段包成整页(适配屏宽, 图片不超过页宽)后载入
     */
    protected void loadContent(WebView webView, String content) {
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head><body>" + content + "</body></html>";
        // With a null base URL the page loads as about:blank, so only absolute URLs in the content
        // resolve.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Child views are removed and the WebView destroyed before super, while the view still
            // exists, which releases its native resources.
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroyView();
    }
}
