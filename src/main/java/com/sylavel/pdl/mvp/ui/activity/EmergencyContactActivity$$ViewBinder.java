/*
 * Binds EmergencyContactActivity's annotated fields and its commit click handler to views in the
 * inflated layout, on top of the base activity binder. bind lets the base binder run first, then
 * looks up each required view by id, casts it to the field's type and assigns it, and hooks the
 * commit button to target.onClick. The returned holder undoes this in clearViews, which chains to
 * the base before clearing this activity's fields.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class EmergencyContactActivity$$ViewBinder<T extends EmergencyContactActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast only succeeds if the base bind returns the object this class builds in
        // createUnbinder; the holder is needed here to keep the commit button for later clearing.
        EmergencyContactActivity$$ViewBinder.EmergencyContactBindingHolder<T> holder = (EmergencyContactActivity$$ViewBinder.EmergencyContactBindingHolder)super.bind(finder, target, source);
        target.etName1 = finder.castView(finder.findRequiredView(source, R.id.et_name1, "field 'etName1'"), R.id.et_name1, "field 'etName1'");
        target.etPhone1 = finder.castView(finder.findRequiredView(source, R.id.et_phone1, "field 'etPhone1'"), R.id.et_phone1, "field 'etPhone1'");
        target.etName2 = finder.castView(finder.findRequiredView(source, R.id.et_name2, "field 'etName2'"), R.id.et_name2, "field 'etName2'");
        target.etPhone2 = finder.castView(finder.findRequiredView(source, R.id.et_phone2, "field 'etPhone2'"), R.id.et_phone2, "field 'etPhone2'");
        target.gridViewRelation1 = finder.castView(finder.findRequiredView(source, R.id.custom_relation1, "field 'gridViewRelation1'"), R.id.custom_relation1, "field 'gridViewRelation1'");
        target.gridViewRelation2 = finder.castView(finder.findRequiredView(source, R.id.custom_relation2, "field 'gridViewRelation2'"), R.id.custom_relation2, "field 'gridViewRelation2'");
        (holder.commitButton = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return holder;
    }

    @Override
    protected EmergencyContactBindingHolder<T> createUnbinder(T activity) {
        return new EmergencyContactActivity$$ViewBinder.EmergencyContactBindingHolder(activity);
    }

    protected static class EmergencyContactBindingHolder<T extends EmergencyContactActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
        View commitButton;

        protected EmergencyContactBindingHolder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            target.etName1 = null;
            target.etPhone1 = null;
            target.etName2 = null;
            target.etPhone2 = null;
            target.gridViewRelation1 = null;
            target.gridViewRelation2 = null;
            // The anonymous listener captures target, so removing it drops that reference from the
            // button back to the activity.
            this.commitButton.setOnClickListener(null);
        }
    }
}
