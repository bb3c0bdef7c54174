/*
 * Builds the fragment-level dependency graph and fills the fields of five fragment types on
 * request, plus a sixth whose injection does nothing. The Builder needs a FragmentModule and a
 * ContextProvider. It has no setter for a PresenterModule, so build() always creates its own.
 * initialize assigns providers before the injectors that take them, and each inject method hands
 * its fragment to the matching MembersInjector.
 */
package com.sylavel.pdl.di.component;

import android.app.Activity;
import android.content.Context;

import com.sylavel.pdl.di.module.FragmentActivityFactory;
import com.sylavel.pdl.di.module.FragmentContextFactory;
import com.sylavel.pdl.di.module.FragmentModule;
import com.sylavel.pdl.di.module.RepositoryFactory;
import com.sylavel.pdl.di.module.PresenterFactory;
import com.sylavel.pdl.di.module.PresenterModule;
import com.sylavel.pdl.mvp.model.impl.ApiDataModelFactory;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiFactory;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.SystemServiceFactory;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.CardPresenter;
import com.sylavel.pdl.mvp.presenter.CardPresenter_Factory;
import com.sylavel.pdl.mvp.presenter.HomeContentPresenter;
import com.sylavel.pdl.mvp.presenter.HomeContentPresenterFactory;
import com.sylavel.pdl.mvp.presenter.KeFuPresenter;
import com.sylavel.pdl.mvp.presenter.KeFuPresenterFactory;
import com.sylavel.pdl.mvp.presenter.OrderDetailPresenter;
import com.sylavel.pdl.mvp.presenter.OrderDetailPresenterFactory;
import com.sylavel.pdl.mvp.ui.adapter.HomeGoodsAdapter;
import com.sylavel.pdl.mvp.ui.adapter.HomeGoodsAdapterFactory;
import com.sylavel.pdl.mvp.ui.fragment.BankCardBindFragment;
import com.sylavel.pdl.mvp.ui.fragment.BankCardBindFragment_MembersInjector;
import com.sylavel.pdl.mvp.ui.fragment.BankCardShowFragment;
import com.sylavel.pdl.mvp.ui.fragment.BankCardShowFragment_MembersInjector;
import com.sylavel.pdl.mvp.ui.fragment.IndexFragment;
import com.sylavel.pdl.mvp.ui.fragment.IndexFragment_MembersInjector;
import com.sylavel.pdl.mvp.ui.fragment.OrderDetailFragment;
import com.sylavel.pdl.mvp.ui.fragment.OrderDetailFragment_MembersInjector;
import com.sylavel.pdl.mvp.ui.fragment.PersonFragment;
import com.sylavel.pdl.mvp.ui.fragment.PersonFragmentMembersInjector;
import com.sylavel.pdl.mvp.ui.fragment.RentProcessFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentInjector {
  private Provider<Context> fragmentContextProvider;

  private Provider<Context> contextWrapper;

  private Provider<Activity> activityProvider;

  /**
   * Shared by the BankCardShow, BankCardBind and Person wiring, both directly and through the card
   * and KeFu presenters.
   */
  private Provider<UserSessionImpl> userSessionProvider;

  private MembersInjector<BankCardShowFragment> bankCardShowInjector;

  private Provider<CardPresenter> cardPresenterProvider;

  private MembersInjector<BankCardBindFragment> bankCardBindInjector;

  private Provider<HomeGoodsAdapter> homeGoodsAdapterProvider;

  private Provider<HomeContentPresenter> homeContentPresenterProvider;

  private MembersInjector<IndexFragment> indexInjector;

  private Provider<KeyValueStoreImpl> keyValueStoreProvider;

  private Provider<KeFuPresenter> keFuPresenterProvider;

  private MembersInjector<PersonFragment> personInjector;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailFragment> orderDetailInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each create call captures the field's current value. For example,
   * keyValueStoreProvider is assigned just before keFuPresenterProvider, which takes it.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the FragmentModule context, so its factory runs at most once per
    // component.
    this.fragmentContextProvider =
        dagger.internal.DoubleCheck.provider(FragmentContextFactory.create(builder.fragmentModule));

    // Asks the captured ContextProvider again on every get(), without caching. A null Context
    // throws with the given message instead of being returned.
    this.contextWrapper =
        new Factory<Context>() {
          private final ContextProvider contextProvider = builder.contextProvider;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                contextProvider.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoized Activity from the FragmentModule, built the same way as the fragment context.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(FragmentActivityFactory.create(builder.fragmentModule));

    // Reads the PresenterModule that build() always creates, since this builder cannot receive
    // one.
    this.userSessionProvider = PresenterFactory.create(builder.presenterModule);

    this.bankCardShowInjector =
        BankCardShowFragment_MembersInjector.create(userSessionProvider);

    this.cardPresenterProvider =
        CardPresenter_Factory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance(),
            userSessionProvider);

    // Needs both the shared session and the card presenter, so it follows cardPresenterProvider.
    this.bankCardBindInjector =
        BankCardBindFragment_MembersInjector.create(userSessionProvider, cardPresenterProvider);

    this.homeGoodsAdapterProvider =
        HomeGoodsAdapterFactory.create(MembersInjectors.noOp());

    this.homeContentPresenterProvider =
        HomeContentPresenterFactory.create(
            MembersInjectors.noOp(),
            HomeOrderApiFactory.getInstance());

    // The index fragment's wiring uses no user session: only the goods adapter and the
    // home-content presenter.
    this.indexInjector =
        IndexFragment_MembersInjector.create(homeGoodsAdapterProvider, homeContentPresenterProvider);

    // Built from the same PresenterModule as userSessionProvider. In this class it feeds only the
    // KeFu presenter.
    this.keyValueStoreProvider = RepositoryFactory.create(builder.presenterModule);

    // The only presenter here that also takes SystemServiceFactory.getInstance(), along with the
    // store and the session.
    this.keFuPresenterProvider =
        KeFuPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance(),
            SystemServiceFactory.getInstance(),
            keyValueStoreProvider,
            userSessionProvider);

    this.personInjector =
        PersonFragmentMembersInjector.create(userSessionProvider, keFuPresenterProvider);

    this.orderDetailPresenterProvider =
        OrderDetailPresenterFactory.create(
            MembersInjectors.noOp(),
            HomeOrderApiFactory.getInstance());

    // Depends only on the order-detail presenter, which is built from the order API.
    this.orderDetailInjector =
        OrderDetailFragment_MembersInjector.create(orderDetailPresenterProvider);
  }

  @Override
  public void injectBankCardShow(BankCardShowFragment fragment) {
    bankCardShowInjector.injectMembers(fragment);
  }

  @Override
  public void injectBankCardBind(BankCardBindFragment fragment) {
    bankCardBindInjector.injectMembers(fragment);
  }

  @Override
  public void injectIndex(IndexFragment fragment) {
    indexInjector.injectMembers(fragment);
  }

  @Override
  public void injectPerson(PersonFragment fragment) {
    personInjector.injectMembers(fragment);
  }

  @Override
  public void injectOrderDetail(OrderDetailFragment fragment) {
    orderDetailInjector.injectMembers(fragment);
  }

  /**
   * Injects nothing. A no-op injector typed to RentProcessFragment is obtained on each call and
   * leaves the fragment unchanged, so no component field is involved.
   */
  @Override
  public void injectRentProcess(RentProcessFragment fragment) {
    MembersInjectors.<RentProcessFragment>noOp().injectMembers(fragment);
  }

  /**
   * Setters reject null immediately. fragmentModule and contextProvider are required, and
   * presenterModule is filled in only by build().
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private PresenterModule presenterModule;

    private ContextProvider contextProvider;

    private Builder() {}

    /**
     * The FragmentModule is checked before the ContextProvider, so the first missing one named is
     * the module. Because presenterModule has no setter, the null branch always runs on the first
     * build().
     */
    public FragmentInjector build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (contextProvider == null) {
        throw new IllegalStateException(ContextProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder contextProvider(ContextProvider contextProvider) {
      this.contextProvider = Preconditions.checkNotNull(contextProvider);
      return this;
    }
  }
}
