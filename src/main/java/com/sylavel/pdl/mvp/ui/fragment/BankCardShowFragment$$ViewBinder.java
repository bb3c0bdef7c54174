package com.sylavel.pdl.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class BankCardShowFragment$$ViewBinder<T extends BankCardShowFragment>
  extends BaseFragment$$ViewBinder<T>
{
  protected static class BankCardShowUnbinder<T extends BankCardShowFragment>
    extends BaseFragment$$ViewBinder.BaseFragmentUnbinder<T>
  {
    protected BankCardShowUnbinder(T paramT)
    {
      super(paramT);
    }

    /**
     * Calls the base first, then nulls every bound view so the fragment releases the view tree.
     */
    protected void clearFields(T paramT)
    {
      super.clearFields(paramT);
      paramT.rlBindBank = null;
      paramT.tvBankName = null;
      paramT.tvBankCardNum = null;
      paramT.tvRealName = null;
    }
  }

  protected BankCardShowUnbinder<T> createUnbinder(T paramT)
  {
    return new BankCardShowUnbinder(paramT);
  }
  
  /**
   * Each view is looked up and then checked against the expected type, failing with the field name
   * in the message if missing or mismatched.
   */
  public Unbinder bind(butterknife.internal.Finder paramFinder, T paramT, Object paramObject)
  {
    // The cast relies on createUnbinder returning a BankCardShowUnbinder from the base bind.
    BankCardShowUnbinder localBankCardShowUnbinder = (BankCardShowUnbinder)super.bind(paramFinder, paramT, paramObject);
    paramT.rlBindBank = ((RelativeLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.rl_bind_bank, "field 'rlBindBank'"), R.id.rl_bind_bank, "field 'rlBindBank'"));
    paramT.tvBankName = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'"));
    paramT.tvBankCardNum = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_bank_card_num, "field 'tvBankCardNum'"), R.id.tv_bank_card_num, "field 'tvBankCardNum'"));
    paramT.tvRealName = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_real_name, "field 'tvRealName'"), R.id.tv_real_name, "field 'tvRealName'"));
    return localBankCardShowUnbinder;
  }
}
