/*
 * Binds the auth center's four item views, the guide overlay with its four step views, and the
 * pull-to-refresh scroll view onto the activity's fields, after the base binder's bindings. Each
 * item and guide view is found by required id and given a debouncing listener that forwards to the
 * activity's one onClick, which tells the views apart by id. A single local variable is reused for
 * every view, so each one is stored in the unbinder before the variable moves on. The unbinder's
 * clearViews removes each stored listener and nulls the matching field; the scroll view has no
 * listener and is only nulled.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class AuthCenterActivity$$ViewBinder<T extends AuthCenterActivity> extends BaseActivity$$ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The cast assumes the base bind returns the object from the createUnbinder override, so
		// base bindings are done before these fields are set.
		AuthCenterActivityUnbinder unbinder = (AuthCenterActivityUnbinder)super.bind(finder, target, source);
		View view;
		// The description string is what findRequiredView reports if this id is missing from the
		// layout.
		view = finder.findRequiredView(source, R.id.auth_idcard, "field 'authIdCard' and method 'onClick'");
		target.authIdCard = finder.castView(view, R.id.auth_idcard, "field 'authIdCard'");
		unbinder.authIdCardView = view;
		// Debouncing drops taps that follow each other too closely, so one quick double tap opens
		// one page or dialog, not two.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.auth_personinfo, "field 'authPersonInfo' and method 'onClick'");
		target.authPersonInfo = finder.castView(view, R.id.auth_personinfo, "field 'authPersonInfo'");
		unbinder.authPersonInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.auth_yys, "field 'authYys' and method 'onClick'");
		target.authYys = finder.castView(view, R.id.auth_yys, "field 'authYys'");
		unbinder.authYysView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.auth_zfb, "field 'authZhifubao' and method 'onClick'");
		target.authZhifubao = finder.castView(view, R.id.auth_zfb, "field 'authZhifubao'");
		unbinder.authZhifubaoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The guide views are plain View fields, so they are assigned without castView.
		view = finder.findRequiredView(source, R.id.guide_view, "field 'guideView' and method 'onClick'");
		target.guideView = view;
		// Stored before the variable is reused, otherwise clearViews could not reach this view's
		// listener later.
		unbinder.guideViewClick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.guide_step1, "field 'guideStep1' and method 'onClick'");
		target.guideStep1 = view;
		unbinder.guideStep1Click = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.guide_step2, "field 'guideStep2' and method 'onClick'");
		target.guideStep2 = view;
		unbinder.guideStep2Click = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.guide_step3, "field 'guideStep3' and method 'onClick'");
		target.guideStep3 = view;
		unbinder.guideStep3Click = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.guide_step4, "field 'guideStep4' and method 'onClick'");
		target.guideStep4 = view;
		unbinder.guideStep4Click = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Bound as a field only; the activity sets its refresh listener itself in initData.
		target.pullToRefreshScrollView = finder.castView(finder.findRequiredView(source,
			R.id.pull_scrollview, "field 'pullToRefreshScrollView'"), R.id.pull_scrollview, "field 'pullToRefreshScrollView'");
		return unbinder;
	}

	@Override protected AuthCenterActivityUnbinder<T> createUnbinder(T target) {
		return new AuthCenterActivityUnbinder<>(target);
	}

	/**
	 * The fields ending in View and those ending in Click both hold the clickable views saved in
	 * bind, one per listener set there.
	 */
	protected static class AuthCenterActivityUnbinder<T extends AuthCenterActivity> extends ViewBindingUnbinder<T> {
		View authIdCardView;
		View authPersonInfoView;
		View authYysView;
		View authZhifubaoView;
		View guideViewClick;
		View guideStep1Click;
		View guideStep2Click;
		View guideStep3Click;
		View guideStep4Click;

		protected AuthCenterActivityUnbinder(T target) {
			super(target);
		}

		/**
		 * Base clearing runs first; each listener is then removed through the stored view, so
		 * nulling the target field right after it does not affect this.
		 */
		@Override protected void clearViews(T target) {
			super.clearViews(target);
			authIdCardView.setOnClickListener(null);
			target.authIdCard = null;
			authPersonInfoView.setOnClickListener(null);
			target.authPersonInfo = null;
			authYysView.setOnClickListener(null);
			target.authYys = null;
			authZhifubaoView.setOnClickListener(null);
			target.authZhifubao = null;
			guideViewClick.setOnClickListener(null);
			target.guideView = null;
			guideStep1Click.setOnClickListener(null);
			target.guideStep1 = null;
			guideStep2Click.setOnClickListener(null);
			target.guideStep2 = null;
			guideStep3Click.setOnClickListener(null);
			target.guideStep3 = null;
			guideStep4Click.setOnClickListener(null);
			target.guideStep4 = null;
			// The scroll view is only nulled because bind gave it no listener.
			target.pullToRefreshScrollView = null;
		}
	}
}
