/*
 * Wires the work-info screen's views and clicks onto a WorkInfoActivity, on top of the bindings
 * from BaseActivity$$ViewBinder. bind looks up eight views and stores them in the activity's
 * fields. It attaches a debounced click listener to seven views, and each listener routes to the
 * activity's single onClick. Those seven views are also stored in the unbinder, so clearViews can
 * remove their listeners later, including the four rows that have no field on the activity.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;
import com.sylavel.pdl.widget.CustomGridView;

public class WorkInfoActivity$$ViewBinder<T extends WorkInfoActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The base bind obtains the holder from createUnbinder, so this cast succeeds only while
    // createUnbinder returns a WorkInfoUnbinder.
    WorkInfoUnbinder unbinder = (WorkInfoUnbinder)super.bind(finder, target, source);
    // findRequiredView fails with the given description if the layout lacks this id, so a layout
    // change that drops the view breaks binding at once.
    View view = finder.findRequiredView(source, R.id.et_work, "field 'etWork' and method 'onClick'");
    target.etWork = ((EditText)finder.castView(view, R.id.et_work, "field 'etWork'"));
    // The view is kept on the unbinder so its listener can be removed in clearViews.
    unbinder.etWorkView = view;
    // Butterknife's debouncing listener ignores taps that come before the previous one has been
    // handled, so a double tap does not open a picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_job, "field 'etJob' and method 'onClick'");
    target.etJob = ((EditText)finder.castView(view, R.id.et_job, "field 'etJob'"));
    unbinder.etJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The company name, detail address, income grid, area code and number fields are bound without
    // click handling, so the unbinder keeps no reference to them.
    target.etCompanyName = ((EditText)finder.castView(finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'"), R.id.et_company_name, "field 'etCompanyName'"));
    view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress' and method 'onClick'");
    target.tvCompanyAddress = ((TextView)finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'"));
    unbinder.companyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.etDetailAddress = ((EditText)finder.castView(finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'"), R.id.et_detail_address, "field 'etDetailAddress'"));
    target.grideViewIncome = ((CustomGridView)finder.castView(finder.findRequiredView(source, R.id.gridview_income, "field 'grideViewIncome'"), R.id.gridview_income, "field 'grideViewIncome'"));
    target.etAreaCode = ((EditText)finder.castView(finder.findRequiredView(source, R.id.et_area_code, "field 'etAreaCode'"), R.id.et_area_code, "field 'etAreaCode'"));
    target.etMobile = ((EditText)finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'"));
    // The four row and button views are click-only: they are stored on the unbinder but never
    // assigned to the activity.
    View selectWorkView = finder.findRequiredView(source, R.id.rl_select_work, "method 'onClick'");
    unbinder.selectWorkView = selectWorkView;
    selectWorkView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    View commitView = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    unbinder.commitView = commitView;
    commitView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    View selectJobView = finder.findRequiredView(source, R.id.rl_select_job, "method 'onClick'");
    unbinder.selectJobView = selectJobView;
    selectJobView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    View selectCompanyAddressView = finder.findRequiredView(source, R.id.rl_select_company_address, "method 'onClick'");
    unbinder.selectCompanyAddressView = selectCompanyAddressView;
    selectCompanyAddressView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    return unbinder;
  }
  
  @Override
  protected WorkInfoUnbinder<T> createUnbinder(T target)
  {
    // Overriding this factory is what lets the base bind create the subclass holder used above.
    return new WorkInfoUnbinder<>(target);
  }
  
  protected static class WorkInfoUnbinder<T extends WorkInfoActivity>
    extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T>
  {
    /**
     * These seven references mirror the seven click bindings made in bind; each is needed to clear
     * a listener.
     */
    View commitView;
    View companyAddressView;
    View etJobView;
    View etWorkView;
    View selectCompanyAddressView;
    View selectJobView;
    View selectWorkView;
    
    protected WorkInfoUnbinder(T target)
    {
      super(target);
    }
    
    @Override
    protected void clearViews(T target)
    {
      // Base views are cleared first, then listeners are removed and fields are nulled; this needs
      // bind to have finished, because every stored view is dereferenced here.
      super.clearViews(target);
      this.etWorkView.setOnClickListener(null);
      target.etWork = null;
      this.etJobView.setOnClickListener(null);
      target.etJob = null;
      target.etCompanyName = null;
      this.companyAddressView.setOnClickListener(null);
      target.tvCompanyAddress = null;
      target.etDetailAddress = null;
      target.grideViewIncome = null;
      target.etAreaCode = null;
      target.etMobile = null;
      this.selectWorkView.setOnClickListener(null);
      this.commitView.setOnClickListener(null);
      this.selectJobView.setOnClickListener(null);
      this.selectCompanyAddressView.setOnClickListener(null);
    }
  }
}
