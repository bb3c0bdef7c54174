/*
 * Shows a product's web page and lets that page start a borrow order through a JavaScript bridge.
 * onExtrasReceived stores the product item; initData configures the WebView, registers the bridge,
 * loads the product URL and requests location. A bridge call is moved to the main thread, accepted
 * only when the page URL starts with the configured server origin, then checked against login and
 * the user's auth stage before the presenter submits the form. Presenter results return through
 * showSuccess and showSmsCountdown, which post events and open dialogs that route to other
 * screens.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.callback.OnErrorCallback;
import com.sylavel.pdl.common.OrderStatusKeys;
import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.helper.LoginGuard;
import com.sylavel.pdl.location.LocationHelper;
import com.sylavel.pdl.model.BorrowCommitEvent;
import com.sylavel.pdl.model.AuthStateChangedEvent;
import com.sylavel.pdl.mvp.entry.HomeGoodsResult;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.FormSubmitContract;
import com.sylavel.pdl.mvp.presenter.FormSubmitPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.VerifyCodeView;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.util.PrePageUtils;

import javax.inject.Inject;

public class GoodsDetailActivity extends BaseActivity<FormSubmitContract> implements OnErrorCallback, VerifyCodeView {
    @BindView(R.id.webview)
    WebView webView;
    @Inject
    FormSubmitPresenter goodsPresenterImpl;
    @Inject
    UserSessionImpl userInfoManager;
    private LocationHelper locationHelper;
    private HomeGoodsResult.ListBean goodsItem;
    /**
     * Kept so the page callbacks can switch image blocking; set in initWebView, which must run
     * before any page loads.
     */
    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    protected void onExtrasReceived(Bundle extras) {
        // goodsItem stays null if the extras lack goods_info, and initData then fails on
        // productH5Url and the bridge on goodsItem.id.
        goodsItem = extras.getParcelable("goods_info");
    }

    @Override
    protected void initData() {
        presenter = goodsPresenterImpl;
        presenter.attachView(this);
        titleBar.setTitle(R.string.goods_detail_info)
                .setLeftClickListener(finishListener);
        initWebView();
        // Page scripts reach the bridge as goods_detail.commitOrder; it is added before loadUrl so
        // the first page load already sees it.
        webView.addJavascriptInterface(new GoodsDetailJsBridge(), "goods_detail");
        loadUrl(goodsItem.productH5Url);

        locationHelper = new LocationHelper(this);
        locationHelper.requestLocation();
    }

    /**
     * Exposes a single method, commitOrder, to page scripts; its string arguments are passed on
     * unchanged.
     */
    class GoodsDetailJsBridge {
        @JavascriptInterface
        public void commitOrder(final String bankCardNo, final String cardPassword, final String bankName, final String cardType, final String smsCode) {
            // 页面脚本在 WebView 的后台线程调用，转到主线程；只答应本应用服务器上的页面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The origin is the base URL's scheme and encoded authority plus a slash, so a
                    // page on another host, or the same host on another port, fails the prefix
                    // test. A null current URL becomes the text "null" through String.valueOf and
                    // fails too; either way the call is dropped silently.
                    Uri server = Uri.parse(ServerConfig.getBaseUrl());
                    String origin = server.getScheme() + "://" + server.getEncodedAuthority() + "/";
                    if (String.valueOf(webView.getUrl()).startsWith(origin)) {
                        checkAuthAndCommit(goodsItem.id, bankCardNo, cardPassword, bankName, cardType, smsCode);
                    }
                }
            });
        }
    }

    /**
     * Does nothing if LoginGuard.checkLogin returns false. Stages 1 and 2 offer a dialog leading
     * to AuthCenterActivity, stage 3 shows a dialog with no action, and stage 4 submits only when
     * a bank card is bound, otherwise offering BankCardManagerActivity; any other stage value has
     * no effect.
     */
    public void checkAuthAndCommit(final String productId, String bankCardNo, String cardPassword, String bankName, String cardType, String smsCode) {
        if (!LoginGuard.checkLogin(this, userInfoManager)) {
            return;
        }
        switch (userInfoManager.getAuthStage()) {
            case 1:
                showDialog(getString(R.string.prompt)
                        , getString(R.string.borrow_tip_has_no_auth)
                        , getString(R.string.go_to_auth)
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateTo(AuthCenterActivity.class);
                            }
                        }
                        , getString(R.string.cancel)
                        , null);
                break;
            case 2:
                showDialog(getString(R.string.prompt)
                        , getString(R.string.borrow_tip_has_reject)
                        , getString(R.string.go_to_modify)
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                navigateTo(AuthCenterActivity.class);
                            }
                        }
                        , getString(R.string.cancel)
                        , null);
                break;
            case 3:
                showDialog(getString(R.string.prompt)
                        , getString(R.string.borrow_tip_has_doing)
                        , getString(R.string.knowed)
                        , null
                        , null
                        , null);
                break;
            case 4:
                if (userInfoManager.isBankCardBound()) {
                    // The order goes out with goodsItem.id and the card and code fields exactly as
                    // the page passed them.
                    presenter.submitForm(goodsItem.id, bankCardNo, cardPassword, bankName, cardType, smsCode);
                } else {
                    showDialog(getString(R.string.prompt)
                            , getString(R.string.please_bind_bankcard)
                            , getString(R.string.go_to_bind)
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    navigateTo(BankCardManagerActivity.class);
                                }
                            }
                            , getString(R.string.cancel)
                            , null);
                }
                break;
        }
    }

    @Override
    public void showSuccess() {
        // The event is posted and counted with StatService before the dialog appears, so listeners
        // update even if the user never taps the button, which opens BorrowRecordActivity and
        // finishes this screen.
        EventBus.getInstance().post(new BorrowCommitEvent());
        StatService.onEvent(GoodsDetailActivity.this, OrderStatusKeys.borrowCommitEvent, OrderStatusKeys.borrowCommitEvent, 1);
        showDialog(getString(R.string.prompt)
                , getString(R.string.borrow_request_commit_success)
                , getString(R.string.ensure
        ), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToAndFinish(BorrowRecordActivity.class);
                    }
                }, null, null);
    }

    @Override
    public void showSmsCountdown(String msg, int code) {
        // Codes 835, 923 and 926 each post AuthStateChangedEvent and offer a button to a different
        // screen, 923 through PageNavigator target 55 and 926 through ZhifubaoAuthActivity, both
        // with a pre-page bundle for this screen; 1003 only shows the message; any other code
        // falls back to showData with the message.
        if (code == 835) {
            EventBus.getInstance().post(new AuthStateChangedEvent());
            showDialog(getString(R.string.prompt)
                    , msg, getString(R.string.go_to_bind)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateTo(BankCardModifyActivity.class);
                        }
                    }
                    , getString(R.string.cancel)
                    , null);
        } else if (code == 923) {
            EventBus.getInstance().post(new AuthStateChangedEvent());
            showDialog(getString(R.string.prompt)
                    , msg
                    , getString(R.string.go_to_auth)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PageNavigator.navigate(GoodsDetailActivity.this, 55, PrePageUtils.createPrePageBundle(GoodsDetailActivity.this), 0, null);
                        }
                    }
                    , getString(R.string.cancel)
                    , null);
        } else if (code == 926) {
            EventBus.getInstance().post(new AuthStateChangedEvent());
            showDialog(getString(R.string.prompt)
                    , msg, getString(R.string.go_to_auth)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateTo(ZhifubaoAuthActivity.class, PrePageUtils.createPrePageBundle(GoodsDetailActivity.this));
                        }
                    }
                    , getString(R.string.cancel)
                    , null);
        } else if (code == 1003) {
            showDialog(getString(R.string.prompt)
                    , msg, getString(R.string.knowed)
                    , null
                    , null
                    , null);
        } else {
            showData(msg);
        }
    }

    @Override
    public void onError(int errorType, String errorMessage, String errorCode, String logId) {
        // Every error, whatever its type or code, dismisses the progress dialog and opens
        // IdentityLiveShowActivity for a result with request code 1001.
        dismissDialog();
        navigateForResult(IdentityLiveShowActivity.class, 1001);
    }

    @Override
    public void onCode(int code) {
        // Whatever code arrives, the user gets a dialog whose action button opens the app's
        // settings screen.
        dismissDialog();
        showDialog(getResources().getString(R.string.prompt)
                , getResources().getString(R.string.borrow_location_tip)
                , "去检查"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAppSettings();
                    }
                }, getResources().getString(R.string.knowed)
                , null);
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Form data and passwords are not saved, caching is off, and on Lollipop and later HTTP
        // subresources on an HTTPS page are refused.
        webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setWebChromeClient(new GoodsDetailChromeClient());
        webView.setWebViewClient(new GoodsDetailWebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Older WebView builds inject searchBoxJavaBridge_ on their own; removing it keeps
            // that object out of page scripts' reach.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // sms: and tel: links go to an external app through ACTION_VIEW and return true so the
            // WebView does not load them; if starting fails, the exception is logged and false
            // lets the WebView handle the URL. Every other URL returns false and loads inside this
            // WebView.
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
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A load can start or finish while the activity is closing; returning then avoids
            // opening or dismissing a dialog on a finishing screen.
            if (isFinishing()) {
                return;
            }
            showErrorMessage(getString(R.string.tip_loading_data));
            // Network images stay blocked until onPageFinished lifts the block, so text renders
            // first.
            webSettings.setBlockNetworkImage(true);
        }

        @Override
        @SuppressLint("JavascriptInterface")
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isFinishing()) {
                return;
            }
            dismissDialog();
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }
    }

    class GoodsDetailChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, and finish runs only when there is nothing to go back
        // to; RESULT_CANCELED is set either way.
        goBackOrFinish();
        setResult(RESULT_CANCELED);
    }

    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cache, disk files included, and history are wiped, then the WebView is destroyed before
        // the base teardown runs.
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();
        super.onDestroy();
    }
}
