/*
 * Binds the after-sale screen's two tab labels, their underline views and the two tab containers
 * onto the activity's fields, after the base binder's own bindings. Each container is wired to the
 * activity's single onClick through a debouncing listener. The unbinder keeps the two container
 * views so clearViews can remove their listeners and null every field bind set. bind must run
 * before clearViews, since clearViews calls the stored views directly.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class AfterSaleMaintainActivity$$ViewBinder<T extends AfterSaleMaintainActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast assumes the base bind returns the object built by the createUnbinder override
        // below, so the base bindings are already in place when the fields here are set.
        AfterSaleMaintainActivityUnbinder unbinder = (AfterSaleMaintainActivityUnbinder) super.bind(finder, target, source);
        target.tvLeft = finder.castView(finder.findRequiredView(source,
                R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.lineLeft = finder.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
        target.tvRight = finder.castView(finder.findRequiredView(source,
                R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        target.lineRight = finder.findRequiredView(source, R.id.line_right, "field 'lineRight'");
        // Kept in a local because the same view becomes a field, is stored in the unbinder and
        // gets a listener; findRequiredView fails with the quoted description if the layout lacks
        // this id.
        View rlRightView = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
        target.rlRight = finder.castView(rlRightView, R.id.rl_right, "field 'rlRight'");
        unbinder.rlRightView = rlRightView;
        // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so
        // a double tap reaches onClick once.
        rlRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rlLeftView = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClick'");
        target.rlLeft = finder.castView(rlLeftView, R.id.rl_left, "field 'rlLeft'");
        unbinder.rlLeftView = rlLeftView;
        rlLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    @Override
    protected AfterSaleMaintainActivityUnbinder<T> createUnbinder(T target) {
        return new AfterSaleMaintainActivityUnbinder<>(target);
    }

    /**
     * Holds the clickable views apart from the target so their listeners can still be reached
     * while the target's fields are being nulled.
     */
    protected static class AfterSaleMaintainActivityUnbinder<T extends AfterSaleMaintainActivity> extends ViewBindingUnbinder<T> {
        View rlRightView;
        View rlLeftView;

        protected AfterSaleMaintainActivityUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            target.tvLeft = null;
            target.lineLeft = null;
            target.tvRight = null;
            target.lineRight = null;
            // Uses the unbinder's own reference, so the order against nulling target.rlRight on
            // the next line does not matter.
            rlRightView.setOnClickListener(null);
            target.rlRight = null;
            rlLeftView.setOnClickListener(null);
            target.rlLeft = null;
        }
    }
}
