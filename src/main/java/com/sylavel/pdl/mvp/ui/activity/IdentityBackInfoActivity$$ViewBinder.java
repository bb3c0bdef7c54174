/*
 * Binds the two text fields of IdentityBackInfoActivity and connects its next-step button to the
 * activity's onClick; BackInfoViewUnbinder reverses both. bind takes the unbinder returned by the
 * base bind, fills the target's fields from required views, and keeps the button on the unbinder
 * because the activity has no field for it.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class IdentityBackInfoActivity$$ViewBinder<T extends IdentityBackInfoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // This cast holds only while createUnbinder below returns a BackInfoViewUnbinder.
        IdentityBackInfoActivity$$ViewBinder.BackInfoViewUnbinder unbinder = (IdentityBackInfoActivity$$ViewBinder.BackInfoViewUnbinder) super.bind(finder, target, source);
        View v;
        v = finder.findRequiredView(source, R.id.tv_id_issued, "field 'tvIdIssued'");
        target.tvIdIssued = finder.castView(v, R.id.tv_id_issued, "field 'tvIdIssued'");
        v = finder.findRequiredView(source, R.id.tv_valid_time, "field 'tvValidTime'");
        target.tvValidTime = finder.castView(v, R.id.tv_valid_time, "field 'tvValidTime'");
        // A layout without bt_next_step makes findRequiredView fail during bind rather than
        // leaving a button without a listener.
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
    protected BackInfoViewUnbinder<T> createUnbinder(T target) {
        return new BackInfoViewUnbinder(target);
    }

    protected static class BackInfoViewUnbinder<T extends IdentityBackInfoActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
        View nextStepView;

        protected BackInfoViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            // The parent cleanup runs first. Then the text fields are nulled and the stored
            // button's listener is cleared so the button no longer points at the unbound activity.
            super.clearViews(target);
            target.tvIdIssued = null;
            target.tvValidTime = null;
            this.nextStepView.setOnClickListener(null);
        }
    }
}
