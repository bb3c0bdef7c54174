/*
 * Wires a per-activity Dagger component, ButterKnife bindings, an optional presenter and one
 * LoadingDialog into a fixed startup and teardown order. onCreate builds appComponent, binds
 * views, runs initView and initData, then starts the presenter; onDestroy detaches, unbinds and
 * disposes subscriptions. Dialogs, toasts and progress go through loadingDialog, the optional
 * MultipleStatusView shows page states, and dispatchTouchEvent can hide the keyboard using ids and
 * views that subclasses return.
 */
package com.sylavel.pdl.mvp.ui.activity.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.di.component.ActivityInjector;
import com.sylavel.pdl.di.component.DaggerAppComponent;
import com.sylavel.pdl.di.module.ActivityModule;
import com.sylavel.pdl.di.module.PresenterModule;
import com.sylavel.pdl.helper.PromotionManager;
import com.sylavel.pdl.mvp.base.Presenter;
import com.sylavel.pdl.mvp.view.base.BaseView;
import com.sylavel.pdl.util.KeyboardUtils;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.util.RxUtils;
import com.sylavel.pdl.widget.LoadingDialog;
import com.sylavel.pdl.widget.hjq.TitleBar;
import com.sylavel.pdl.widget.multiplestatus.MultipleStatusView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<T extends Presenter> extends BaseCompatActivity implements BaseView {

    /**
     * Built in setupComponent; stays null when onCreate finishes early on
     * FLAG_ACTIVITY_BROUGHT_TO_FRONT.
     */
    protected ActivityInjector appComponent;

    private Unbinder unbinder;
    protected T presenter;
    /**
     * pendingInputFocus and pendingFocusView hold a showInputMethodPanel request made before the
     * window had focus; hasWindowFocus mirrors the last onWindowFocusChanged value.
     */
    private boolean pendingInputFocus;
    private boolean hasWindowFocus;
    private View pendingFocusView;
    /**
     * Optional bindings: the binder uses findOptionalView, so layouts without these ids leave the
     * fields null.
     */
    protected @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mMultipleStatusView;
    public abstract void initView();
    /**
     * Lazily created by addDisposable and handed to RxUtils.dispose in onDestroy.
     */
    private List<Subscription> disposables;

    protected BaseActivity<T>.FinishClickListener finishListener = new FinishClickListener();
    public class FinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // BaseCompatActivity.onCreate already sets the layout and calls onExtrasReceived, so that
        // callback runs before appComponent, loadingDialog and the bound views exist.
        super.onCreate(savedInstanceState);
        //判断Activity防重复创建
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing here skips all setup and leaves loadingDialog, presenter and unbinder
            // null; the null checks in onDestroy cover this path.
            finish();
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            loadingDialog = new LoadingDialog(this);
            // The component is built before binding and initView, so subclasses can use
            // appComponent there.
            setupComponent();
            setContentView(getLayoutId());
            // Runs after ButterKnife.bind, so titleBar, mMultipleStatusView and the subclass's
            // bound views are set inside initView.
            unbinder = ButterKnife.bind(this);
            initView();
            initData();
            // Left null by default; start() runs only after initView and initData.
            if (presenter != null) {
                presenter.start();
            }
            // Retries go to onRetry, which does nothing unless a subclass overrides it.
            if (mMultipleStatusView != null) {
                mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRetry();
                    }
                });
            }
        }
    }


    @Override
    protected void onExtrasReceived(Bundle extras) {

    }

    /**
     * Combines the application-wide component from APP with an ActivityModule holding this
     * activity and a new PresenterModule, so each activity gets its own component.
     */
    private void setupComponent() {
        appComponent = DaggerAppComponent.builder()
                .contextProvider(((APP) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .presenterModule(new PresenterModule())
                .build();
    }

    public void showDialog(String title,String message,String positiveText,View.OnClickListener positiveOnClick,String negativeText,View.OnClickListener negativeOnClick) {
        // Passes false as cancelable and true as dismissOthers.
        this.showDialogWithOptions(title,message,positiveText,positiveOnClick,negativeText,negativeOnClick,false, true);
    }

    public void showDialog(String title, String message, String positiveText, View.OnClickListener positiveOnClick, String negativeText, View.OnClickListener negativeOnClick, boolean dismissOthers) {
        this.showDialogWithOptions(title,message,positiveText,positiveOnClick,negativeText,negativeOnClick,false, dismissOthers);
    }

    public void showDialogWithOptions(String title,String message,String positiveText,View.OnClickListener positiveOnClick,String negativeText,View.OnClickListener negativeOnClick, Boolean cancelable, boolean dismissOthers) {
        loadingDialog.showDialog(title,message,positiveText,positiveOnClick,negativeText,negativeOnClick,cancelable,dismissOthers);
    }


    @Override
    public void hideLoading() {
        loadingDialog.dismissAll();
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog with an empty message, which Back cannot cancel and which has no
        // cancel listener.
        loadingDialog.showProgress("", false, null);
    }

    @Override
    public void showData(Object obj) {
        this.showShortToast(obj);
    }

    private LoadingDialog loadingDialog;

    public void showShortToast(Object result) {
        this.showToast(result,Toast.LENGTH_SHORT);
    }

    /**
     * An Integer is treated as a string resource id and a String is shown as is; any other type or
     * null shows nothing, so a Long such as 5L is ignored.
     */
    public void showToast(Object result, int duration) {
        String content = null;
        if(result instanceof Integer) {
            content = this.getString((Integer)result);
        } else if(result instanceof String) {
            content = (String)result;
        }

        if(content != null) {
            loadingDialog.showToast(content,duration);
        }
    }

    public void dismissDialog(){
        loadingDialog.dismissAll();
    }

    public void showErrorMessage(String text) {
        // The error text appears in the progress dialog, not a toast, and Back cannot cancel it.
        this.showCancelableDialog(text,null, false);
    }

    public void showCancelableDialog(String message, DialogInterface.OnCancelListener cancelListener,boolean cancelOnBackPress) {
        loadingDialog.showProgress(message, cancelOnBackPress, cancelListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasWindowFocus = hasFocus;
        // Replays a request made by showInputMethodPanel before the window had focus; only the
        // latest requested view is kept.
        if(this.hasWindowFocus && this.pendingInputFocus) {
            this.requestFocusAndShowKeyboard(this.pendingFocusView);
        }
    }

    public void showInputMethodPanel(View view) {
        // With focus the keyboard is shown through a posted runnable; without it the view is
        // parked for onWindowFocusChanged.
        if(this.hasWindowFocus) {
            this.requestFocusAndShowKeyboard(view);
        } else {
            this.pendingInputFocus = true;
            this.pendingFocusView = view;
        }

    }

    private void requestFocusAndShowKeyboard(final View view) {
        // The post defers focus and showSoftInput until after the current message, and
        // pendingInputFocus clears only inside it, so a focus change in between replays the same
        // request.
        this.getWindow().getDecorView().post(new Runnable() {
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager)BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
                BaseActivity.this.pendingInputFocus = false;
            }
        });
    }

    /**
     * Runs synchronously with no focus check and cancels any pending request, though
     * pendingFocusView keeps its old value.
     */
    public void showInputImmediately(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
        this.pendingInputFocus = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same PageNavigator title; APP receives this
        // activity on every resume.
        StatService.onPageStart(this, PageNavigator.getPageTitle(this.getClass()));
        APP.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, PageNavigator.getPageTitle(this.getClass()));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        // The promotion is dismissed only when another package's task is on top, not when moving
        // between this app's own activities.
        if (isAppInBackground()){
            PromotionManager.getInstance().dismiss();
        }
        super.onStop();
    }

    public boolean isAppInBackground() {
        // Starts as true, so a null or empty task list counts as background; if the top activity's
        // package matches this app's, bg becomes false.
        boolean bg = true; //is in background?
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && tasks.size() != 0) {
            ComponentName task = tasks.get(0).topActivity;
            // in background when the top task belongs to another package
            bg = !task.getPackageName().equals(this.getApplicationInfo().packageName);
        }
        return bg;
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls titleBar and mMultipleStatusView; disposables is still null if
        // addDisposable was never called.
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        RxUtils.dispose(disposables);
    }

    public void addDisposable(Subscription d) {
        if(disposables == null) {
            disposables = new ArrayList<>();
        }
        disposables.add(d);
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:"+getPackageName()));
        this.startActivity(intent);
    }

    protected void onRetry(){

    }
    protected void showLoadingStatus() {
        if (mMultipleStatusView != null){
            mMultipleStatusView.showLoading();
        }
    }

    /**
     * Takes an Integer resource id or a String; other types, or a missing status view, show
     * nothing.
     */
    protected void showErrorStatus(Object obj) {
        if (mMultipleStatusView != null){
            String str = null;
            if (obj instanceof Integer){
                str = this.getString((Integer)obj);
            }else if (obj instanceof String){
                str = (String)obj;
            }
            if (str != null){
                mMultipleStatusView.showError(str);
            }
        }
    }

    protected void showEmptyStatus(String emptyText) {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showEmpty(emptyText);
        }
    }

    protected void showContentStatus() {
        if (mMultipleStatusView != null){
            mMultipleStatusView.showContent();
        }
    }
    /**
     * Stops at the first matching id; a null view or an empty id list does nothing.
     */
    public void clearFocusIfMatched(View focusView, int... viewIds) {
        if (focusView != null && viewIds != null && viewIds.length > 0) {
            for (int viewId : viewIds) {
                if (focusView.getId() == viewId) {
                    focusView.clearFocus();
                    break;
                }
            }
        }
    }
    /**
     * A null or non-EditText view fails instanceof, so the result is false.
     */
    public boolean isEditTextMatched(View view, int... textViewIds) {
        boolean isEditText = false;

        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            for (int id : textViewIds) {
                if (editText.getId() == id) {
                    isEditText = true;
                    break;
                }
            }
        }

        return isEditText;
    }

    /**
     * Bounds are exclusive: for a view at screen position (100, 200) sized 50x40, a touch at (120,
     * 220) is inside, but (100, 220) on the left edge is not.
     */
    public boolean isTouchInsideViews(View[] views, MotionEvent ev) {
        if (views != null && views.length!=0){

            for (View view : views) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                int left = location[0];
                int top = location[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();

                if (ev.getX() > left && ev.getX() < right
                        && ev.getY() > top && ev.getY() < bottom) {
                    return true;
                }
            }
            return false;
        }
        return false;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // hide the keyboard on a touch outside the excluded views while a matching EditText has focus
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchInsideViews(getExcludedViews(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            // The ids from getExcludedIds name the EditTexts whose focus triggers hiding; with
            // none, nothing is hidden.
            if (getExcludedIds() == null || getExcludedIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }
            final View currentFocusView = getCurrentFocus();
            if (isEditTextMatched(currentFocusView,getExcludedIds())) {
                KeyboardUtils.hideSoftInput(BaseActivity.this);
                clearFocusIfMatched(currentFocusView,getExcludedIds());
            }
        }
        // Every path passes the event to super, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * These null defaults turn keyboard hiding off; subclasses override both to enable it.
     */
    public int[] getExcludedIds() {
        return null;
    }

    public View[] getExcludedViews() {
        return null;
    }
}
