/*
 * Shows an HTML string or a web page in a WebView, using the intent extras "htmlData", "webUrl"
 * and "titleName" read in initData. initWebView sets up the settings and attaches two clients.
 * TitleChromeClient sets the title bar from the page title. PageWebViewClient hands sms: and tel:
 * links to other apps, shows a loading message while a page loads, and aborts loads that hit a
 * certificate error. The back key steps back through WebView history before it closes the screen,
 * and onDestroy clears cache and history.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.util.logger.Logger;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.util.ObjectUtils;

/**
 * 加载网页或 HTML 内容的界面
 */

public class WebViewActivity extends BaseActivity {
    private String webUrl, cookie;
    private WebSettings settings;
    @BindView(R.id.webview)
    WebView webView;
    private String titleName = "";
    @Override
    public int getLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // With no extras at all, nothing below runs: the title is not set, the WebView is not
        // configured and nothing is loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String htmlData = bundle.getString("htmlData");
            webUrl = bundle.getString("webUrl");
            titleName = bundle.getString("titleName");
            cookie = bundle.getString("cookie_cotent");
            titleBar.setTitle(titleName)
                    .setLeftClickListener(finishListener);
            // The settings and clients must be in place before the first load, so that load
            // already uses them.
            initWebView();
            // An HTML string wins over a URL when both are given; if both are empty the WebView
            // stays blank.
            if (ObjectUtils.isNotEmpty(htmlData)) {
                loadHtml(htmlData);
            } else if (ObjectUtils.isNotEmpty(webUrl)) {
                loadUrl(webUrl);
            }
        }
    }

    private void loadHtml(String html) {
        // A null base URL and a null history URL mean the HTML is shown as text/html in UTF-8 with
        // no origin page behind it.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * 初始化 WebView 设置
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        settings = webView.getSettings();
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        // Every request goes to the network instead of the cache, and onDestroy also clears
        // whatever was cached.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure sub-resources rather than
            // blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//设置混合模式
        }
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setWebChromeClient(new TitleChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The interface removal API exists from API 11, where the hidden bridge exists too.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    /**
     * 动态设置标题
     */
    class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title passed in the extras always wins; the page title is used only when no extra
            // title was given and the page reports a non-empty one.
            if (ObjectUtils.isEmpty(titleName)) {
                if (ObjectUtils.isNotEmpty(title)) {
                    titleBar.setTitle(title);
                }
            } else {
                titleBar.setTitle(titleName);
            }
        }

        //更新加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


    }

    class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the link itself. If starting the
            // external activity throws, the error is logged and execution falls through to false,
            // so the WebView tries the link itself; every other scheme also returns false.
            if (url.startsWith("sms:") || url.startsWith("tel:")) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    Logger.error(e);
                }
            }

            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The guard keeps the loading message and the image setting from being touched once
            // the screen is closing.
            if (!isFinishing()) {
                showErrorMessage(getString(R.string.tip_loading_data));
                // Network images stay blocked while the page loads and are unblocked in
                // onPageFinished; this depends on settings having been assigned in initWebView.
                settings.setBlockNetworkImage(true);
            }
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            if (!isFinishing()) {
                dismissDialog();
                settings.setBlockNetworkImage(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, and there is no path that proceeds past it.
            handler.cancel();// 证书校验失败时中止加载
        }

    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED is set after goBackOrFinish, so it applies whether the press navigated
        // back in history or closed the screen.
        goBackOrFinish();
        setResult(RESULT_CANCELED);

    }

    /**
     * 关闭或者返回上一界面
     */
    private void goBackOrFinish() {
        // Each back press undoes one page of WebView history; the screen closes only when no
        // history is left.
        if (webView.canGoBack())
            webView.goBack();
        else
            finish();
    }

    @Override
    protected void onDestroy() {
        // Cache and history are cleared before the base class tears the activity down.
        webView.clearCache(true); //清除缓存
        webView.clearHistory(); //清除历史记录
        super.onDestroy();
    }
}
