/*
 * Runs an authorization page inside a WebView. initView injects the activity, initData attaches
 * the injected presenter, configures the WebView and requests the URL, and showZhimaUrl loads it.
 * AuthWebViewClient checks each navigation for the callback URL, and showAuthResult turns its
 * status into a dialog. That dialog's button closes the screen, starts AuthStateService or returns
 * to AuthCenterActivity. The WebView clients share the fixed title, webSettings and the loading
 * dialog with the activity, and initData relies on initView having already filled
 * zhimaUrlPresenter.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.ZhimaUrlResult;
import com.sylavel.pdl.mvp.view.ZhimaAuthContract;
import com.sylavel.pdl.mvp.presenter.ZhimaUrlPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.ZhimaView;
import com.sylavel.pdl.service.AuthStateService;
import com.sylavel.pdl.util.PrePageUtils;

import java.net.URLDecoder;

import javax.inject.Inject;

public class ZmxyAuthActivity extends BaseActivity<ZhimaAuthContract> implements ZhimaView {

    @BindView(R.id.content_view)
    WebView webView;
    /**
     * The fixed screen title is set in initData. TitleChromeClient re-applies it whenever a page
     * reports its own title, so page titles never replace it.
     */
    private String title;
    /**
     * Kept after initWebView so the page callbacks can switch network image blocking on and off.
     */
    private WebSettings webSettings;

    /**
     * Filled by appComponent.inject in initView, and null until then.
     */
    @Inject
    ZhimaUrlPresenter zhimaUrlPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zmxy_auth;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        // attachView precedes loadZhimaUrl so the presenter's callbacks reach this view.
        // initWebView also runs first, so both clients are installed before showZhimaUrl loads any
        // page.
        presenter = zhimaUrlPresenter;
        presenter.attachView(this);
        title = getString(R.string.zmxy_auth);
        titleBar.setTitle(title)
                .setLeftClickListener(finishListener);
        initWebView();
        presenter.loadZhimaUrl();
    }

    @Override
    public void showZhimaUrl(ZhimaUrlResult result) {
        showContentStatus();
        loadUrl(result.url);
    }

    @Override
    public void showZhimaError(String message) {
        showErrorStatus(message);
    }

    @Override
    protected void onRetry() {
        // After the base retry handling, the URL is requested from the presenter again, exactly as
        // in initData.
        super.onRetry();
        presenter.loadZhimaUrl();
    }

    /**
     * On success the dialog button picks one of three exits. It returns to the caller when the
     * screen was opened from GoodsDetailActivity, starts AuthStateService when the extras carry
     * refresh_auth_state set to true, and otherwise goes back to AuthCenterActivity. On failure
     * the dialog shows msg and its button only closes the screen. msg is unused on success.
     */
    public void showAuthResult(final boolean success, String msg) {
        if (success) {
            showDialog(getString(R.string.prompt), getString(R.string.zmxy_auth_success), getString(R.string.auth_finish), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isFrom = PrePageUtils.isFromPage(getIntent().getExtras(), GoodsDetailActivity.class.getName());
                    if (isFrom) {//来自商品详情页
                        finish();
                    } else {
                        // Missing extras count as refresh_auth_state false, which leads to the
                        // AuthCenterActivity branch.
                        boolean refresh = getIntent().getExtras() != null ? getIntent().getExtras().getBoolean("refresh_auth_state", false) : false;
                        if (refresh) {
                            AuthStateService.start(ZmxyAuthActivity.this);
                            ZmxyAuthActivity.this.finish();
                        } else {
                            Intent newIntent = new Intent(ZmxyAuthActivity.this, AuthCenterActivity.class);
                            // CLEAR_TOP together with SINGLE_TOP reuses an existing
                            // AuthCenterActivity and closes the activities above it, instead of
                            // stacking a new copy.
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            ZmxyAuthActivity.this.startActivity(newIntent);
                            ZmxyAuthActivity.this.finish();
                        }
                    }
                }
            }, null, null);
        } else {
            showDialog(getString(R.string.prompt), msg, getString(R.string.ensure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZmxyAuthActivity.this.finish();
                }
            }, null, null);
        }
    }

    /*加载授权登录url
     @param url   url*/

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Form data and passwords are not saved, and JavaScript is on for the authorization page.
        // LOAD_NO_CACHE makes every load go to the network.
        webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from Lollipop; an HTTPS page loads no plain-HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);

        // TitleChromeClient keeps the fixed title, while AuthWebViewClient intercepts the callback
        // URL and drives the loading dialog.
        webView.setWebChromeClient(new TitleChromeClient());
        webView.setWebViewClient(new AuthWebViewClient());

        webView.setScrollbarFadingEnabled(true);
        // removeJavascriptInterface exists from API 11 up, so this guard covers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and closes the screen only when no history is left.
        // The result is set to RESULT_CANCELED on every press.
        goBackOrFinish();
        setResult(Activity.RESULT_CANCELED);
    }

    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown through showErrorMessage with empty text, the same call onPageStarted
        // makes with a loading text. hideLoading and onPageFinished close it with dismissDialog.
        showErrorMessage("");
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showData(Object arg) {
        showShortToast(arg);

    }

    class TitleChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Ignores the page's own title and re-applies the screen title stored in initData.
            titleBar.setTitle(ZmxyAuthActivity.this.title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }

    class AuthWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // sms: and tel: links are handed to the system through ACTION_VIEW and consumed. If
            // starting the activity throws, for example because no app handles the scheme, the
            // error is logged and the link falls through. It then returns false unless it is the
            // callback, so the WebView loads it.
            if (url.startsWith("sms:") || url.startsWith("tel:")) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    com.util.logger.Logger.info(e);
                }
            }
            boolean b = false;
            // The callback URL is never loaded in the WebView. Its authorize_status is true for
            // success. With false, error_message is read from the query, falling back to the
            // default text.
            if (url.contains("/api/zmxy?authorize_status")) {
                // Only authorize_status=true counts as success; "true" elsewhere in the URL does not.
                if (url.contains("authorize_status=true")) {
                    showAuthResult(true, null);
                } else if (url.contains("false")) {
                    String errorMsg = "芝麻信用认证失败";
                    try {
                        // Take a URL ending in
                        // ?authorize_status=false&error_message=card%20expired. The part after ?
                        // splits on & into two pairs, and the second contains error_message, so
                        // its text after the first = decodes to "card expired". A later matching
                        // pair overwrites an earlier one, and a value containing = is cut at that
                        // =. An empty value makes split("=")[1] throw; the catch absorbs it and
                        // the default message stays.
                        String[] split = url.split("\\?")[1].split("&");
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].contains("error_message")) {
                                errorMsg = URLDecoder.decode(split[i].split("=")[1]);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showAuthResult(false, errorMsg);
                }
                // Every callback URL is consumed, even one whose status matches neither branch,
                // and such a URL shows no dialog.
                b = true;
            }
            return b;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The isFinishing check keeps the loading text and image blocking off a screen that is
            // closing. Images stay blocked until onPageFinished lifts the block.
            if (!isFinishing()) {
                showErrorMessage(getString(R.string.tip_loading_data));
                webSettings.setBlockNetworkImage(true);
            }
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            if (!isFinishing()) {
                // For the callback URL the dialog is left open, since showAuthResult handles that
                // case. Images are unblocked either way.
                if (!url.contains("/api/zmxy?authorize_status")) dismissDialog();
                webSettings.setBlockNetworkImage(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {// 证书错误时取消加载
            // Cancelling makes the page fail to load instead of proceeding past the certificate
            // problem, and no error status is shown here.
            handler.cancel();

        }

    }


}
