/*
 * Binds IndexFragment's banner, arrow icon, goods grid and pull-to-refresh scroll view after the
 * base binder has run. It also routes clicks on the rent-machines row to the fragment's onClick.
 * The returned unbinder nulls those fields and removes the row's click listener.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class IndexFragment$$ViewBinder<T extends IndexFragment> extends BaseFragment$$ViewBinder<T>
{
  protected static class IndexUnbinder<T extends IndexFragment>
    extends BaseFragment$$ViewBinder.BaseFragmentUnbinder<T>
  {
    /**
     * Stored here so clearFields can detach the listener that bind placed on this view.
     */
    View rentMachinesView;
    
    protected IndexUnbinder(T target)
    {
      super(target);
    }
    
    protected void clearFields(T target)
    {
      super.clearFields(target);
      // These are the same four fields bind assigns; nulling them stops the fragment holding views
      // from a torn-down layout.
      target.mBannerView = null;
      target.ivRentMachinesArrow = null;
      target.customGridview = null;
      target.pullToRefreshScrollView = null;
      // Clearing the listener also releases the anonymous listener's captured reference to the
      // fragment.
      this.rentMachinesView.setOnClickListener(null);
    }
  }
  
  protected IndexUnbinder<T> createUnbinder(T target)
  {
    return new IndexUnbinder(target);
  }
  
  /**
   * target is final because the click listener closure forwards clicks to it.
   */
  public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source)
  {
    IndexUnbinder unbinder = (IndexUnbinder) super.bind(finder, target, source);
    // Every lookup is required, so a layout missing one of these ids fails during binding.
    target.mBannerView = finder.castView(finder.findRequiredView(source, R.id.mBannerView, "field 'mBannerView'"), R.id.mBannerView, "field 'mBannerView'");
    target.ivRentMachinesArrow = finder.castView(finder.findRequiredView(source, R.id.iv_rent_machines_arrow, "field 'ivRentMachinesArrow'"), R.id.iv_rent_machines_arrow, "field 'ivRentMachinesArrow'");
    target.customGridview = finder.castView(finder.findRequiredView(source, R.id.custom_gridview, "field 'customGridview'"), R.id.custom_gridview, "field 'customGridview'");
    target.pullToRefreshScrollView = finder.castView(finder.findRequiredView(source, R.id.pull_scrollview, "field 'pullToRefreshScrollView'"), R.id.pull_scrollview, "field 'pullToRefreshScrollView'");
    // Only a plain View is needed, since the row is used just as a click source.
    unbinder.rentMachinesView = finder.findRequiredView(source, R.id.rl_rent_machines, "method 'onClick'");
    // Debouncing drops rapid repeat taps, so one tap opens a single page.
    unbinder.rentMachinesView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    return unbinder;
  }
}
