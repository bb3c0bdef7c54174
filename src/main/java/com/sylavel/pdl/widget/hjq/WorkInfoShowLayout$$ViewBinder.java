/*
 * Binds seven TextView fields of a WorkInfoShowLayout to views located by id in a source, and
 * returns an Unbinder that resets them. bind obtains the unbinder before looking anything up, then
 * finds and casts each view in order. The unbinder clears the fields once and then drops its
 * target.
 */
package com.sylavel.pdl.widget.hjq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class WorkInfoShowLayout$$ViewBinder<T extends WorkInfoShowLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    WorkInfoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A view missing from the source, or one that is not a TextView, makes this step throw. The
    // quoted field name only labels that error, and fields assigned before it stay set.
    view = finder.findRequiredView(source, R.id.tv_work, "field 'tvWork'");
    target.tvWork = finder.castView(view, R.id.tv_work, "field 'tvWork'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'");
    target.tvCompanyAddress = finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_company_mobile, "field 'tvCompanyMobile'");
    target.tvCompanyMobile = finder.castView(view, R.id.tv_company_mobile, "field 'tvCompanyMobile'");
    view = finder.findRequiredView(source, R.id.tv_year_income, "field 'tvYearIncome'");
    target.tvYearIncome = finder.castView(view, R.id.tv_year_income, "field 'tvYearIncome'");
    return unbinder;
  }

  /**
   * Subclass binders may override this to return their own unbinder.
   */
  protected WorkInfoUnbinder<T> createUnbinder(T target) {
    return new WorkInfoUnbinder<T>(target);
  }

  protected static class WorkInfoUnbinder<T extends WorkInfoShowLayout> implements Unbinder {
    private T target;

    protected WorkInfoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      this.target = null;
    }

    /**
     * This must mirror the seven assignments in bind, so none of the layout's views stay
     * referenced.
     */
    protected void unbindViews(T target) {
      target.tvWork = null;
      target.tvJob = null;
      target.tvCompanyName = null;
      target.tvCompanyAddress = null;
      target.tvDetailAddress = null;
      target.tvCompanyMobile = null;
      target.tvYearIncome = null;
    }
  }
}
