/*
 * ButterKnife binder for HomeGoodsAdapter.ViewHolder. bind looks up the icon, name and price views
 * by resource id in the inflated row and casts each to its field type, and the returned unbinder
 * later nulls those same three fields. Each lookup is required, so a row layout lacking any of the
 * ids fails binding, and the quoted field name goes into the error text.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class HomeGoodsAdapter$ViewHolder$$ViewBinder<T extends HomeGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the fields are filled; it keeps only the target holder, not
    // the views.
    UnbinderImpl<T> unbinder = createUnbinder(target);
    target.ivGoodsIcon = finder.castView(finder.findRequiredView(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'"), R.id.iv_goods_icon, "field 'ivGoodsIcon'");
    target.tvGoodsName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears more fields.
   */
  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl(target);
  }

  protected static class UnbinderImpl<T extends HomeGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once per bind: a second call finds target already null and throws
      // IllegalStateException instead of touching the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.ivGoodsIcon = null;
      target.tvGoodsName = null;
      target.tvGoodsPrice = null;
    }
  }
}
