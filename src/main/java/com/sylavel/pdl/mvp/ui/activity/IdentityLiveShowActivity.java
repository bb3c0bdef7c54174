/*
 * Captures a face through a liveness screen and uploads the best frame and its delta string
 * through FaceCertifyPresenter. Tapping the image opens page 33 with request code 200.
 * onActivityResult shows the returned "result" JSON and, when its "resultcode" matches, stores the
 * "image_best" bytes and the "delta" and displays the image. The commit button uploads both, with
 * the delta passed through DeltaEncoder.encode, and showSuccess reports RESULT_OK and closes the
 * screen.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import javax.inject.Inject;

import okhttp3.RequestBody;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.evvemex.auth.ResultActivity;
import com.evvemex.auth.util.LicenseUtil;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.OrderStatusKeys;
import com.sylavel.pdl.mvp.presenter.FaceCertifyPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.ResultView;
import com.sylavel.pdl.util.DeltaEncoder;
import com.sylavel.pdl.util.PageNavigator;
import com.megvii.livenessdetection.LivenessLicenseManager;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityLiveShowActivity extends BaseActivity<FaceCertifyPresenter> implements ResultView {
    @Inject
    FaceCertifyPresenter facePresenter;
    @BindView(R.id.iv_live_show)
    ImageView ivLive;
    /**
     * Best face frame from the last matching result. This is null until such a result arrives, and
     * commit is blocked while it is null or empty.
     */
    private byte[] imageBytes;
    /**
     * Set in the same step as imageBytes, so an upload always pairs a frame with the delta from
     * the same result.
     */
    private String delta;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_live_show;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        this.presenter = facePresenter;
        // Registers this activity as the ResultView the presenter reports to.
        this.presenter.attachView(this);
        titleBar.setTitle(R.string.identity_face)
                .setLeftClickListener(finishListener);
        // Starts the background license check; initData returns without waiting for it.
        checkLicense();
    }

    @OnClick({R.id.iv_live_show, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_live_show:
                // Request code 200 is the one onActivityResult checks before reading the result.
                PageNavigator.navigate(this, 33, null, 200, null);
                break;
            case R.id.bt_commit:

                if (imageBytes == null || imageBytes.length == 0) {
                    showShortToast(R.string.please_take_photo);
                    return;
                }
                // The frame is sent as image/jpg and the encoded delta as UTF-8 plain text.
                RequestBody bodyFile = RequestBody.create(okhttp3.MediaType.parse("image/jpg"), imageBytes);
                RequestBody bodyDelta = RequestBody.create(okhttp3.MediaType.parse("text/plain; charset=UTF-8"), DeltaEncoder.encode(delta));
                presenter.markFaceCertified(bodyFile, bodyDelta);
                StatService.onEvent(this, OrderStatusKeys.faceUploadEvent, OrderStatusKeys.faceUploadEvent, 1);
                break;
        }
    }

    /**
     * 活体识别是否授权校验
     */
    private void checkLicense() {

        final String licenseId = LicenseUtil.getLicenseId(IdentityLiveShowActivity.this);

        // Runs off the main thread and sends message 1 when both checkIDCard.a() and
        // checkLiveness.a() exceed zero, otherwise message 2.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Context context = IdentityLiveShowActivity.this;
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
     * Bound to the looper of the thread that builds the activity, so the license thread's messages
     * arrive there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    return;
            }


        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK, so a cancelled check leaves any earlier frame and delta
        // unchanged.
        if (requestCode == 200 && resultCode == -1) {

            String result = data.getStringExtra("result");
            // showResult is called before parsing, so it runs even when the JSON turns out to be
            // malformed.
            ResultActivity.showResult(this, result);
            JSONObject obj = null;
            try {
                obj = new JSONObject(result);
                int code = obj.getInt("resultcode");
                // The frame and delta are stored only when the parsed "resultcode" equals
                // R.string.verify_success; any other value keeps the earlier ones.
                if (code == R.string.verify_success) {

                    imageBytes = data.getByteArrayExtra("image_best");
                    delta = data.getStringExtra("delta");
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    ivLive.setImageBitmap(bitmap);

                }

            } catch (JSONException e) {
                // A malformed result is printed and ignored, and the earlier frame stays in place.
                e.printStackTrace();
            }


        }
    }

    @Override
    public void showSuccess() {
        // Reports RESULT_OK to the caller and then closes the screen.
        setResult(Activity.RESULT_OK);
        finish();
    }

}
