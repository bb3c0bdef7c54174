package com.sylavel.pdl.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class BankCardBindFragment$$ViewBinder<T extends BankCardBindFragment>
  extends BaseFragment$$ViewBinder<T>
{
  protected static class BankCardBindUnbinder<T extends BankCardBindFragment>
    extends BaseFragment$$ViewBinder.BaseFragmentUnbinder<T>
  {
    View commitButton;

    protected BankCardBindUnbinder(T paramT)
    {
      super(paramT);
    }

    /**
     * Clears the bound views and the commit listener so the fragment holds no views after
     * unbinding.
     */
    protected void clearFields(T paramT)
    {
      super.clearFields(paramT);
      paramT.etBankCardNum = null;
      paramT.etRealName = null;
      paramT.etIdCard = null;
      this.commitButton.setOnClickListener(null);
    }
  }

  protected BankCardBindUnbinder<T> createUnbinder(T paramT)
  {
    return new BankCardBindUnbinder(paramT);
  }
  
  /**
   * The base binder runs first and must return a BankCardBindUnbinder, which createUnbinder
   * guarantees.
   */
  public Unbinder bind(butterknife.internal.Finder paramFinder, final T paramT, Object paramObject)
  {
    BankCardBindUnbinder localBankCardBindUnbinder = (BankCardBindUnbinder)super.bind(paramFinder, paramT, paramObject);
    paramT.etBankCardNum = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_bank_card_num, "field 'etBankCardNum'"), R.id.et_bank_card_num, "field 'etBankCardNum'"));
    paramT.etRealName = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_real_name, "field 'etRealName'"), R.id.et_real_name, "field 'etRealName'"));
    paramT.etIdCard = ((EditText)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.et_id_card, "field 'etIdCard'"), R.id.et_id_card, "field 'etIdCard'"));
    // The commit button is kept only on the unbinder, because it has no field on the fragment and
    // its listener must be removed later.
    localBankCardBindUnbinder.commitButton = ((View)paramFinder.findRequiredView(paramObject, R.id.bt_commit, "method 'onClick'"));
    localBankCardBindUnbinder.commitButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    return localBankCardBindUnbinder;
  }
}
