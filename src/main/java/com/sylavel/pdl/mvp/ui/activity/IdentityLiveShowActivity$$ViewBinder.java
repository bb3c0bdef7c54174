/*
 * Binds the face image of IdentityLiveShowActivity and wires it and the commit button to the
 * activity's onClick; LiveShowViewUnbinder reverses this. bind fills ivLive from a required view
 * and saves both clickable views on the unbinder returned by the base bind, so clearViews can
 * detach their listeners.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class IdentityLiveShowActivity$$ViewBinder<T extends IdentityLiveShowActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast succeeds only while createUnbinder below returns a LiveShowViewUnbinder.
        IdentityLiveShowActivity$$ViewBinder.LiveShowViewUnbinder unbinder = (IdentityLiveShowActivity$$ViewBinder.LiveShowViewUnbinder) super.bind(finder, target, source);
        View v;
        v = finder.findRequiredView(source, R.id.iv_live_show, "field 'ivLive' and method 'onClick'");
        target.ivLive = finder.castView(v, R.id.iv_live_show, "field 'ivLive'");
        unbinder.liveView = v;
        // The image and the commit button share one onClick, which switches on view id.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The commit button has no activity field, so the unbinder holds the only reference to it.
        unbinder.commitView = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
        unbinder.commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    @Override
    protected LiveShowViewUnbinder<T> createUnbinder(T target) {
        return new LiveShowViewUnbinder(target);
    }

    protected static class LiveShowViewUnbinder<T extends IdentityLiveShowActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
        View commitView;
        View liveView;

        protected LiveShowViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            // Both listeners are cleared through the views saved in bind, and ivLive is nulled
            // after the parent cleanup.
            this.liveView.setOnClickListener(null);
            target.ivLive = null;
            this.commitView.setOnClickListener(null);
        }
    }
}
