/*
 * Shows one side of an identity card, lets the user capture it with a card-scan screen, and
 * uploads the captured JPEG bytes through IdCardUploadPresenter. The side comes from the
 * "id_auth_type" extra: "auth_back" selects the back, and any other value or a missing extra
 * selects the front. Tapping the photo starts the scanner with request code 100, and
 * onActivityResult stores and shows the returned bytes. The commit button uploads those bytes
 * tagged "back" or "front". When the presenter calls showIdCardInfo, the screen sets RESULT_OK and
 * navigates on with the parsed card.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import javax.inject.Inject;

import okhttp3.RequestBody;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.evvemex.auth.IDCardScanActivity;
import com.evvemex.auth.util.LicenseUtil;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.OrderStatusKeys;
import com.sylavel.pdl.event.IdCardAuthEvent;
import com.sylavel.pdl.mvp.entry.IdCardInfo;
import com.sylavel.pdl.mvp.presenter.IdCardUploadPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.IdCardView;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.PageNavigator;
import com.megvii.livenessdetection.LivenessLicenseManager;

public class IdentityAuthPhotoShowActivity extends BaseActivity<IdCardUploadPresenter> implements IdCardView {
    /**
     * Sent to the scanner as the "isvertical" extra for both sides.
     */
    private boolean vertical;
    @BindView(R.id.iv_photo_show)
    ImageView ivPhotoShow;
    @BindView(R.id.iv_water_mark)
    ImageView ivWaterMark;
    @Inject
    IdCardUploadPresenter uploadPresenter;


    /**
     * Holds "auth_back" or the default "auth_front", and stays null when the intent has no extras.
     * Every comparison calls equals on the literal, so null is treated as the front side.
     */
    private String authType;
    /**
     * Scanned JPEG bytes. This is null until a scan succeeds, and commit refuses to upload while
     * it is null or empty.
     */
    private byte[] imageBytes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_photo_show;
    }

    @Override
    public void initView() {
        // initData hands uploadPresenter to presenter, so the injection here must already have
        // filled that field.
        appComponent.inject(this);
    }

    @Override
    public void initData() {

        this.presenter = uploadPresenter;
        // Registers this activity as the IdCardView the presenter reports to.
        this.presenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            authType = bundle.getString("id_auth_type", "auth_front");
        }
        // The license check starts its own thread and returns at once, so the title and
        // placeholder image below are set without waiting for it.
        checkLicense();

        if ("auth_back".equals(authType)) {
            titleBar.setTitle(R.string.identity_photo_emblem)
                    .setLeftClickListener(finishListener);
            ivPhotoShow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.id_back));

        } else {
            titleBar.setTitle(R.string.identity_photo_face)
                    .setLeftClickListener(finishListener);
            ivPhotoShow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.id_front));

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the scanner is started, and -1 equals
        // Activity.RESULT_OK. A cancelled scan therefore leaves any earlier bytes and image
        // unchanged.
        if (requestCode == 100 && resultCode == -1) {
            imageBytes = data.getByteArrayExtra("idcardImg");
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            ivPhotoShow.setImageBitmap(bitmap);

            // The watermark overlay is shown only once a captured image replaces the placeholder
            // drawable.
            ivWaterMark.setVisibility(View.VISIBLE);

        }
    }

    @OnClick({R.id.iv_photo_show, R.id.bt_commit})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_photo_show:
                intent = new Intent(this, IDCardScanActivity.class);
                if ("auth_back".equals(authType)) {
                    // Side 1 is sent for the back and side 0 for the front, following authType.
                    intent.putExtra("side", 1);
                    intent.putExtra("isvertical", vertical);
                } else {
                    intent.putExtra("side", 0);
                    intent.putExtra("isvertical", vertical);
                }
                startActivityForResult(intent, 100);
                break;
            case R.id.bt_commit:

                // Blocks a commit made before any successful scan.
                if (imageBytes == null || imageBytes.length == 0) {
                    showShortToast(R.string.please_take_photo);
                    return;
                }
                // The overridden showLoading below shows the uploading text, and hideLoading
                // dismisses it.
                showLoading();
                RequestBody bodyFile = RequestBody.create(okhttp3.MediaType.parse("image/jpg"), imageBytes);
                // For example, authType "auth_back" uploads with "back", while "auth_front" or
                // null uploads with "front".
                presenter.uploadIdCard(bodyFile, "auth_back".equals(authType) ? "back" : "front");
                // Logs one analytics event, choosing the same key by side for both the event id
                // and the label.
                StatService.onEvent(this, "auth_back".equals(authType) ? OrderStatusKeys.idBackUploadEvent : OrderStatusKeys.idFrontUploadEvent, "auth_back".equals(authType) ? OrderStatusKeys.idBackUploadEvent : OrderStatusKeys.idFrontUploadEvent, 1);
                break;
        }
    }

    /**
     * 活体识别是否授权校验
     */
    private void checkLicense() {

        final String licenseId = LicenseUtil.getLicenseId(IdentityAuthPhotoShowActivity.this);

        // Runs off the main thread and sends message 1 to handler when both checkIDCard.a() and
        // checkLiveness.a() exceed zero, otherwise message 2.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Context context = IdentityAuthPhotoShowActivity.this;
                com.megvii.b.b_2 liveness = new com.megvii.b.b_2(context);
                com.megvii.a.b_2 checkIDCard = new com.megvii.a.b_2(context);
                liveness.a(checkIDCard);
                LivenessLicenseManager checkLiveness = new LivenessLicenseManager(context);
                liveness.a(checkLiveness);
                liveness.c(licenseId);

                if (checkIDCard.a() > 0
                        && checkLiveness.a() > 0) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();

    }

    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to that
     * thread's looper and receives the license thread's messages there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                case 2:
            }
        }
    };

    @Override
    public void showIdCardInfo(IdCardInfo idCardInfo) {

        // The result is set before navigating so that a caller which started this screen for a
        // result sees success.
        setResult(Activity.RESULT_OK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("id_card_info", idCardInfo);
        if ("auth_back".equals(authType)) {

            // Only the back side posts IdCardAuthEvent and then opens page 19; the front side
            // opens page 18. Both pass the card as "id_card_info".
            EventBus.getInstance().post(new IdCardAuthEvent());
            PageNavigator.navigate(this, 19, bundle, 0, null);
        } else {

            PageNavigator.navigate(this, 18, bundle, 0, null);

        }
    }

    @Override
    public void showLoading() {
        // Shows the uploading text through the error-message display, which hideLoading closes
        // with dismissDialog.
        showErrorMessage(getString(R.string.iamge_uploading));
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showData(Object data) {
        // Any data the presenter passes is shown as a short toast.
        showShortToast(data);

    }
}
