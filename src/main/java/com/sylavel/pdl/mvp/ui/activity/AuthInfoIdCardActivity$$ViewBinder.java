/*
 * Attaches the ID card page's views to the activity's fields by resource id and routes taps on the
 * front image, back image and re-auth button to the activity's onClick. bind first lets the base
 * binder run, which creates the holder through createUnbinder, and then fills each field;
 * findRequiredView fails the binding when an id is absent from the layout. The holder keeps its
 * own references to the three clickable views so that clearViews can detach their listeners before
 * it nulls every field bound here.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class AuthInfoIdCardActivity$$ViewBinder<T extends AuthInfoIdCardActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Returns the holder produced by the base bind, which now also undoes this page's bindings.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder creates the holder through createUnbinder, so this cast holds only while
    // createUnbinder returns this holder type.
    IdCardViewBinderHolder<T> holder = (IdCardViewBinderHolder<T>) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onClick'");
    target.ivIdCardFront = finder.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'");
    // Kept in the holder rather than read back from the activity field, because clearViews nulls
    // that field during unbinding but still needs the view to remove its listener.
    holder.frontCardView = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables clicks, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_card_back, "field 'ivIdCardBack' and method 'onClick'");
    target.ivIdCardBack = finder.castView(view, R.id.iv_id_card_back, "field 'ivIdCardBack'");
    holder.backCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get no listener, so their view is not kept in the holder.
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvIdCard = finder.castView(finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'"), R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.bt_reauth, "field 'btReAuth' and method 'onClick'");
    target.btReAuth = finder.castView(view, R.id.bt_reauth, "field 'btReAuth'");
    holder.reAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIdIssued = finder.castView(finder.findRequiredView(source, R.id.tv_id_issued, "field 'tvIdIssued'"), R.id.tv_id_issued, "field 'tvIdIssued'");
    target.tvValidTime = finder.castView(finder.findRequiredView(source, R.id.tv_valid_time, "field 'tvValidTime'"), R.id.tv_valid_time, "field 'tvValidTime'");
    target.ivFrontWaterMark = finder.castView(finder.findRequiredView(source, R.id.iv_front_watermark, "field 'ivFrontWaterMark'"), R.id.iv_front_watermark, "field 'ivFrontWaterMark'");
    target.ivBackWaterMark = finder.castView(finder.findRequiredView(source, R.id.iv_back_watermark, "field 'ivBackWaterMark'"), R.id.iv_back_watermark, "field 'ivBackWaterMark'");
    return holder;
  }

  /**
   * Each bind gets a fresh holder tied to its own target.
   */
  @Override protected IdCardViewBinderHolder<T> createUnbinder(T target) {
    return new IdCardViewBinderHolder<T>(target);
  }

  protected static class IdCardViewBinderHolder<T extends AuthInfoIdCardActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
    View frontCardView;

    View backCardView;

    View reAuthView;

    protected IdCardViewBinderHolder(T target) {
      super(target);
    }

    /**
     * Runs the base cleanup first, then clears listeners and fields; it dereferences the three
     * saved views, so it depends on bind having completed.
     */
    @Override protected void clearViews(T target) {
      super.clearViews(target);
      frontCardView.setOnClickListener(null);
      target.ivIdCardFront = null;
      backCardView.setOnClickListener(null);
      target.ivIdCardBack = null;
      target.tvUserName = null;
      target.tvIdCard = null;
      reAuthView.setOnClickListener(null);
      target.btReAuth = null;
      target.tvIdIssued = null;
      target.tvValidTime = null;
      target.ivFrontWaterMark = null;
      target.ivBackWaterMark = null;
    }
  }
}
