/*
 * Shows a custom two-button dialog, a spinning progress dialog or a toast for one activity, and
 * closes the dialogs it holds. All work runs in runnables passed to the activity's runOnUiThread,
 * so callers may be on any thread, and the dialog fields are touched only on the UI thread.
 * showProgress queues dismissAll before building the progress dialog, and showDialog does the same
 * when dismissOthers is true, so the runnables run in that order and the earlier dialog closes
 * first. A message containing "htmlf" is rendered as HTML; any other message is shown as plain
 * text.
 */
package com.sylavel.pdl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.util.DeltaEncoder;
import com.util.logger.Logger;

public class LoadingDialog {

    private ProgressDialog progressDialog;
    private Dialog customDialog;
    /**
     * The activity supplies the UI thread, the resources and the window for everything shown here,
     * and it must not be null, since each method calls runOnUiThread on it first.
     */
    private Activity activity;
    private AlertDialog alertDialog;

    private String tag = "DialogHelper";

    /**
     * Keeps the activity only; no dialog is created until a show method runs.
     */
    public LoadingDialog(Activity act) {
        this.activity = act;
    }

    /**
     * 自定义dialog内容
     */
    public void showDialog(final String title, final String msg, final int resId, final String rightButton,
                           final View.OnClickListener rightListener, final String leftTxt,
                           final View.OnClickListener leftListener, final Boolean cancelable,boolean dismissOthers) {
        // With dismissOthers set, dismissAll is queued before the runnable below, so open
        // dialogs close before the new one is built.
        if(dismissOthers){
            dismissAll();
        }
        activity.runOnUiThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                // Skips the build when the activity has finished by the time the runnable runs,
                // because showing a dialog on a finishing window can throw.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                View dialogView = View.inflate(activity, R.layout.common_dialog_layout, null);
                customDialog = new Dialog(activity, R.style.alertDialog);

                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // The dialog width is the screen width in pixels minus what DeltaEncoder.dpToPx
                // returns for 60. For example, 1080 and 180 give 900 px.
                int dialogWidth = dm.widthPixels - DeltaEncoder.dpToPx(activity, 60.0F);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                customDialog.setContentView(dialogView, params);

                ImageView dialogTitleImg = (ImageView) dialogView.findViewById(R.id.dialogTitleImg);
                TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialogTitle);
                TextView dialogMsg = (TextView) dialogView.findViewById(R.id.dialogMsg);
                Button leftBtn = (Button) dialogView.findViewById(R.id.leftBtn);
                Button rightBtn = (Button) dialogView.findViewById(R.id.rightBtn);
                View vertical_space = dialogView.findViewById(R.id.vertical_space);

                // A missing title, message or left button each hides vertical_space, so the spacer
                // survives only when all three are given.
                if (!TextUtils.isEmpty(title)) {
                    dialogTitle.setText(title);
                } else {
                    dialogTitle.setVisibility(View.GONE);
                    vertical_space.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(msg)) {
                    // replace removes every occurrence, not only a leading one. For example,
                    // "htmlf<b>Due</b>" becomes "<b>Due</b>" and renders bold, while a message
                    // without the marker shows its tags as literal text.
                    if(msg.contains("htmlf")){
                        // "htmlf" marks the message as HTML; the marker itself is stripped
                        dialogMsg.setText(Html.fromHtml(msg.replace("htmlf","")));
                    }else{
                        dialogMsg.setText(msg);
                    }
                } else {
                    dialogMsg.setVisibility(View.GONE);
                    vertical_space.setVisibility(View.GONE);
                }

                // Zero hides the title image; the overload without resId always passes 0.
                if (resId != 0) {
                    dialogTitleImg.setVisibility(View.VISIBLE);
                    dialogTitleImg.setBackgroundResource(resId);
                } else {
                    dialogTitleImg.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(rightButton)) {
                    rightBtn.setText(rightButton);
                    // A click dismisses the dialog before the listener runs, and a null listener
                    // only dismisses.
                    rightBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();

                            if (rightListener != null) {
                                rightListener.onClick(v);
                            }
                        }
                    });
                } else {
                    rightBtn.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(leftTxt)) {
                    leftBtn.setText(leftTxt);
                    if (leftListener != null) {
                        leftBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                                leftListener.onClick(view);
                            }
                        });
                    } else {
                        // With no left listener, the button still closes the dialog.
                        leftBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                    }
                } else {
                    leftBtn.setVisibility(View.GONE);
                    vertical_space.setVisibility(View.GONE);

                    // Zeroing the right button's left margin removes the gap that separated it
                    // from the hidden left button. The cast requires a LinearLayout parent in the
                    // layout.
                    LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams) rightBtn.getLayoutParams();
                    paramsRight.leftMargin = 0;
                }

                try {
                    // The Boolean is unboxed here, inside the try, so null is logged and no dialog
                    // is shown. True also allows closing with the back key or an outside touch.
                    customDialog.setCancelable(cancelable);
                    customDialog.setCanceledOnTouchOutside(cancelable);
                    customDialog.show();
                } catch (Exception e) {
                    Logger.warn(tag, "DialogHelper.alert(): exception=" + e);
                    alertDialog = null;
                }
            }
        });
    }

    public void showDialog(final String title, final String msg, final String rightButton,
                           final View.OnClickListener rightListener, final String leftTxt,
                           final View.OnClickListener leftListener, final Boolean cancelable, boolean dismissOthers) {
        // Same dialog with resId 0, which hides the title image.
        showDialog(title, msg, 0, rightButton, rightListener, leftTxt, leftListener, cancelable,dismissOthers);
    }

    /**
     * 显示Toast
     */
    public void showToast(final String text, final int duration) {
        // Toast.makeText needs a thread with a Looper, so the toast is built on the UI thread.
        // duration goes straight through, normally Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    Toast.makeText(activity, text, duration).show();
                }
            }
        });
    }


    /**
     * 显示带转小图标的ProgressDialog
     */
    public void showProgress(String message, boolean cancelable, final DialogInterface.OnCancelListener listener) {
        //显示进度条前先退出之前的弹框（弹框只能保持为一个）
        dismissAll();
        //显示进度条
        showProgressDialog(message, cancelable, listener);
    }

    /**
     * 显示ProgressDialog
     */
    private void showProgressDialog(final String message, final boolean cancelable, final DialogInterface.OnCancelListener listener) {
        // When reached through showProgress, this runs after the queued dismissAll, so the
        // previous progress dialog is closed before the field is replaced.
        activity.runOnUiThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // Each call creates a new ProgressDialog and calls startProgress before showing
                // it.
                progressDialog = new ProgressDialog(activity, R.style.progrssDialog);
                progressDialog.startProgress();
                progressDialog.setMessage(message);
                // When cancelable is true, the back key and outside touches can close the progress
                // dialog.
                progressDialog.setCancelable(cancelable);
                progressDialog.setCanceledOnTouchOutside(cancelable);

                try {
                    progressDialog.show();
                } catch (Exception e) {
                    Logger.warn(tag, "DialogHelper.showProgressDialog(): exception=" + e);
                    // Cleared on failure so dismissAll does not try to close a dialog that never
                    // appeared.
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * Closes each held dialog that is showing, each in its own try, and leaves them all open while
     * the activity is finishing.
     */
    public void dismissAll() {
        activity.runOnUiThread(new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {

                if (alertDialog != null && alertDialog.isShowing() && !activity.isFinishing()) {
                    try {
                        alertDialog.dismiss();
                    } catch (Exception e) {
                        Logger.warn(tag, "DialogHelper.dismissProgressDialog(): exception=" + e);
                    } finally {
                        // Cleared even if dismiss throws, so the same dialog is not tried again.
                        alertDialog = null;
                    }
                }

                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    try {
                        progressDialog.dismiss();
                        // stopProgress follows dismiss in the same try, so it is skipped if
                        // dismiss throws, while finally still clears the field.
                        progressDialog.stopProgress();
                    } catch (Exception e) {
                        Logger.warn(tag, "DialogHelper.dismissProgressDialog(): exception=" + e);
                    } finally {
                        progressDialog = null;
                    }
                }

                if (customDialog != null && customDialog.isShowing() && !activity.isFinishing()) {
                    try {
                        customDialog.dismiss();
                    } catch (Exception e) {
                        Logger.warn(tag, "DialogHelper.dismissProgressDialog(): exception=" + e);
                    } finally {
                        alertDialog = null;
                    }
                }
            }
        });
    }
}
