/*
 * Hosts the Zhifubao authorization page in a WebView. initData attaches the injected presenter,
 * sets the title and configures the WebView, then requests the page URL. The presenter answers
 * through showZhifubaoUrl, which loads the page, or through showZhifubaoError. Once the page
 * navigates to a URL containing the success path, ZhifubaoWebViewClient stops that load and calls
 * showAuthSuccess instead. showAuthSuccess picks where to go next from the intent extras. Non-http
 * links are handed to the system rather than loaded.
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

import javax.inject.Inject;

import butterknife.BindView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.model.AuthStateChangedEvent;
import com.sylavel.pdl.mvp.entry.ZhifubaoUrlResult;
import com.sylavel.pdl.mvp.view.ZhifubaoAuthContract;
import com.sylavel.pdl.mvp.presenter.ZhifubaoUrlPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.ZhifubaoView;
import com.sylavel.pdl.service.AuthStateService;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.PrePageUtils;

public class ZhifubaoAuthActivity extends BaseActivity<ZhifubaoAuthContract> implements ZhifubaoView {
    @BindView(R.id.content_view)
    WebView webView;
    @Inject
    ZhifubaoUrlPresenter zhifubaoAuthPresenter;
    private String title;
    private WebSettings webSettings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zmxy_auth;
    }

    @Override
    public void initView() {
        // Fills the @Inject fields; initData reads zhifubaoAuthPresenter.
        appComponent.inject(this);
    }


    @Override
    public void initData() {
        // The presenter is attached before any load, and initWebView runs before loadZhifubaoUrl
        // so the clients are set before a page arrives.
        presenter = zhifubaoAuthPresenter;
        presenter.attachView(this);
        title = getString(R.string.my_address_auth);
        // Unlike the Back key, the left button uses the base finishListener and does not step back
        // through the WebView history.
        titleBar.setTitle(title).setLeftClickListener(finishListener);
        initWebView();
        presenter.loadZhifubaoUrl();
    }


    @Override
    public void showZhifubaoUrl(ZhifubaoUrlResult zhifubaoUrlResult) {
        showContentStatus();
        loadUrl(zhifubaoUrlResult.url);
    }

    @Override
    public void showZhifubaoError(int errorCode, String msg) {
        // Error code 1003 gets a dialog whose only button closes the screen. Any other code goes
        // to the base error status, and onRetry below fetches the URL again.
        if(errorCode == 1003){
            showDialog(getString(R.string.prompt), msg, getString(R.string.knowed), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }, null, null);
        }else {
            showErrorStatus(msg);
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.loadZhifubaoUrl();
    }

    /**
     * Only reached from the success URL check in shouldOverrideUrlLoading.
     */
    public void showAuthSuccess() {
        showDialog(getString(R.string.prompt), getString(R.string.zhifubao_auth_commit_success),
                getString(R.string.auth_finish), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checks run in order: a launch from GoodsDetailActivity only posts
                        // the event, even if refresh_auth_state is also set. The refresh flag
                        // comes next, and the auth center is the default.
                        if(PrePageUtils.isFromPage(ZhifubaoAuthActivity.this.getIntent().getExtras(), GoodsDetailActivity.class.getName()) ){
                            EventBus.getInstance().post(new AuthStateChangedEvent());
                            finish();
                        }else if(getIntent().getExtras() != null ? getIntent().getExtras().getBoolean("refresh_auth_state", false) : false){//刷新认证状态
                            AuthStateService.start(ZhifubaoAuthActivity.this);
                            finish();
                        }else {
                            Intent intent = new Intent(ZhifubaoAuthActivity.this, AuthCenterActivity.class);
                            // With CLEAR_TOP and SINGLE_TOP, an existing AuthCenterActivity is
                            // reused and the activities above it are closed.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                }, null, null);
    }


    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        // No cache, form data or passwords are kept for the auth pages.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stops an https page from loading http resources; this setting only exists from API
            // 21 on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置滚动条的样式
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setWebChromeClient(new ZhifubaoChromeClient());
        webView.setWebViewClient(new ZhifubaoWebViewClient());
        webView.setScrollbarFadingEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Removes the object that some older WebView versions register under this name, so
            // page script cannot reach it.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }

    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
        setResult(Activity.RESULT_CANCELED);
    }

    private void goBackOrFinish() {
        // Back steps through the WebView history first and only closes the activity when there is
        // none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            this.finish();
        }
    }


    @Override
    public void showLoading() {
        // The base message dialog with empty text serves as the loading indicator, and hideLoading
        // dismisses it.
        showErrorMessage("");
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showData(Object data) {
        showShortToast(data);
    }

    class ZhifubaoChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Keeps the fixed my_address_auth title, ignoring the title of each page.
            titleBar.setTitle(ZhifubaoAuthActivity.this.title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    class ZhifubaoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            // Matches the path anywhere in the URL, query strings included. Returning true keeps
            // the WebView from loading the success page.
            if(url.contains("payday-loan-core/alipay/success")){//支付宝授权完成返回
                showAuthSuccess();
                result = true;
            }else if (!url.startsWith("http") ) {
                // 不是 http 开头的请求，按 scheme 请求交给系统打开
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    result = true;
                } catch (Exception e) {
                    showData(e.toString());
                    com.util.logger.Logger.info(e);
                }
            }

            return result;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!isFinishing()) {
                // No loading message for the success path, but images are still blocked there
                // until onPageFinished.
                if(!url.contains("payday-loan-core/alipay/success")) {
                    showErrorMessage(getString(R.string.tip_loading_data));
                }
                webSettings.setBlockNetworkImage(true);
            }
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isFinishing()) {
                // The success path leaves the dialog alone, matching onPageStarted, which opened
                // none for it.
                if(!url.contains("payday-loan-core/alipay/success")) {
                    dismissDialog();
                }
                webSettings.setBlockNetworkImage(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }

}
