/*
 * Hosts the Yys authorization page in a WebView and reports its outcome back through the
 * presenter. initData sets up the title bar, attaches the injected presenter, configures the
 * WebView and then asks for the page URL. showYysUrl loads that URL and records the auth type, and
 * YysWebViewClient watches every navigation for callback URLs. When it finds one, it pulls the ids
 * out and hands them to submitAuth. The presenter then answers through showSuccess or
 * showYysError. authType is the state shared between these steps: it picks both the callback
 * format that is parsed and the first argument sent to submitYysResult.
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
import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.model.AuthStateChangedEvent;
import com.sylavel.pdl.mvp.entry.YysUrlResult;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.YysAuthContract;
import com.sylavel.pdl.mvp.presenter.YysUrlPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.fragment.AuthProcessDialogFragment;
import com.sylavel.pdl.mvp.view2.YysView;
import com.sylavel.pdl.service.AuthStateService;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.util.PrePageUtils;

public class YysAuthActivity extends BaseActivity<YysAuthContract> implements YysView {
    @BindView(R.id.content_view)
    WebView webView;
    @Inject
    YysUrlPresenter yysAuthPresenter;
    private String title;
    private WebSettings webSettings;

    /**
     * Starts as "1" and is only ever changed in showYysUrl, and only to "2". It selects the
     * parsing branch in shouldOverrideUrlLoading and is sent with every submit.
     */
    private String authType = "1";
    /**
     * Created in initData and shown in showYysUrl just before the auth page starts loading.
     */
    private AuthProcessDialogFragment loadingFragment;
    @Inject
    UserSessionImpl userManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yys_auth;
    }

    @Override
    public void initView() {
        // Fills the @Inject fields; initData reads yysAuthPresenter and showAuthResult reads
        // userManager.
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        title = getString(R.string.yys_auth);
        // The left button uses the same path as the Back key, so it walks back through the WebView
        // history before it closes the screen.
        titleBar.setTitle(title).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackOrFinish();
            }
        });
        loadingFragment = new AuthProcessDialogFragment();
        // initWebView runs before loadYysUrl, so the settings and both clients are in place before
        // showYysUrl loads any page.
        presenter = yysAuthPresenter;
        presenter.attachView(this);
        initWebView();
        presenter.loadYysUrl();
    }


    /**
     * Ids that a callback does not carry come in as empty strings: type 1 sends only taskId, and
     * type 2 sends only outUniqueId and state.
     */
    public void submitAuth(String taskId, String outUniqueId, String state) {
        presenter.submitYysResult(authType, taskId, outUniqueId, state);
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webSettings = webView.getSettings();
        // No form data, passwords or cached responses are kept for the auth pages.
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stops an https page from loading http resources; this setting only exists from API
            // 21 on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 设置滚动条的样式
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setWebChromeClient(new YysChromeClient());
        webView.setWebViewClient(new YysWebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Removes the object that some older WebView versions register under this name, so
            // page script cannot reach it.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    @Override
    public void showLoading() {
        // The base message dialog with empty text serves as the loading indicator; hideLoading
        // closes it again with dismissDialog.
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

    @Override
    public void showYysUrl(YysUrlResult authResult) {
        // The process dialog is shown every time a URL arrives, including after onRetry.
        showContentStatus();
        //认证页面加载时展示运营商认证流程
        loadingFragment.show(getFragmentManager(), "auth_process");
        // For type "2" the URL is loaded unchanged, and callbacks are later recognised by the
        // server host.
        if("2".equals(authResult.yysType)){
            authType = authResult.yysType;
            loadUrl(authResult.yysUrl);
        }else{
            loadUrl(authResult.yysUrl + "&cb=yys_call_back");
        }
    }

    @Override
    public void showYysError(String msg) {
        showErrorStatus(msg);
    }

    @Override
    public void showSuccess() {
        showAuthResult(true);
    }

    @Override
    protected void onRetry() {
        // After the base retry handling, the URL is fetched again and arrives once more in
        // showYysUrl.
        super.onRetry();
        presenter.loadYysUrl();
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
        setResult(Activity.RESULT_CANCELED);
    }

    private void goBackOrFinish() {
        // Back steps through the pages the WebView has visited and only closes the activity once
        // there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            this.finish();
        }
    }
    @Override
    protected void onDestroy() {
        //清除网页访问留下的缓存
        //由于内核缓存是全局的因此这个方法不仅仅针对webview而是针对整个应用程序.
        webView.clearCache(true);
        //清除当前webview访问的历史记录
        //只会webview访问历史记录里的所有记录除了当前访问记录
        webView.clearHistory();
        super.onDestroy();
    }






    /**
     * Keeps the title bar on the fixed yys_auth text, so the title a page sends is never shown.
     */
    class YysChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            titleBar.setTitle(YysAuthActivity.this.title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    class YysWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // sms: and tel: links go to whichever app handles them. If starting that app throws,
            // the error is logged and the URL falls through to the checks below, which normally
            // return false so the WebView handles it itself.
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
            boolean isYysQuery = false;
                // Type 2: a navigation to the app's own server host counts as the result callback.
                if("2".equals(authType) && url.contains(ServerConfig.getHost())) {
                    // Only the login, crawl and report states are submitted; any other host URL is
                    // treated as a failure.
                    if (url.contains("state=login") || url.contains("state=crawl") || url.contains("state=report")) {
                        // For ".../cb?outUniqueId=ab12&state=crawl", data is
                        // "outUniqueId=ab12&state=crawl", which gives outUniqueId "ab12" and state
                        // "crawl". Spaces are stripped from each piece.
                        String data = url.split("\\?")[1];
                        String[] datas = data.split("&");
                        String outUniqueId = "", state = "";
                        for (int i = 0; i < datas.length; i++) {
                            // The outUniqueId test comes first, so a piece that contains both
                            // names is read as outUniqueId.
                            if (datas[i].contains("outUniqueId")) {
                                outUniqueId = datas[i].replace(" ", "").replace("outUniqueId=", "");
                            } else if (datas[i].contains("state")) {
                                state = datas[i].replace(" ", "").replace("state=", "");
                            }
                        }
                        // The WebView is hidden so the callback page is not shown while the result
                        // is submitted.
                        webView.setVisibility(View.GONE);
                        submitAuth("", outUniqueId, state);
                    } else {
                        showAuthResult(false);
                    }
                    // Every host URL in type 2 returns true, so the WebView never loads the
                    // callback page.
                    isYysQuery = true;
                }else if("1".equals(authType) && ObjectUtils.isNotEmpty(url) && url.contains("yys_call_back")){
                    if(url.contains("task_id")) {
                        int position = url.indexOf("task_id=");
                        // Adding 8, the length of "task_id=", gives everything after the marker,
                        // so "...yys_call_back&task_id=T9" yields "T9". Any parameters after it
                        // would stay in the id. A callback URL without task_id is not intercepted
                        // and loads normally.
                        String id = url.substring(position + 8);
                        submitAuth(id, "", "");
                        isYysQuery = true;
                    }
                }
            // false lets the WebView load the URL as usual.
            return isYysQuery;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Skipped once finish() has been called, so no dialog is opened on a closing screen.
            // Network images stay blocked until onPageFinished.
            if (!isFinishing()) {
                showErrorMessage(getString(R.string.tip_loading_data));
                webSettings.setBlockNetworkImage(true);
            }
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isFinishing()) {
                // Pages on the server host leave the loading dialog open, so that hideLoading or a
                // later step can close it.
                if(!url.contains(ServerConfig.getHost())) {
                    dismissDialog();
                }
                // Unblocked after every page, so images show once the page has loaded.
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

    /**
     * Entered with true through showSuccess, and with false when a type 2 host callback carries no
     * known state. Success picks one of three flows. With the refresh_auth_state extra it
     * refreshes the auth state and closes. When receiveAddress is 2 it offers the address step.
     * Otherwise it returns to the previous page or the auth center.
     */
    public void showAuthResult(boolean success) {
        if (success) {
            // Missing extras count the same as refresh_auth_state being false.
            if (getIntent().getExtras() != null ? getIntent().getExtras().getBoolean("refresh_auth_state", false) : false) {//刷新认证中心，关闭当前页面
                showDialog(getString(R.string.prompt), getString(R.string.yys_auth_commit_success),
                        getString(R.string.auth_finish), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AuthStateService.start(YysAuthActivity.this);//刷新认证状态
                                finish();
                            }
                        }, null, null);
            } else {
                // receiveAddress equal to 2 is the only value that offers the extra next-step
                // button.
                if (userManager.getUser().getHomeCardInfo().certified.receiveAddress == 2) {
                    showDialog(getString(R.string.prompt), getString(R.string.yys_auth_commit_success),
                            getString(R.string.next_step), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(YysAuthActivity.this,
                                            AuthCenterActivity.class);
                                    // With CLEAR_TOP and SINGLE_TOP, an existing
                                    // AuthCenterActivity is reused and every activity above it is
                                    // closed, instead of a second copy being stacked.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//如果存在认证中心，则关闭后面所有界面
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);

                                    // The auth center is started first, so MyAddressActivity opens
                                    // on top of it and returning from the address screen lands on
                                    // the auth center.
                                    navigateToAndFinish(MyAddressActivity.class);
                                }
                            }, getString(R.string.knowed), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(YysAuthActivity.this,
                                            AuthCenterActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                } else {
                    showDialog(getString(R.string.prompt), getString(R.string.yys_auth_commit_success),
                            getString(R.string.auth_finish), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A screen opened from GoodsDetailActivity is told about the
                                    // change through the event bus and simply closes, without
                                    // navigating to the auth center.
                                    if (PrePageUtils.isFromPage(getIntent().getExtras(), GoodsDetailActivity.class.getName())) {
                                        EventBus.getInstance().post(new AuthStateChangedEvent());
                                        finish();
                                    } else {
                                        Intent intent = new Intent(YysAuthActivity.this,
                                                AuthCenterActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }, null, null);
                }
            }
        } else {
            // A failure offers only one button, and it closes the screen.
            showDialog(getString(R.string.prompt), getString(R.string.yys_auth_fail),
                    getString(R.string.ensure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }, null, null);
        }
    }

}
