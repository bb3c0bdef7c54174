/*
 * Binds MyAddressActivity's three text fields from the layout and sends the commit button's clicks
 * to the activity's onClick, then undoes both in clearViews. bind first runs the base binder,
 * which gets its unbinder from createUnbinder. It then looks up each required view by id in
 * source, casts it, and stores it on the target. The commit button has no activity field, so it is
 * kept on the unbinder for clearViews to detach its listener.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast relies on the createUnbinder override below returning a MyAddressUnbinder.
        final MyAddressUnbinder<T> unbinder = (MyAddressUnbinder<T>) super.bind(finder, target, source);
        target.etContactName = finder.castView(finder.findRequiredView(source, R.id.et_contact_name, "field 'etContactName'"), R.id.et_contact_name, "field 'etContactName'");
        target.etContactMobile = finder.castView(finder.findRequiredView(source, R.id.et_contact_mobile, "field 'etContactMobile'"), R.id.et_contact_mobile, "field 'etContactMobile'");
        target.etReceiveAddress = finder.castView(finder.findRequiredView(source, R.id.et_receive_address, "field 'etReceiveAddress'"), R.id.et_receive_address, "field 'etReceiveAddress'");
        unbinder.commitButton = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
        unbinder.commitButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    @Override
    protected MyAddressUnbinder<T> createUnbinder(T target) {
        return new MyAddressUnbinder(target);
    }

    protected static class MyAddressUnbinder<T extends MyAddressActivity> extends ViewBindingUnbinder<T> {

        /**
         * Held only so clearViews can remove the listener that bind attached.
         */
        View commitButton;

        protected MyAddressUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            target.etContactName = null;
            target.etContactMobile = null;
            target.etReceiveAddress = null;
            this.commitButton.setOnClickListener(null);
        }
    }
}
