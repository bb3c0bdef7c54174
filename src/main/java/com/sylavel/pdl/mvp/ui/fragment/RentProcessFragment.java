/*
 * Shows a web page, whose URL ServerConfig.resolveAssetUrl builds, inside the fragment's layout.
 * initView adds a WebView to webContent, configures it, then loads the page. Three nested helpers
 * handle the WebView's callbacks. Each holds the fragment only through a WeakReference and does
 * nothing once it is gone. One opens downloads in another app, one sends tmast: URLs to an
 * external activity and blocks network images while a page loads, and one shows or hides loading
 * by progress. onDestroy tears the WebView down before the base class finishes.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;

import java.lang.ref.WeakReference;

public class RentProcessFragment extends BaseFragment {
    @BindView(R.id.webContent)
    LinearLayout webContent;
    protected WebSettings webSettings;
    /**
     * Built when the fragment object is constructed, with APP.getInstance() as its Context. It
     * therefore exists before initView adds it to webContent and is not part of the inflated
     * layout.
     */
    protected WebView webView = new WebView(APP.getInstance());


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void setupComponent() {
        fragmentInjector.injectRentProcess(this);
    }

    @Override
    protected void initView(View view) {
        titleBar.setTitle(R.string.rent_machinese_process);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT in both directions makes the WebView fill webContent.
        webContent.addView(webView, layoutParams);
        // Settings and clients must be in place before loadUrl, so the first page already runs
        // with JavaScript, the storage options and the callbacks below.
        initWebSettings();
        loadUrl(ServerConfig.resolveAssetUrl("pick-up-flow-acmerent.html"));
    }

    /**
     * An overridable hook. initView's single page load goes through it.
     */
    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebSettings() {
        // Kept in a field because WebViewClientImpl toggles setBlockNetworkImage on it at the
        // start and end of every page load.
        webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Enable DOM storage
        webSettings.setDomStorageEnabled(true);
        // Set the cache size to 8 MB
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // Use the activity's cache folder as cache path
        String appCachePath = activity.getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        // Open the file access for the WebWiew, allow loading of the file.
        webSettings.setAllowFileAccess(true);
        // Enable application caches
        webSettings.setAppCacheEnabled(true);
        // Enable the database storage API
        webSettings.setDatabaseEnabled(true);
        // Don't save passwords
        webSettings.setSavePassword(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21+ only; https pages never load http sub-resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Scrollbars are drawn over the content and fade out when idle.
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);

        // The clients come from overridable factory methods, and each receives this fragment,
        // which it holds only weakly.
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createWebChromeClient());
        webView.setDownloadListener(new DownloadListenerImpl(this));

        // Drops any JavaScript interface registered under this name, so pages cannot call into an
        // object bound there.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    protected WebViewClientImpl createWebViewClient() {
        return new WebViewClientImpl(this);
    }

    protected WebChromeClientImpl createWebChromeClient() {
        return new WebChromeClientImpl(this);
    }

    /**
     * Tears the WebView down in order: drop the chrome client, stop loading, clear state, disable
     * JavaScript, blank the page, detach it from its parent, and only then destroy it. The first
     * exception is logged, and the remaining steps are skipped.
     */
    public void releaseWebView() {
        if (webView != null) {
            try {
                webView.setWebChromeClient(null);
                webView.stopLoading();
                webView.clearSslPreferences();
                webView.clearDisappearingChildren();
                webView.clearAnimation();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.loadUrl("about:blank");

                webView.removeAllViews();
                ViewParent parent = webView.getParent();
                // The cast assumes the parent is a ViewGroup, which holds once initView has added
                // the view to webContent.
                if (null != parent)
                    ((ViewGroup) parent).removeView(webView);
                webView.destroy();
            } catch (Exception e) {
                com.util.logger.Logger.info(e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, including when initView never added the view. In that case the
        // parent is null, and the removal step is skipped.
        releaseWebView();
        super.onDestroy();
    }

    /**
     * Holds the fragment weakly, so the WebView's listener does not keep a destroyed fragment
     * reachable.
     */
    static class DownloadListenerImpl<T extends RentProcessFragment> implements DownloadListener {
        private WeakReference<T> fragmentRef;

        public DownloadListenerImpl(T fragment) {
            fragmentRef = new WeakReference<T>(fragment);
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            T fragment = fragmentRef.get();
            if (null == fragment) {
                return;
            }

            // First tries to open the download URL in an app that handles ACTION_VIEW. If that
            // throws, for example when no activity matches, the URL is copied to the clipboard and
            // the user is told through showData.
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                fragment.startActivity(intent);
            } catch (Exception ex) {
                ClipboardManager cm = (ClipboardManager) fragment.activity
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("粘贴下载地址", url);
                // Without a clipboard service, only a generic error message is shown.
                if (cm != null) {
                    cm.setPrimaryClip(clipData);
                    fragment.showData("下载出现问题，已替您复制下载链接至剪切板，请去浏览器下载");
                } else {
                    fragment.showData("下载发生错误");
                }
            }
        }
    }

    /**
     * getFragment returns null once the fragment has been collected, and each callback that needs
     * the fragment checks for that.
     */
    protected static class WebViewClientImpl<T extends RentProcessFragment> extends WebViewClient {
        protected WeakReference<T> fragmentRef;

        public WebViewClientImpl(T fragment) {
            fragmentRef = new WeakReference<T>(fragment);
        }

        protected T getFragment() {
            return fragmentRef.get();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            T fragment = getFragment();
            if (null == fragment) {
                // Returning false lets the WebView load the URL itself, as it does for any URL the
                // check below does not catch.
                return false;
            }

            // URLs that start with tmast: never load in the WebView. They go to an external
            // activity, and if that throws the user gets a message. Either way, true marks the URL
            // as handled.
            if (url.startsWith("tmast:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    fragment.startActivity(intent);
                } catch (Exception ex) {
                    fragment.showData("请先安装应用宝");
                }
                return true;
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
            T fragment = getFragment();
            if (null != fragment) {
                // Network images are blocked from page start until onPageFinished lifts the block,
                // so while a load is in progress the page shows no network images.
                fragment.webSettings.setBlockNetworkImage(true);
            }
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            T fragment = getFragment();
            if (null != fragment) {
                fragment.webSettings.setBlockNetworkImage(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default implementation cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Drives the fragment's loading indicator from load progress, holding the fragment weakly like
     * the other helpers.
     */
    static class WebChromeClientImpl<T extends RentProcessFragment> extends WebChromeClient {
        private WeakReference<T> fragmentRef;

        public WebChromeClientImpl(T fragment) {
            fragmentRef = new WeakReference<T>(fragment);
        }

        protected T getFragment() {
            return fragmentRef.get();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            T fragment = getFragment();
            if (null != fragment) {
                // Progress runs from 0 to 100, and every value below 100 calls showLoading again.
                // For example, 10, 45 and 80 each show it, and only 100 hides it.
                if (newProgress == 100) {
                    fragment.hideLoading();
                } else {
                    fragment.showLoading();
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
