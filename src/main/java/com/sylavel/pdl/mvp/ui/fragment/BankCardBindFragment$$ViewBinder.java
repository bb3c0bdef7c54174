/*
 * Wires BankCardBindFragment's views after the base binder has done its own binding. It assigns
 * the card-number, real-name and ID-card fields and routes commit-button clicks to the fragment's
 * onClick. The returned unbinder later nulls those fields and detaches the button listener, so
 * bind must run before clearFields.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class BankCardBindFragment$$ViewBinder<T extends BankCardBindFragment>
  extends BaseFragment$$ViewBinder<T>
{
  protected static class BankCardBindUnbinder<T extends BankCardBindFragment>
    extends BaseFragment$$ViewBinder.BaseFragmentUnbinder<T>
  {
    /**
     * Kept on the unbinder, not the fragment, so clearFields can remove the click listener that
     * bind attached.
     */
    View commitButton;

    protected BankCardBindUnbinder(T target)
    {
      super(target);
    }

    protected void clearFields(T target)
    {
      super.clearFields(target);
      target.etBankCardNum = null;
      target.etRealName = null;
      target.etIdCard = null;
      // Removing the listener drops the anonymous class's reference to the fragment, so the button
      // cannot keep an unbound fragment reachable.
      this.commitButton.setOnClickListener(null);
    }
  }

  protected BankCardBindUnbinder<T> createUnbinder(T target)
  {
    return new BankCardBindUnbinder(target);
  }
  
  public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source)
  {
    // The cast holds because createUnbinder is overridden to return a BankCardBindUnbinder, which
    // the base bind presumably uses.
    BankCardBindUnbinder unbinder = (BankCardBindUnbinder)super.bind(finder, target, source);
    target.etBankCardNum = finder.castView(finder.findRequiredView(source, R.id.et_bank_card_num, "field 'etBankCardNum'"), R.id.et_bank_card_num, "field 'etBankCardNum'");
    target.etRealName = finder.castView(finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'"), R.id.et_real_name, "field 'etRealName'");
    target.etIdCard = finder.castView(finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'"), R.id.et_id_card, "field 'etIdCard'");
    // findRequiredView fails immediately when the id is absent from the layout, instead of leaving
    // a null field.
    unbinder.commitButton = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so one tap cannot submit the card twice.
    unbinder.commitButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    return unbinder;
  }
}
