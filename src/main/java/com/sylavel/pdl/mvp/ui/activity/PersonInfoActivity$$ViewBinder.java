/*
 * Binds PersonInfoActivity's detail-address and current-city fields and its three option grids
 * from the layout. Clicks on the current-city field, the select-city row and the commit button are
 * sent to the activity's onClick, and clearViews reverses all of this. bind runs the base binder
 * first, which creates a PersonInfoUnbinder through createUnbinder, then resolves each required
 * view by id from source. The three clickable views are stored on the unbinder because clearViews
 * needs them to remove their listeners.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;
import com.sylavel.pdl.widget.CustomGridView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast relies on createUnbinder below returning a PersonInfoUnbinder.
        final PersonInfoUnbinder<T> unbinder = (PersonInfoUnbinder<T>) super.bind(finder, target, source);
        target.etDetailAddress = finder.castView(finder.findRequiredView(source, R.id.et_detail_address,
                "field 'etDetailAddress'"), R.id.et_detail_address, "field 'etDetailAddress'");
        // et_now_city is both a bound field and a click target. The view found here is therefore
        // kept on the unbinder and then cast into etNowCity, so it is looked up only once.
        unbinder.nowCityView = finder.findRequiredView(source, R.id.et_now_city, "field 'etNowCity' and method 'onClick'");
        target.etNowCity = finder.castView(unbinder.nowCityView, R.id.et_now_city, "field 'etNowCity'");
        unbinder.nowCityView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.gridViewLiveTime = finder.castView(finder.findRequiredView(source, R.id.gridview_live_time, "field " +
                "'gridViewLiveTime'"), R.id.gridview_live_time, "field 'gridViewLiveTime'");
        target.gridViewDegree = finder.castView(finder.findRequiredView(source, R.id.gridview_degree, "field 'gridViewDegree'"),
                R.id.gridview_degree, "field 'gridViewDegree'");
        target.gridViewMarry = finder.castView(finder.findRequiredView(source, R.id.gridview_marital_status, "field " +
                "'gridViewMarry'"), R.id.gridview_marital_status, "field 'gridViewMarry'");
        unbinder.commitView = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
        unbinder.commitView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // rl_select_city has no activity field; only its listener is attached, and onClick treats
        // it the same as et_now_city.
        unbinder.selectCityView = finder.findRequiredView(source, R.id.rl_select_city, "method 'onClick'");
        unbinder.selectCityView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    @Override
    protected PersonInfoUnbinder<T> createUnbinder(T target) {
        return new PersonInfoUnbinder(target);
    }

    protected static class PersonInfoUnbinder<T extends PersonInfoActivity> extends ViewBindingUnbinder<T> {

        /**
         * These three views are held only so clearViews can detach the listeners set in bind.
         */
        View nowCityView;

        View commitView;

        View selectCityView;

        protected PersonInfoUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            target.etDetailAddress = null;
            this.nowCityView.setOnClickListener(null);
            target.etNowCity = null;
            target.gridViewLiveTime = null;
            target.gridViewDegree = null;
            target.gridViewMarry = null;
            this.commitView.setOnClickListener(null);
            this.selectCityView.setOnClickListener(null);
        }
    }
}
