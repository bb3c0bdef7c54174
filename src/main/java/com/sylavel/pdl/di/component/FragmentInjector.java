/*
 * Declares injection entry points for six fragment types, one method per fragment. An implementing
 * component fills the injected members of the fragment passed in, using whatever bindings it
 * holds.
 */
package com.sylavel.pdl.di.component;

import com.sylavel.pdl.mvp.ui.fragment.BankCardBindFragment;
import com.sylavel.pdl.mvp.ui.fragment.BankCardShowFragment;
import com.sylavel.pdl.mvp.ui.fragment.IndexFragment;
import com.sylavel.pdl.mvp.ui.fragment.OrderDetailFragment;
import com.sylavel.pdl.mvp.ui.fragment.PersonFragment;
import com.sylavel.pdl.mvp.ui.fragment.RentProcessFragment;

public interface FragmentInjector {

    void injectIndex(IndexFragment fragment);

    void injectRentProcess(RentProcessFragment fragment);

    void injectPerson(PersonFragment fragment);

    void injectBankCardBind(BankCardBindFragment fragment);

    void injectBankCardShow(BankCardShowFragment fragment);

    void injectOrderDetail(OrderDetailFragment fragment);

}
