/*
 * Binds the name and card-number text fields of IdentityFrontInfoActivity and routes its next-step
 * button to the activity's onClick; FrontInfoViewUnbinder undoes this. bind relies on the base
 * bind to supply the unbinder and stores the button on it, since the activity keeps no field for
 * the button.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class IdentityFrontInfoActivity$$ViewBinder<T extends IdentityFrontInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Valid only while createUnbinder below returns a FrontInfoViewUnbinder.
        IdentityFrontInfoActivity$$ViewBinder.FrontInfoViewUnbinder unbinder = (IdentityFrontInfoActivity$$ViewBinder.FrontInfoViewUnbinder) super.bind(finder, target, source);
        View v;
        v = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(v, R.id.tv_user_name, "field 'tvUserName'");
        v = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
        target.tvCardNum = finder.castView(v, R.id.tv_card_num, "field 'tvCardNum'");
        // The button is found as a required view, so a layout missing bt_next_step fails here
        // during bind.
        unbinder.nextStepView = finder.findRequiredView(source, R.id.bt_next_step, "method 'onClick'");
        unbinder.nextStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    @Override
    protected FrontInfoViewUnbinder<T> createUnbinder(T target) {
        return new FrontInfoViewUnbinder(target);
    }

    protected static class FrontInfoViewUnbinder<T extends IdentityFrontInfoActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
        View nextStepView;

        protected FrontInfoViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            // After the parent cleanup, the fields are nulled and the button's listener is removed
            // so the button no longer points at the activity.
            super.clearViews(target);
            target.tvUserName = null;
            target.tvCardNum = null;
            this.nextStepView.setOnClickListener(null);
        }
    }
}
