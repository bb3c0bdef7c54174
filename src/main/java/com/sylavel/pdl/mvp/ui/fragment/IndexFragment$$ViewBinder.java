package com.sylavel.pdl.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment$$ViewBinder;
import com.sylavel.pdl.widget.CustomGridView;
import com.sylavel.pdl.widget.banner.BannerView;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshScrollView;

public class IndexFragment$$ViewBinder<T extends IndexFragment> extends BaseFragment$$ViewBinder<T>
{
  protected static class IndexUnbinder<T extends IndexFragment>
    extends BaseFragment$$ViewBinder.BaseFragmentUnbinder<T>
  {
    View rentMachinesView;
    
    protected IndexUnbinder(T paramT)
    {
      super(paramT);
    }
    
    /**
     * Besides nulling the four views, removes the click listener from the rent-machines row, which
     * only the unbinder holds.
     */
    protected void clearFields(T paramT)
    {
      super.clearFields(paramT);
      paramT.mBannerView = null;
      paramT.ivRentMachinesArrow = null;
      paramT.customGridview = null;
      paramT.pullToRefreshScrollView = null;
      this.rentMachinesView.setOnClickListener(null);
    }
  }
  
  protected IndexUnbinder<T> createUnbinder(T paramT)
  {
    return new IndexUnbinder(paramT);
  }
  
  /**
   * paramT is final because the click listener closure forwards clicks to it.
   */
  public Unbinder bind(butterknife.internal.Finder paramFinder, final T paramT, Object paramObject)
  {
    IndexUnbinder localIndexUnbinder = (IndexUnbinder) super.bind(paramFinder, paramT, paramObject);
    paramT.mBannerView = ((BannerView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.mBannerView, "field 'mBannerView'"), R.id.mBannerView, "field 'mBannerView'"));
    paramT.ivRentMachinesArrow = (ImageView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.iv_rent_machines_arrow, "field 'ivRentMachinesArrow'"), R.id.iv_rent_machines_arrow, "field 'ivRentMachinesArrow'");
    paramT.customGridview = (CustomGridView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.custom_gridview, "field 'customGridview'"), R.id.custom_gridview, "field 'customGridview'");
    paramT.pullToRefreshScrollView = (PullToRefreshScrollView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.pull_scrollview, "field 'pullToRefreshScrollView'"), R.id.pull_scrollview, "field 'pullToRefreshScrollView'");
    // The "method 'onClick'" label is used in the error if the row is absent from the layout.
    localIndexUnbinder.rentMachinesView = ((View) paramFinder.findRequiredView(paramObject, R.id.rl_rent_machines, "method 'onClick'"));
    // Clicks on the row go straight to IndexFragment.onClick, which opens the rental-flow page.
    localIndexUnbinder.rentMachinesView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    return localIndexUnbinder;
  }
}
