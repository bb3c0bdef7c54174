/*
 * Hosts a WebView that is built in code, added to the bound container, configured, and torn down
 * in onDestroy. The chrome client, page client and download listener reach the activity only
 * through weak references, and do nothing once it is collected or finishing. Between them they
 * drive the title bar, the progress bar and network image blocking, and they pass "tmast:" links
 * and downloads to other apps as ACTION_VIEW intents. initData must run after view binding because
 * it adds to webContent. webSettings is null until initWebSettings runs, and the page client reads
 * it. Back presses walk the web history before the activity finishes.
 */
package com.sylavel.pdl.mvp.ui.activity.base;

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
import android.widget.ProgressBar;

import butterknife.BindView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.util.ObjectUtils;

import java.lang.ref.WeakReference;

public class BaseWebViewActivity extends BaseActivity {

    @BindView(R.id.webContent)
    LinearLayout webContent;//网页加载显示层

    @BindView(R.id.progressBar)
    ProgressBar progressBar;//进度条

    /**
     * When non-empty, this is shown in place of the page's own title. When empty, the loading
     * string stays until the page reports a non-empty title.
     */
    protected String title;

    /**
     * Created in initData rather than inflated, so it stays null until then; destroyWebView checks
     * for that.
     */
    protected WebView webView;

    /**
     * Assigned in initWebSettings; the page client toggles network image blocking through it on
     * every page start and finish.
     */
    protected WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        // Built from the application context instead of this activity, so the view itself keeps no
        // reference to the activity.
        webView = new WebView(APP.getInstance());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Requires webContent to be bound already; MATCH_PARENT on both axes makes the WebView
        // fill the container.
        webContent.addView(webView, params);

        // Clients and settings are attached here, before the title bar is first set.
        initWebSettings();
        //设置标题
        titleBar.setTitle(ObjectUtils.isEmpty(title) ? R.string.loading_ellipsis : title);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebSettings() {
        // 设置webview属性
        webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);

        // LOAD_NO_CACHE fetches pages from the network instead of the HTTP cache, while DOM
        // storage and the app cache set up below stay enabled.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB limit for the app cache.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        // The app cache lives under this app's private cache directory.
        String appCachePath = getApplicationContext().getCacheDir()
                .getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        // setMixedContentMode exists only from API 21. On older releases the call is skipped and
        // the platform's own mixed-content handling applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //跟滚动条有关
        webView.setScrollbarFadingEnabled(true);
        //WEBVIEW的滚动条风格属性
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //水平滑块显隐；true：显示；false:不显示
        webView.setHorizontalScrollBarEnabled(true);
        //该属性是用来控制你浏览一个网页时，滚动条是应该呆在这个内容容器内部（inside the content）还是覆盖（overlay）在这个内容上面
        webView.setHorizontalScrollbarOverlay(true);
        /** 添加WebViewClient */
        webView.setWebViewClient(createWebViewClient());
        /** 添加WebChromeClient */
        webView.setWebChromeClient(createWebChromeClient());

        /** 添加下载监听器 */
        webView.setDownloadListener(new WeakDownloadListener<>(this));


        // 移除系统注入的JavaScript接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

    }

    /**
     * The factory for the WebViewClient; subclasses override it to supply a different client.
     */
    protected BaseWebViewActivity.WeakWebViewClient createWebViewClient() {
        return new BaseWebViewActivity.WeakWebViewClient<>(this);
    }

    /**
     * Factory for the chrome client; subclasses can override it, as they can for the page client.
     */
    protected BaseWebViewActivity.WeakChromeClient createWebChromeClient() {
        return new BaseWebViewActivity.WeakChromeClient<>(this);
    }

    /**
     * Updates the title and progress bar for the activity it holds weakly. Every callback first
     * checks getActivity and does nothing when that returns null.
     */
    static class WeakChromeClient<T extends BaseWebViewActivity> extends WebChromeClient {
        private WeakReference<T> activityRef;

        public WeakChromeClient(T activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Returns null when the activity has been collected or is finishing, so callers never
         * touch views of a dying activity.
         */
        protected T getActivity() {
            T activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            return activity;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 未指定标题时使用网页标题，否则使用指定的标题
            T activity = getActivity();
            if (activity != null) {
                // With no preset title, a non-empty page title replaces the current one and an
                // empty page title changes nothing. With a preset title, that title is re-applied
                // on every page title the WebView reports.
                if (ObjectUtils.isEmpty(activity.title)) {
                    if (ObjectUtils.isNotEmpty(title)) {
                        activity.titleBar.setTitle(title);
                    }
                } else {
                    activity.titleBar.setTitle(activity.title);
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            T activity = getActivity();
            if (activity != null) {
                // Example: progress 30 shows the bar if it was hidden and sets it to 30. Progress
                // 100 hides it, and the next value below 100 shows it again for the following
                // load.
                if (newProgress == 100) {//加载完毕
                    activity.progressBar.setVisibility(View.GONE);

                } else {//加载中
                    if (activity.progressBar.getVisibility() == View.GONE) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                    }
                    activity.progressBar.setProgress(newProgress);
                }
            }

            super.onProgressChanged(view, newProgress);
        }

    }

    /**
     * Protected so that subclasses can extend it; activityRef is protected for the same reason.
     */
    protected static class WeakWebViewClient<T extends BaseWebViewActivity> extends WebViewClient {
        protected WeakReference<T> activityRef;

        public WeakWebViewClient(T activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        protected T getActivity() {
            T activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }

            return activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String uri) {
            // Returning false lets the WebView load the URL itself. That includes "tmast:" URLs
            // when the activity is already gone or finishing.
            boolean isCanFinish = false;
            T activity = getActivity();
            if (activity != null) {
                // The "tmast:" scheme is handed to the system as ACTION_VIEW. If no app handles
                // it, startActivity throws, and a prompt asks the user to install the handling
                // app. Either way it returns true, so the WebView never tries to load that URL.
                if (uri.startsWith("tmast:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(uri));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        activity.showData("请先安装应用宝");
                    }

                    return true;
                }
            }
            return isCanFinish;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //加载页面时屏蔽图片
            T activity = getActivity();
            if (activity != null) {
                // Network images are blocked while a page loads and unblocked in onPageFinished,
                // so they are fetched after the rest of the page.
                activity.webSettings.setBlockNetworkImage(true);
            }
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //加载完毕时不屏蔽图片
            T activity = getActivity();
            if (activity != null) {
                activity.webSettings.setBlockNetworkImage(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Only delegates to the default behaviour; error pages are not handled here.
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Delegating to the default handler keeps its standard response to certificate errors,
            // which is to cancel the load.
            super.onReceivedSslError(view, handler, error);
        }

    }

    /**
     * Hands every download URL to another app through ACTION_VIEW. If starting that app fails, the
     * URL is copied to the clipboard with a message telling the user to download it in a browser.
     */
    static class WeakDownloadListener<T extends BaseWebViewActivity> implements DownloadListener {
        private WeakReference<T> activityRef;

        public WeakDownloadListener(T activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            T activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                //已回收或正在结束
                return;
            }

            try {
                // Any exception from parsing or starting the activity, such as no app being able
                // to handle the URL, goes to the clipboard fallback.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                ClipboardManager clipboard = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is only a description; the copied text is the raw URL.
                ClipData clip = ClipData.newPlainText("粘贴下载地址", url);
                // Without a clipboard service, only a generic download error message is shown.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    activity.showData("下载出现问题，已替您复制下载链接至剪切板，请去浏览器下载");
                } else {
                    activity.showData("下载发生错误");
                }
            }
        }
    }

    //后退
    @Override
    public void onBackPressed() {
        // The cancelled result is set on every back press, including presses that only step back
        // in the web history.
        goBackOrFinish();
        this.setResult(RESULT_CANCELED);
    }

    /**
     * 返回上一个网页还是结束界面
     */
    private void goBackOrFinish() {
        // canGoBack depends on the WebView's history, which destroyWebView clears.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 销毁WebView
     */
    public void destroyWebView() {
        // Safe to call when the WebView was never created; any failure during teardown is caught
        // and passed to Logger.info.
        if (webView != null) {
            // The chrome client is detached first so that no title or progress callbacks reach the
            // activity during teardown. Loading is stopped before the caches and history are
            // cleared.
            try {
                webView.setWebChromeClient(null);

                webView.stopLoading();

                webView.clearCache(true);
                webView.clearFormData();
                webView.clearMatches();
                webView.clearSslPreferences();
                webView.clearDisappearingChildren();
                webView.clearHistory();
                webView.clearAnimation();
                webView.getSettings().setJavaScriptEnabled(false);
                // Disabling JavaScript and loading a blank page leaves no script of the previous
                // page running before destroy.
                webView.loadUrl("about:blank");
                webView.removeAllViews();
                webView.removeAllViews();

                // The WebView is removed from its parent before destroy, because destroy requires
                // a WebView that is no longer in the view hierarchy.
                ViewParent viewParent = webView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(webView);
                }

                webView.destroy();
            } catch (Exception e) {
                // Only the exception message is logged; teardown ends at the first failing step.
                com.util.logger.Logger.info(e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the base class runs its own onDestroy.
        destroyWebView();
        super.onDestroy();
    }

}
