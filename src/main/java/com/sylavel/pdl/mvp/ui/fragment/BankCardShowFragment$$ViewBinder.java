/*
 * Binds BankCardShowFragment's bank card display views after the base binder has run. It fills the
 * background layout and the bank name, card number and holder name text fields from the given
 * source. The unbinder later nulls those fields. No click listeners are set up, so the unbinder
 * keeps no view references of its own.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import butterknife.Unbinder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class BankCardShowFragment$$ViewBinder<T extends BankCardShowFragment>
  extends BaseFragment$$ViewBinder<T>
{
  protected static class BankCardShowUnbinder<T extends BankCardShowFragment>
    extends BaseFragment$$ViewBinder.BaseFragmentUnbinder<T>
  {
    protected BankCardShowUnbinder(T target)
    {
      super(target);
    }

    protected void clearFields(T target)
    {
      // The base fields are cleared first, then this fragment's four view fields, matching the
      // order in which bind assigned them.
      super.clearFields(target);
      target.rlBindBank = null;
      target.tvBankName = null;
      target.tvBankCardNum = null;
      target.tvRealName = null;
    }
  }

  protected BankCardShowUnbinder<T> createUnbinder(T target)
  {
    return new BankCardShowUnbinder(target);
  }
  
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source)
  {
    // The result is cast to BankCardShowUnbinder, the type createUnbinder returns.
    BankCardShowUnbinder unbinder = (BankCardShowUnbinder)super.bind(finder, target, source);
    // Each lookup is required, so a layout without one of these ids fails here rather than leaving
    // a null field.
    target.rlBindBank = finder.castView(finder.findRequiredView(source, R.id.rl_bind_bank, "field 'rlBindBank'"), R.id.rl_bind_bank, "field 'rlBindBank'");
    target.tvBankName = finder.castView(finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankCardNum = finder.castView(finder.findRequiredView(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'"), R.id.tv_bank_card_num, "field 'tvBankCardNum'");
    target.tvRealName = finder.castView(finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'"), R.id.tv_real_name, "field 'tvRealName'");
    return unbinder;
  }
}
