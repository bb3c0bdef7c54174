/*
 * Binds the views of an IdentityAuthPhotoShowActivity, wires its two clickable views to the
 * activity's onClick, and undoes both on unbind. bind first calls the base binder, casts the
 * unbinder it returns back to AuthPhotoShowViewUnbinder, and then looks up each required view. It
 * assigns the target's fields and stores the clickable views on the unbinder. clearViews later
 * uses those stored views to detach their listeners and null the fields.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class IdentityAuthPhotoShowActivity$$ViewBinder<T extends IdentityAuthPhotoShowActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast succeeds only while the base bind returns the object built by createUnbinder
        // below, so both must keep producing an AuthPhotoShowViewUnbinder.
        IdentityAuthPhotoShowActivity$$ViewBinder.AuthPhotoShowViewUnbinder unbinder = (IdentityAuthPhotoShowActivity$$ViewBinder.AuthPhotoShowViewUnbinder) super.bind(finder, target, source);
        View v;
        v = finder.findRequiredView(source, R.id.iv_photo_show, "field 'ivPhotoShow' and method 'onClick'");
        target.ivPhotoShow = finder.castView(v, R.id.iv_photo_show, "field 'ivPhotoShow'");
        unbinder.photoShowView = v;
        // Both the photo and the commit button call the activity's single onClick, which tells
        // them apart by view id.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View waterMarkView = finder.findRequiredView(source, R.id.iv_water_mark, "field 'ivWaterMark'");
        target.ivWaterMark = finder.castView(waterMarkView, R.id.iv_water_mark, "field 'ivWaterMark'");
        // The activity has no field for the commit button, so the unbinder holds the only
        // reference needed to remove its listener later.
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
    protected AuthPhotoShowViewUnbinder<T> createUnbinder(T target) {
        return new AuthPhotoShowViewUnbinder(target);
    }

    protected static class AuthPhotoShowViewUnbinder<T extends IdentityAuthPhotoShowActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
        View commitView;
        View photoShowView;

        protected AuthPhotoShowViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            // Listeners are removed through the views saved during bind, so bind must have
            // completed before this runs.
            this.photoShowView.setOnClickListener(null);
            target.ivPhotoShow = null;
            target.ivWaterMark = null;
            this.commitView.setOnClickListener(null);
        }
    }
}
