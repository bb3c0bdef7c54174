/*
 * Holds one promotion for the whole app as a lazily created singleton and shows it at most once
 * per reset as a system notification and once as a dialog in the current activity. Both paths
 * require canShow: a non-null promote and no dismissal. showDialog marks the promotion dismissed,
 * which also blocks a later notification, while notifyPromote sets notified. The notification tap
 * and the dialog button both open the promotion page with the bundle from buildBundle. reset
 * clears the state so the next promotion can be shown again.
 */
package com.sylavel.pdl.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.sylavel.pdl.APP;
import com.sylavel.pdl.mvp.entry.AppStartResult;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.ui.activity.PromotionWebActivity;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.lease.sancxinzu.R;

public class PromotionManager {

    private static PromotionManager instance;
    /**
     * The millisecond clock cast to int keeps its low 32 bits; the value serves as both
     * notification id and PendingIntent request code, so later notifications from this instance
     * replace the earlier one.
     */
    private int notificationId = (int)System.currentTimeMillis();
    private NotificationManager notificationManager;
    private OrderDetailResult orderDetail;
    private boolean orderLoaded = false;
    private boolean detailLoaded = false;
    private boolean dismissed = false;
    private boolean notified = false;
    private AppStartResult.PromoteBean promote;

    public static PromotionManager getInstance() {
        if (instance == null) {
            synchronized (PromotionManager.class) {
                if (instance == null) {
                    instance = new PromotionManager();
                }
            }
        }

        return instance;
    }

    public void dismiss() { //不再显示提示
        this.dismissed = true;
    }

    public AppStartResult.PromoteBean getPromote() {
        return this.promote;
    }

    public void notifyPromote() {
        // Set once the notification is posted, so it is posted at most once until reset.
        if (notified) {
            return;
        }
        if (!canShow()) {
            return;
        }
        Context context = APP.getApplication();
        String title = context.getString(R.string.app_name);
        String text = this.promote.promoteTip;
        showNotification(context, title, text);
        notified = true;
    }

    public boolean canShow() {
        return !dismissed && promote != null;
    }

    public void showDialog() {
        if (!canShow()) {
            return;
        }

        final BaseActivity activity = (BaseActivity)APP.getInstance().getCurrentActivity();
        // Setting dismissed before showing means the dialog appears once per reset, even if the
        // user cancels it.
        if (!activity.isFinishing()) {
            dismissed = true;
            activity.showDialog(APP.getApplication().getString(R.string.prompt), promote.promoteTip,
                    APP.getApplication().getString(R.string.now_view), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Bundle bundle = buildBundle();
                            bundle.putString("jump_type", "jump_type_dialog");
                            bundle.putString("promote_id", promote.promoteId);
                            bundle.putString("titleName", promote.productName);
                            bundle.putString("webUrl", promote.promoteUrl);
                            PageNavigator.navigate(activity, 80, bundle, 0, null);
                        }
                    }, APP.getApplication().getString(R.string.cancel), null);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="构造Notification">
    @SuppressWarnings("deprecation")
    private void showNotification(Context context, String title, String text) {
        Notification notification;
        // The single-argument Builder and getNotification are older NotificationCompat calls; the
        // suppression covers their deprecation.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.push_icon)
                .setTicker(text)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push))
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);
        PendingIntent intent = createContentIntent(context);
        mBuilder.setContentIntent(intent);
        notification = mBuilder.getNotification();
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }

    private PendingIntent createContentIntent(Context context) {
        Intent intent = new Intent(context, PromotionWebActivity.class);
        Bundle bundle = buildBundle();
        intent.putExtras(bundle);
        // NEW_TASK is needed because the intent starts from a notification, outside any activity;
        // CLEAR_TOP with SINGLE_TOP reuses an existing PromotionWebActivity instead of stacking a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so the latest promotion's bundle is used.
        return PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    // </editor-fold>

    public Bundle buildBundle() {
        // promote must be non-null here, or the first put throws a NullPointerException.
        Bundle bundle = new Bundle();
        bundle.putString("promote_id", promote.promoteId);
        bundle.putString("titleName", promote.productName);
        bundle.putString("webUrl", promote.promoteUrl);
        return bundle;
    }

    public void reset() {
        // notificationId is left unchanged, so a notification after reset replaces any earlier one
        // still shown.
        orderDetail = null;
        promote = null;
        orderLoaded = false;
        detailLoaded = false;
        dismissed = false;
        notified = false;
    }
}
