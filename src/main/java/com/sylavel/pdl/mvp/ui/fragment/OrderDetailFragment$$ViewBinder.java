/*
 * Binds an OrderDetailFragment to the views of its inflated layout and later releases them. bind
 * lets the base binder run first, then looks up each required view by id, casts it to its field's
 * type and stores it on the fragment. The cancel and repay buttons also get a debouncing click
 * listener that forwards to the fragment's onClick. The FragmentUnbinder made by createUnbinder
 * keeps those two button views so that clearFields can detach their listeners after the fields are
 * nulled.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast expects super.bind to return the unbinder built by createUnbinder below, which
        // is overridden to make a FragmentUnbinder; this method then fills it and returns it.
        FragmentUnbinder<T> unbinder = (FragmentUnbinder) super.bind(finder, target, source);
        // findRequiredView throws when the id is not found in source, and castView throws when the
        // view is not of the field's type; the quoted description names the field in either error
        // message.
        target.pullToRefreshScrollView = finder.castView(finder.findRequiredView(source, R.id.pull_scrollview,
                "field 'pullToRefreshScrollView'"), R.id.pull_scrollview, "field 'pullToRefreshScrollView'");
        target.ivProductIcon = finder.castView(finder.findRequiredView(source, R.id.iv_product_icon, "field " +
                "'ivProductIcon'"), R.id.iv_product_icon, "field 'ivProductIcon'");
        target.tvProductName = finder.castView(finder.findRequiredView(source, R.id.tv_product_name, "field " +
                "'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'");
        target.tvCapacityColor = finder.castView(finder.findRequiredView(source, R.id.tv_capacity_color, "field " +
                "'tvCapacityColor'"), R.id.tv_capacity_color, "field 'tvCapacityColor'");
        target.tvNetTerminalDate = finder.castView(finder.findRequiredView(source, R.id.tv_net_terminal_date, "field " +
                "'tvNetTerminalDate'"), R.id.tv_net_terminal_date, "field 'tvNetTerminalDate'");
        target.tvRequestDateLeft = finder.castView(finder.findRequiredView(source, R.id.tv_request_date_left, "field " +
                "'tvRequestDateLeft'"), R.id.tv_request_date_left, "field 'tvRequestDateLeft'");
        target.tvRequestDate = finder.castView(finder.findRequiredView(source, R.id.tv_request_date, "field " +
                "'tvRequestDate'"), R.id.tv_request_date, "field 'tvRequestDate'");
        target.tvRentAmountLeft = finder.castView(finder.findRequiredView(source, R.id.tv_rent_amount_left, "field " +
                "'tvRentAmountLeft'"), R.id.tv_rent_amount_left, "field 'tvRentAmountLeft'");
        target.tvRentAmount = finder.castView(finder.findRequiredView(source, R.id.tv_rent_amount, "field 'tvRentAmount'"),
                R.id.tv_rent_amount, "field 'tvRentAmount'");
        target.tvRentDateLeft = finder.castView(finder.findRequiredView(source, R.id.tv_rent_date_left, "field " +
                "'tvRentDateLeft'"), R.id.tv_rent_date_left, "field 'tvRentDateLeft'");
        target.tvRentDate = finder.castView(finder.findRequiredView(source, R.id.tv_rent_date, "field 'tvRentDate'"), R.id
                .tv_rent_date, "field 'tvRentDate'");
        target.tvTerminalDateLeft = finder.castView(finder.findRequiredView(source, R.id.tv_terminal_date_left, "field " +
                "'tvTerminalDateLeft'"), R.id.tv_terminal_date_left, "field 'tvTerminalDateLeft'");
        target.tvTerminalDate = finder.castView(finder.findRequiredView(source, R.id.tv_terminal_date, "field " +
                "'tvTerminalDate'"), R.id.tv_terminal_date, "field 'tvTerminalDate'");
        target.tvReceiveAddress = finder.castView(finder.findRequiredView(source, R.id.tv_receive_address, "field " +
                "'tvReceiveAddress'"), R.id.tv_receive_address, "field 'tvReceiveAddress'");
        // The button is looked up once and reused for the field, the unbinder and the listener,
        // which is why the description names both the field and onClick.
        View view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
        target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
        // Kept on the unbinder so clearFields can remove the listener without going through
        // target.btCancel, which it also sets to null.
        unbinder.cancelView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts has
        // run, so a quick double tap is forwarded to onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same steps as the cancel button, reusing the local view variable for the repay button.
        view = finder.findRequiredView(source, R.id.bt_repay, "field 'btRepay' and method 'onClick'");
        target.btRepay = finder.castView(view, R.id.bt_repay, "field 'btRepay'");
        unbinder.repayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contentView = finder.castView(finder.findRequiredView(source, R.id.content_view, "field " +
                "'contentView'"), R.id.content_view, "field 'contentView'");
        target.tvOrderState = finder.castView(finder.findRequiredView(source, R.id.tv_order_state, "field " +
                "'tvOrderState'"), R.id.tv_order_state, "field 'tvOrderState'");
        // Returned so the caller can release these references later through the unbinder.
        return unbinder;
    }

    @Override
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends OrderDetailFragment> extends BaseFragment$$ViewBinder.BaseFragmentUnbinder<T> {
        View cancelView;
        View repayView;

        protected FragmentUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearFields(T target) {
            // The base clearing runs first, then every field assigned in bind is set to null so
            // the fragment stops referencing the bound views.
            super.clearFields(target);
            target.pullToRefreshScrollView = null;
            target.ivProductIcon = null;
            target.tvProductName = null;
            target.tvCapacityColor = null;
            target.tvNetTerminalDate = null;
            target.tvRequestDateLeft = null;
            target.tvRequestDate = null;
            target.tvRentAmountLeft = null;
            target.tvRentAmount = null;
            target.tvRentDateLeft = null;
            target.tvRentDate = null;
            target.tvTerminalDateLeft = null;
            target.tvTerminalDate = null;
            target.tvReceiveAddress = null;
            // Removing the listener also drops the anonymous listener, which holds a reference to
            // target.
            this.cancelView.setOnClickListener(null);
            target.btCancel = null;
            this.repayView.setOnClickListener(null);
            target.btRepay = null;
            target.contentView = null;
            target.tvOrderState = null;
        }
    }
}
