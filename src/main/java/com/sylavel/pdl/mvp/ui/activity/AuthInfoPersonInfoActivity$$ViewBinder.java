/*
 * Binds the personal-info page's three display layouts and its re-auth button by resource id, and
 * routes button taps to the activity's onClick through a debouncing listener. bind runs the base
 * binder first, which builds the holder through createUnbinder; the holder keeps the button view
 * so that clearViews can remove its listener and then null each field bound here.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;
import com.sylavel.pdl.widget.hjq.EmergencyInfoShowLayout;
import com.sylavel.pdl.widget.hjq.PersonInfoShowLayout;
import com.sylavel.pdl.widget.hjq.WorkInfoShowLayout;

public class AuthInfoPersonInfoActivity$$ViewBinder<T extends AuthInfoPersonInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast depends on createUnbinder below returning this holder type.
    PersonInfoViewBinderHolder<T> holder = (PersonInfoViewBinderHolder<T>) super.bind(finder, target, source);

    View view;
    // The three layouts are display-only, so nothing of them is kept in the holder.
    target.llUserInfo = finder.castView(finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'"), R.id.ll_user_info, "field 'llUserInfo'");
    target.llWorkInfo = finder.castView(finder.findRequiredView(source, R.id.ll_work_info, "field 'llWorkInfo'"), R.id.ll_work_info, "field 'llWorkInfo'");
    target.llContactsInfo = finder.castView(finder.findRequiredView(source, R.id.ll_contacts_info, "field 'llContactsInfo'"), R.id.ll_contacts_info, "field 'llContactsInfo'");
    view = finder.findRequiredView(source, R.id.bt_reauth, "field 'btReAuth' and method 'onClick'");
    target.btReAuth = finder.castView(view, R.id.bt_reauth, "field 'btReAuth'");
    // Stored separately because clearViews nulls target.btReAuth but still has to reach the view
    // to remove its listener.
    holder.reAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return holder;
  }

  /**
   * Returning this subclass is what makes the cast at the top of bind valid.
   */
  @Override protected PersonInfoViewBinderHolder<T> createUnbinder(T target) {
    return new PersonInfoViewBinderHolder<T>(target);
  }

  protected static class PersonInfoViewBinderHolder<T extends AuthInfoPersonInfoActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
    View reAuthView;

    protected PersonInfoViewBinderHolder(T target) {
      super(target);
    }

    /**
     * Calls the base cleanup first; it expects bind to have stored reAuthView.
     */
    @Override protected void clearViews(T target) {
      super.clearViews(target);
      target.llUserInfo = null;
      target.llWorkInfo = null;
      target.llContactsInfo = null;
      reAuthView.setOnClickListener(null);
      target.btReAuth = null;
    }
  }
}
