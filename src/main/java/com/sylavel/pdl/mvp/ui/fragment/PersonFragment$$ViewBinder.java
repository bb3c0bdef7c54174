/*
 * Binds the views of a PersonFragment after the base binder has run. It stores three text views
 * and the pull-to-refresh scroll view in the fragment's fields, then wires seven clickable views
 * so that each click calls the fragment's onClick with the clicked view. The clickable views are
 * kept in the PersonFragmentUnbinder that createUnbinder builds, so unbinding can detach their
 * listeners and null the fragment's fields. A missing required view makes findRequiredView fail
 * during bind.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment$$ViewBinder;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshScrollView;

public class PersonFragment$$ViewBinder<T extends PersonFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on super.bind returning the unbinder made by the overridden createUnbinder.
    // If the base binder returned another type, this line would throw ClassCastException.
    PersonFragmentUnbinder unbinder = (PersonFragmentUnbinder) super.bind(finder, target, source);
    View view;
    // The description string names the target field, so the finder can report which view was
    // missing or of the wrong type.
    view = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'tvUserName'"), R.id.user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone'"), R.id.tv_call_phone, "field 'tvCallPhone'");
    target.tvCallPhone = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.tv_auth_num, "field 'tvAuthNum'"), R.id.tv_auth_num, "field 'tvAuthNum'");
    target.tvAuthNum = (TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.pull_scrollview, "field 'pullToRefreshScrollView'"), R.id.pull_scrollview, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = (PullToRefreshScrollView) view;
    //noinspection Convert2Lambda
    view = finder.findRequiredView(source, R.id.borrow_record_layout, "method 'onClick'");
    // The fragment has no field for this view. Keeping it in the unbinder is what lets clearFields
    // remove the listener later.
    unbinder.borrowRecordLayout = view;
    // The debouncing listener drops rapid repeat clicks and passes accepted ones to doClick.
    // doClick forwards the view, so onClick can switch on its id. All seven click views follow
    // this pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
      
    }
    });
    //noinspection Convert2Lambda
    view = finder.findRequiredView(source, R.id.auth_layout, "method 'onClick'");
    unbinder.authLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
      
    }
    });
    //noinspection Convert2Lambda
    view = finder.findRequiredView(source, R.id.after_sale_maintain, "method 'onClick'");
    unbinder.afterSaleMaintain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
      
    }
    });
    //noinspection Convert2Lambda
    view = finder.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
    unbinder.btLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
      
    }
    });
    //noinspection Convert2Lambda
    view = finder.findRequiredView(source, R.id.my_bank_manage, "method 'onClick'");
    unbinder.myBankManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
      
    }
    });
    //noinspection Convert2Lambda
    view = finder.findRequiredView(source, R.id.help_center, "method 'onClick'");
    unbinder.helpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
      
    }
    });
    //noinspection Convert2Lambda
    view = finder.findRequiredView(source, R.id.kefu_mobile, "method 'onClick'");
    unbinder.kefuMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override public void doClick(View view) {
      target.onClick(view);
      
    }
    });
    // The caller keeps this unbinder to release the views and listeners when the fragment's views
    // are discarded.
    return unbinder;
  }

  @Override
  protected PersonFragmentUnbinder<T> createUnbinder(T target) {
    // Hands the base binder a PersonFragmentUnbinder, which is what makes the cast at the top of
    // bind hold.
    return new PersonFragmentUnbinder<T>(target);
  }

  /**
   * Remembers the seven click targets, because the fragment itself stores only the four field
   * views.
   */
  protected static class PersonFragmentUnbinder<T extends PersonFragment> extends BaseFragmentUnbinder<T> {
    View borrowRecordLayout;

    View authLayout;

    View afterSaleMaintain;

    View btLogout;

    View myBankManage;

    View helpCenter;

    View kefuMobile;

    protected PersonFragmentUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearFields(T target) {
      // Clears the base fields first, then nulls this binder's four fragment fields and removes
      // each stored click view's listener. The click-view references are set only in bind, so
      // clearFields needs bind to have run.
      super.clearFields(target);
      target.tvUserName = null;
      target.tvCallPhone = null;
      target.tvAuthNum = null;
      target.pullToRefreshScrollView = null;
      borrowRecordLayout.setOnClickListener(null);
      authLayout.setOnClickListener(null);
      afterSaleMaintain.setOnClickListener(null);
      btLogout.setOnClickListener(null);
      myBankManage.setOnClickListener(null);
      helpCenter.setOnClickListener(null);
      kefuMobile.setOnClickListener(null);
    }
  }
}
