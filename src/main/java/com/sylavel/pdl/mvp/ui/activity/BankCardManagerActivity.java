/*
 * Hosts either a card-binding fragment or a card-package fragment in one container, choosing by
 * whether the user session says a card is bound. initData wires the presenter, builds a slide-up
 * popup opened from the title bar's right button, and shows the first fragment. The popup's change
 * button asks the presenter to check the card, and the result opens another page with request code
 * 1001. When that page returns RESULT_OK, or when onComplete fires, refreshFragment runs again so
 * the container and title follow the new bound state.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import javax.inject.Inject;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.callback.OnCompleteCallback;
import com.sylavel.pdl.mvp.entry.BankCardCheckResult;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.BankCardCheckContract;
import com.sylavel.pdl.mvp.presenter.BankCardCheckPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.fragment.BankCardBindFragment;
import com.sylavel.pdl.mvp.ui.fragment.BankCardShowFragment;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.pdl.mvp.view2.BankCardCheckView;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.widget.SlidePopup;

public class BankCardManagerActivity extends BaseActivity<BankCardCheckContract> implements OnCompleteCallback, BankCardCheckView {
    private BankCardBindFragment bindFragment;
    private BankCardShowFragment showFragment;
    /**
     * The fragment now shown; switchFragment hides it before showing or adding another, and it
     * stays null until the first switch.
     */
    private Fragment currentFragment = null;
    private FragmentManager fragmentManager = null;
    private SlidePopup popupWindow;
    private View popupView;

    @Inject
    UserSessionImpl cardModel;

    @BindView(R.id.fragmentContainer)
    LinearLayout fragmentContainer;

    @Inject
    BankCardCheckPresenter cardPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_auth_new;
    }

    @Override
    public void initView() {
        // Fills cardModel and cardPresenter, which initData reads, so this must run before
        // initData.
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        presenter = cardPresenter;
        presenter.attachView(this);
        // Inflated without a parent because it only lives inside the popup; bindPopupListeners
        // finds its buttons later.
        popupView = LayoutInflater.from(this).inflate(R.layout.bank_auth_select_pop, null, false);
        popupWindow = new SlidePopup(this);
        popupWindow.addContent(popupView);
        titleBar.setTitle(R.string.bank_manager).setLeftClickListener(finishListener)
                .setRightText(R.string.manager).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.show();
            }
        });
        // The manager must be set before refreshFragment, since switchFragment begins its
        // transaction on it.
        fragmentManager = getSupportFragmentManager();
        refreshFragment();
        bindPopupListeners();
    }

    private void refreshFragment() {
        if (!cardModel.isBankCardBound()) {
            showBindFragment();
        } else {
            showCardPackageFragment();
        }
    }

    protected void showBindFragment() {
        if (bindFragment == null) {
            bindFragment = new BankCardBindFragment();
        }
        switchFragment(bindFragment, null);
        // With no card bound, the right-hand manager button is hidden and made unclickable, so the
        // popup cannot be opened.
        titleBar.getTvRightType2().setVisibility(View.GONE);
        titleBar.getLayoutRight().setClickable(false);
        titleBar.setTitle(R.string.bank_card_bind);
    }

    protected void showCardPackageFragment() {
        if (showFragment == null) {
            showFragment = new BankCardShowFragment();
        }
        switchFragment(showFragment, null);
        titleBar.getTvRightType2().setVisibility(View.VISIBLE);
        titleBar.getLayoutRight().setClickable(true);
        titleBar.setTitle(R.string.card_package);
    }

    // An already added fragment is shown again (or reloaded if visible); otherwise it is added to the container
    private void switchFragment(Fragment targetFragment, Bundle data) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Example: on first start bindFragment is not yet added and currentFragment is null, so
        // nothing is hidden and it is simply added; after a card is bound, showFragment is added
        // and bindFragment is hidden. Switching back to a fragment that is added but hidden hides
        // the current one and shows it; if the target is already visible, only onLazyLoad runs,
        // which needs the target to be a BaseFragment.
        if (targetFragment.isAdded()) {
            if (targetFragment.isHidden()) {
                fragmentTransaction.hide(currentFragment);
                fragmentTransaction.show(targetFragment);
                fragmentTransaction.commit();
            } else {
                ((BaseFragment) targetFragment).onLazyLoad(data);
            }
            currentFragment = targetFragment;
        } else {
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            targetFragment.setArguments(data);
            fragmentTransaction.add(R.id.fragmentContainer, targetFragment);
            currentFragment = targetFragment;
            fragmentTransaction.commit();
        }
    }

    private void bindPopupListeners() {
        this.popupView.findViewById(R.id.btn_change_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.hide();
                // The outcome comes back through showBankCardCheck or showCheckError.
                presenter.checkBankCard();
            }
        });
        this.popupView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.hide();
            }
        });
    }

    @Override
    public void onComplete() {
        // Re-reads the bound state so the matching fragment and title are shown whenever this
        // callback fires.
        refreshFragment();
    }

    @Override
    public void showBankCardCheck(BankCardCheckResult response) {
        // Request code 1001 is matched in onActivityResult, which refreshes when the page returns
        // RESULT_OK.
        PageNavigator.navigate(this, 72, null, 1001, null);
    }

    @Override
    public void showCheckError(String message) {
        showDialog(getResources().getString(R.string.prompt), message, getResources().getString(R.string.ensure), null, null, null);
    }

    @Override
    public void showLoading() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            refreshFragment();
        }
    }
}
