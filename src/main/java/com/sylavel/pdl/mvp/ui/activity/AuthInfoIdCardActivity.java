/*
 * Shows a user's ID card verification: front and back photos under a shared watermark overlay,
 * name, card number, issuing authority and validity period. initView injects the presenter and
 * user session that initData then uses to attach the presenter and request the data; the presenter
 * answers through showLoading, through showData for errors, or through showIdCardAuth, which fills
 * the views. Taps on a photo open the preview, and the re-auth button either shows a rejection
 * message or starts re-authentication for a result, after which a successful return reloads the
 * data.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.IdCardAuthInfo;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.AuthInfoContract;
import com.sylavel.pdl.mvp.presenter.AuthInfoPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.AuthInfoView;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.widget.image.ImageLoader;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 身份证认证信息展示页面 *
 */
public class AuthInfoIdCardActivity extends BaseActivity<AuthInfoContract> implements AuthInfoView {

    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.bt_reauth)
    Button btReAuth;
    @BindView(R.id.tv_id_issued)
    TextView tvIdIssued;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.iv_front_watermark)
    ImageView ivFrontWaterMark;
    @BindView(R.id.iv_back_watermark)
    ImageView ivBackWaterMark;
    @Inject
    AuthInfoPresenter authInfoPresenter;
    @Inject
    UserSessionImpl userInfoManager;

    /**
     * Starts empty, so tapping a photo before the data arrives opens the preview with an empty
     * list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    //水印图
    private Bitmap watermarkBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_idcard_info_show;
    }

    @Override
    public void initView() {
        // Fills the @Inject fields; initData reads both of them, so this must run first.
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        presenter = authInfoPresenter;

        presenter.attachView(this);

        titleBar.setTitle(R.string.auth_info).setLeftClickListener(finishListener);
        presenter.loadIdCardAuth();
        // Decoded once at the overlay's dimension sizes and shared by both watermark views.
        int wmWidthPx = getResources().getDimensionPixelSize(R.dimen.dimen_197);
        int wmHeightPx = getResources().getDimensionPixelSize(R.dimen.dimen_125);
        watermarkBitmap = ImageLoader.loadBitmap(getResources(), R.drawable.watermark, wmWidthPx, wmHeightPx);
        ivFrontWaterMark.setImageBitmap(watermarkBitmap);
        ivBackWaterMark.setImageBitmap(watermarkBitmap);
        // The button becomes visible only when this status equals 4; in every other case it keeps
        // the layout's visibility.
        if (userInfoManager.getUser().getHomeCardInfo().certified.idCard == 4) {
            btReAuth.setVisibility(View.VISIBLE);
        }
        // Applied independently of the visibility check, so a visible button can still be disabled
        // with white text.
        if (!AuthCenterActivity.isAuthEditable()) {
            btReAuth.setEnabled(false);
            btReAuth.setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    /**
     * Loading shows the loading state, a failure message the error state with retry, and a
     * successful showIdCardAuth ends with the content state.
     */
    @Override
    public void showLoading() {
        showLoadingStatus();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Whatever payload arrives here is handed to the error state, which offers retry through
     * onRetry.
     */
    @Override
    public void showData(Object data) {
        showErrorStatus(data);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.loadIdCardAuth();
    }

    /**
     * Left empty: this page requests only ID card data.
     */
    @Override
    public void showUserInfoAuth(UserInfoAuthInfo info) {

    }

    @Override
    public void showIdCardAuth(IdCardAuthInfo info) {
        // A new list per load keeps reloads from appending duplicates; index 0 is the front and
        // index 1 the back, matching preview_init_select in onClick.
        imageUrls = new ArrayList<>();
        imageUrls.add(info.id_card_front_url);
        imageUrls.add(info.id_card_back_url);
        // The same floorplan drawable serves as the placeholder and as the image shown when
        // loading fails.
        ImageLoader.loadImage(this, info.id_card_front_url, ivIdCardFront, R.drawable.id_floorplan, R.drawable.id_floorplan, null);
        ImageLoader.loadImage(this, info.id_card_back_url, ivIdCardBack, R.drawable.id_floorplan, R.drawable.id_floorplan, null);
        tvUserName.setText(info.real_name);
        tvIdCard.setText(info.id_card_number);
        // Optional fields are written only when non-empty; otherwise the view keeps the text it
        // already had.
        if (ObjectUtils.isNotEmpty(info.issue_by)) {
            tvIdIssued.setText(info.issue_by);
        }
        if (ObjectUtils.isNotEmpty(info.start_valid_date) && ObjectUtils.isNotEmpty(info.end_valid_date)) {
            // Each hyphen becomes a dot, so a start of 'A-B' and an end of 'C-D' display as 'A.B -
            // C.D'; if either date is empty the line is left unchanged.
            tvValidTime.setText(info.start_valid_date.replaceAll("-", ".") + " - " + info.end_valid_date.replaceAll("-", "."));
        }
        showContentStatus();
    }

    /**
     * A tap on a card image previews both images, starting at the one tapped.
     */
    @OnClick({
            R.id.iv_id_card_front,
            R.id.iv_id_card_back,
            R.id.bt_reauth
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_id_card_front:
            case R.id.iv_id_card_back:
                Bundle preview = new Bundle();
                preview.putStringArrayList("preview_image_list", imageUrls);
                preview.putInt("preview_init_select", view.getId() == R.id.iv_id_card_back ? 1 : 0);
                navigateTo(ImageViewPreActivity.class, preview);
                break;
            case R.id.bt_reauth:
                // A non-empty rejection message blocks re-authentication and is only shown in a
                // dialog with a single acknowledge button.
                String rejectMessage = userInfoManager.getRejectMessage(1);
                if (ObjectUtils.isNotEmpty(rejectMessage)) {
                    showDialog(getResources().getString(R.string.prompt),
                            rejectMessage,
                            getResources().getString(R.string.knowed),
                            null, null, null);
                } else {
                    Bundle bundleIdFront = new Bundle();
                    // Re-authentication starts at the front side, and the 1001 request code brings
                    // the outcome back to onActivityResult.
                    bundleIdFront.putString("id_auth_type", "auth_front");
                    PageNavigator.navigate(this, 17, bundleIdFront, 1001, null);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any activity started from here that returns
        // RESULT_OK triggers a reload; 2001 then becomes this page's result for whoever started
        // it.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadIdCardAuth();
            setResult(2001);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's reference to the watermark bitmap once the base teardown has run.
        watermarkBitmap = null;
    }
}
