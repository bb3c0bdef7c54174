/*
 * Shows a two-tab screen in which each tab hosts its own AfterSaleDefaultFragment inside
 * fragmentContainer. initData fills the fragment list in tab order and selects tab 0. Taps on the
 * left and right containers reach onClick, which calls selectTab. selectTab marks the chosen
 * label, shows its underline and passes the fragment to switchFragment. switchFragment adds a
 * fragment the first time it is shown; after that it hides the current fragment and shows the
 * chosen one. currentFragment is the only record of which fragment is visible.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.fragment.AfterSaleDefaultFragment;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后维修中心
 */

public class AfterSaleMaintainActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.line_left)
    View lineLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.line_right)
    View lineRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_left)
    LinearLayout rlLeft;

    /**
     * Index 0 is the left tab and index 1 the right; selectTab indexes this list directly, so the
     * add order in initData fixes which fragment belongs to which tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set in initData before the first selectTab, because switchFragment begins every transaction
     * from it.
     */
    private FragmentManager fragmentManager = null;
    /**
     * Null until the first switch, which is why the add branch checks it before hiding.
     */
    private Fragment currentFragment = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_main;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
        // The title bar's left button finishes the activity through the base class's
        // finishListener.
        titleBar.setTitle(R.string.after_sale_maintain).setLeftClickListener(finishListener);
        AfterSaleDefaultFragment after = new AfterSaleDefaultFragment();
        AfterSaleDefaultFragment mine = new AfterSaleDefaultFragment();
        fragments.add(after);
        fragments.add(mine);

        // Must be assigned before selectTab(0) on the next line, or the first switchFragment would
        // have no manager.
        fragmentManager = this.getSupportFragmentManager();
        selectTab(0);
    }

    @OnClick({R.id.rl_left, R.id.rl_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                selectTab(0);
                break;
            case R.id.rl_right:
                selectTab(1);
                break;
        }
    }

    /**
     * Any index other than 0 selects the right label and underline, but fragments.get accepts only
     * 0 or 1. Example: selectTab(1) selects tvRight, hides lineLeft, shows lineRight and switches
     * to fragments.get(1).
     */
    public void selectTab(int index) {
        tvLeft.setSelected(index == 0);
        tvRight.setSelected(index != 0);
        lineLeft.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        lineRight.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        switchFragment(fragments.get(index), null);
    }

    private void switchFragment(Fragment fragment, Bundle args) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment that is already added is switched only while hidden. Reselecting the visible
        // tab leaves the transaction uncommitted and changes nothing on screen.
        if (fragment.isAdded()) {
            // Trace: left added first; a right tap adds right and hides left; a later left tap
            // finds left added and hidden, so it hides right and shows left.
            if (fragment.isHidden()) {
                transaction.hide(currentFragment); // 隐藏当前Fragment
                transaction.show(fragment); // 显示需要切换的Fragment
                transaction.commit(); // 提交事务
            }

            if (fragment instanceof BaseFragment) {
            }
            // Updated even when no transaction was committed, which keeps it equal to the fragment
            // now visible.
            currentFragment = fragment;

        } else {
            // Null only on the very first call from initData, when nothing is on screen yet.
            if (currentFragment != null) {
                transaction.hide(currentFragment); // 隐藏当前的fragment
            }
            // selectTab always passes null here, so both tab fragments are added without
            // arguments.
            fragment.setArguments(args);
            transaction.add(R.id.fragmentContainer, fragment); // 将fragment添加到Activity
            currentFragment = fragment; // 保存当前的fragment
            transaction.commit(); // 提交事务
        }

    }
}
