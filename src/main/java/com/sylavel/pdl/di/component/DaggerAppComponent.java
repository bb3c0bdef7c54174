/*
 * Builds the activity-level dependency graph once, during construction, and then fills the fields
 * of each supported activity on request. The Builder collects an ActivityModule, an optional
 * PresenterModule and a ContextProvider. build() rejects a missing module or provider, and the
 * constructor then wires every Provider and MembersInjector in dependency order. Providers such as
 * the user session, key-value store, contact loader and radio-grid adapter are created once and
 * shared by several presenters and injectors. Each inject overload hands its activity to the
 * matching MembersInjector, so no wiring happens at injection time.
 */
package com.sylavel.pdl.di.component;

import android.app.Activity;
import android.content.Context;

import com.sylavel.pdl.di.module.ActivityContextFactory;
import com.sylavel.pdl.di.module.ActivityFactory;
import com.sylavel.pdl.di.module.ActivityModule;
import com.sylavel.pdl.di.module.RepositoryFactory;
import com.sylavel.pdl.di.module.PresenterFactory;
import com.sylavel.pdl.di.module.PresenterModule;
import com.sylavel.pdl.mvp.model.impl.ApiDataModelFactory;
import com.sylavel.pdl.mvp.model.impl.ContactLoader;
import com.sylavel.pdl.mvp.model.impl.ContactLoaderFactory;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiFactory;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.HomePresenter;
import com.sylavel.pdl.mvp.presenter.impl.AuthCenterPresenterFactory;
import com.sylavel.pdl.mvp.presenter.AuthInfoPresenter;
import com.sylavel.pdl.mvp.presenter.impl.AuthInfoPresenterFactory;
import com.sylavel.pdl.mvp.presenter.BankCardCheckPresenter;
import com.sylavel.pdl.mvp.presenter.impl.BankCardCheckPresenterFactory;
import com.sylavel.pdl.mvp.presenter.BaofuBindCardPresenter;
import com.sylavel.pdl.mvp.presenter.BaofuBindCardPresenterFactory;
import com.sylavel.pdl.mvp.presenter.PromotionPresenter;
import com.sylavel.pdl.mvp.presenter.PromotionPresenterFactory;
import com.sylavel.pdl.mvp.presenter.EmergencyContactPresenter;
import com.sylavel.pdl.mvp.presenter.EmergencyContactPresenterFactory;
import com.sylavel.pdl.mvp.presenter.FaceCertifyPresenter;
import com.sylavel.pdl.mvp.presenter.FaceCertifyPresenterFactory;
import com.sylavel.pdl.mvp.presenter.FormSubmitPresenter;
import com.sylavel.pdl.mvp.presenter.FormSubmitPresenterFactory;
import com.sylavel.pdl.mvp.presenter.HomeCardPresenter;
import com.sylavel.pdl.mvp.presenter.HomeCardPresenterFactory;
import com.sylavel.pdl.mvp.presenter.IdCardUploadPresenter;
import com.sylavel.pdl.mvp.presenter.IdCardUploadPresenterFactory;
import com.sylavel.pdl.mvp.presenter.LoginPresenter;
import com.sylavel.pdl.mvp.presenter.LoginPresenterFactory;
import com.sylavel.pdl.mvp.presenter.OrderListPresenter;
import com.sylavel.pdl.mvp.presenter.OrderListPresenterFactory;
import com.sylavel.pdl.mvp.presenter.PersonInfoPresenter;
import com.sylavel.pdl.mvp.presenter.PersonInfoPresenterFactory;
import com.sylavel.pdl.mvp.presenter.ReceiveAddressPresenter;
import com.sylavel.pdl.mvp.presenter.ReceiveAddressPresenterFactory;
import com.sylavel.pdl.mvp.presenter.RepayPresenter;
import com.sylavel.pdl.mvp.presenter.RepayPresenterFactory;
import com.sylavel.pdl.mvp.presenter.WorkInfoPresenter;
import com.sylavel.pdl.mvp.presenter.WorkInfoPresenter_Factory;
import com.sylavel.pdl.mvp.presenter.YysUrlPresenter;
import com.sylavel.pdl.mvp.presenter.YysUrlPresenter_Factory;
import com.sylavel.pdl.mvp.presenter.ZhifubaoUrlPresenter;
import com.sylavel.pdl.mvp.presenter.ZhifubaoUrlPresenter_Factory;
import com.sylavel.pdl.mvp.presenter.ZhimaUrlPresenter;
import com.sylavel.pdl.mvp.presenter.ZhimaUrlPresenter_Factory;
import com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthCenterActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoIdCardActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoIdCardActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoPersonInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoPersonInfoActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoYysActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoYysActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoZhifubaoActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthInfoZhifubaoActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.BankCardManagerActivity;
import com.sylavel.pdl.mvp.ui.activity.BankCardManagerActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.BaofuBankCardBindActivity;
import com.sylavel.pdl.mvp.ui.activity.BaofuBankCardBindActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.BorrowRecordActivity;
import com.sylavel.pdl.mvp.ui.activity.BorrowRecordActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.EmergencyContactActivity;
import com.sylavel.pdl.mvp.ui.activity.EmergencyContactActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.GoodsDetailActivity;
import com.sylavel.pdl.mvp.ui.activity.GoodsDetailActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.IdentityAuthPhotoShowActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityAuthPhotoShowActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.IdentityBackInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityBackInfoActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.IdentityLiveShowActivity;
import com.sylavel.pdl.mvp.ui.activity.IdentityLiveShowActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.LoginActivity;
import com.sylavel.pdl.mvp.ui.activity.LoginActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.pdl.mvp.ui.activity.MainActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.MyAddressActivity;
import com.sylavel.pdl.mvp.ui.activity.MyAddressActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.PersonInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.PersonInfoActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.PromotionWebActivity;
import com.sylavel.pdl.mvp.ui.activity.PromotionWebActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.RepaymentActivity;
import com.sylavel.pdl.mvp.ui.activity.RepaymentActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.SplashActivity;
import com.sylavel.pdl.mvp.ui.activity.SplashActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.WorkInfoActivity;
import com.sylavel.pdl.mvp.ui.activity.WorkInfoActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.YysAuthActivity;
import com.sylavel.pdl.mvp.ui.activity.YysAuthActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.ZhifubaoAuthActivity;
import com.sylavel.pdl.mvp.ui.activity.ZhifubaoAuthActivityInjector;
import com.sylavel.pdl.mvp.ui.activity.ZmxyAuthActivity;
import com.sylavel.pdl.mvp.ui.activity.ZmxyAuthActivityInjector;
import com.sylavel.pdl.mvp.ui.adapter.BorrowAdapter;
import com.sylavel.pdl.mvp.ui.adapter.BorrowAdapterFactory;
import com.sylavel.pdl.mvp.ui.adapter.RadioGrideAdapter;
import com.sylavel.pdl.mvp.ui.adapter.RadioGridAdapterFactory;
import com.sylavel.pdl.server.ServerAdapter;
import com.sylavel.pdl.server.ServerAdapterFactory;
import com.sylavel.pdl.server.ServerSettingActivity;
import com.sylavel.pdl.server.ServerSettingActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements ActivityInjector {
  /**
   * Memoized Context taken from the ActivityModule; it is built from the same module as
   * activityProvider.
   */
  private Provider<Context> activityContextProvider;

  /**
   * Adapter that turns the external ContextProvider into a Provider<Context> with a null check on
   * every read.
   */
  private Provider<Context> contextWrapper;

  /**
   * Memoized Activity from the ActivityModule; it is the only source the contact loader is built
   * from.
   */
  private Provider<Activity> activityProvider;

  private Provider<ServerAdapter> serverAdapterProvider;

  private MembersInjector<ServerSettingActivity> serverSettingInjector;

  private Provider<KeyValueStoreImpl> keyValueStoreProvider;

  /**
   * One provider object shared by most injectors and several presenter providers. Whether they
   * receive the same session instance is decided by PresenterFactory, not here.
   */
  private Provider<UserSessionImpl> userSessionProvider;

  private MembersInjector<SplashActivity> splashInjector;

  private Provider<IdCardUploadPresenter> idCardUploadPresenterProvider;

  private MembersInjector<IdentityAuthPhotoShowActivity> identityAuthPhotoShowInjector;

  private Provider<PersonInfoPresenter> personInfoPresenterProvider;

  /**
   * Shared by the PersonInfo, EmergencyContact and WorkInfo injectors.
   */
  private Provider<RadioGrideAdapter> radioGridAdapterProvider;

  private MembersInjector<PersonInfoActivity> personInfoInjector;

  private Provider<FaceCertifyPresenter> faceCertifyPresenterProvider;

  private MembersInjector<IdentityLiveShowActivity> identityLiveShowInjector;

  /**
   * Shared by the EmergencyContact, WorkInfo and HomeCard presenter providers.
   */
  private Provider<ContactLoader> contactLoaderProvider;

  private Provider<EmergencyContactPresenter> emergencyContactPresenterProvider;

  private MembersInjector<EmergencyContactActivity> emergencyContactInjector;

  private Provider<WorkInfoPresenter> workInfoPresenterProvider;

  private MembersInjector<WorkInfoActivity> workInfoInjector;

  /**
   * Produced by AuthCenterPresenterFactory and consumed only by authCenterInjector.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<AuthCenterActivity> authCenterInjector;

  private Provider<BorrowAdapter> borrowAdapterProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<BorrowRecordActivity> borrowRecordInjector;

  private Provider<RepayPresenter> repaymentPresenterProvider;

  private MembersInjector<RepaymentActivity> repaymentInjector;

  /**
   * One provider feeds both the AuthInfoIdCard and the AuthInfoPersonInfo injectors.
   */
  private Provider<AuthInfoPresenter> authInfoPresenterProvider;

  private MembersInjector<AuthInfoIdCardActivity> authInfoIdCardInjector;

  private MembersInjector<AuthInfoPersonInfoActivity> authInfoPersonInfoInjector;

  private MembersInjector<AuthInfoYysActivity> authInfoYysInjector;

  private Provider<ZhimaUrlPresenter> zhimaUrlPresenterProvider;

  private MembersInjector<ZmxyAuthActivity> zmxyAuthInjector;

  private Provider<YysUrlPresenter> yysUrlPresenterProvider;

  private MembersInjector<YysAuthActivity> yysAuthInjector;

  private Provider<BankCardCheckPresenter> bankCardCheckPresenterProvider;

  private MembersInjector<BankCardManagerActivity> bankCardManagerInjector;

  private Provider<BaofuBindCardPresenter> baofuBindCardPresenterProvider;

  private MembersInjector<BaofuBankCardBindActivity> baofuBankCardBindInjector;

  private Provider<PromotionPresenter> promotionPresenterProvider;

  private MembersInjector<PromotionWebActivity> promotionWebInjector;

  private MembersInjector<IdentityBackInfoActivity> identityBackInfoInjector;

  private Provider<HomeCardPresenter> homeCardPresenterProvider;

  private MembersInjector<MainActivity> mainInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginInjector;

  private Provider<FormSubmitPresenter> formSubmitPresenterProvider;

  private MembersInjector<GoodsDetailActivity> goodsDetailInjector;

  private Provider<ZhifubaoUrlPresenter> zhifubaoUrlPresenterProvider;

  private MembersInjector<ZhifubaoAuthActivity> zhifubaoAuthInjector;

  private MembersInjector<AuthInfoZhifubaoActivity> authInfoZhifubaoInjector;

  private Provider<ReceiveAddressPresenter> receiveAddressPresenterProvider;

  private MembersInjector<MyAddressActivity> myAddressInjector;

  /**
   * Private, so instances come only from Builder.build(). By then the modules that initialize
   * reads have been validated or defaulted.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order. A create call receives the current value of the
   * provider field passed to it, so a field that was still null would be captured as null. For
   * example, userSessionProvider is set before splashInjector, and contactLoaderProvider before
   * the three presenter providers that take it.
   */
  private void initialize(final Builder builder) {

    // The factory output is wrapped by DoubleCheck.provider, unlike most providers here.
    this.activityContextProvider =
        dagger.internal.DoubleCheck.provider(ActivityContextFactory.create(builder.activityModule));

    // The anonymous factory captures builder.contextProvider once, at initialization, but asks it
    // for a Context on every get() without caching the result. A null Context makes checkNotNull
    // throw with the given message instead of passing null on to a consumer.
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

    // DoubleCheck makes ActivityFactory run at most once for this component. contactLoaderProvider
    // is built on this wrapped provider rather than on the raw factory.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.activityModule));

    // The no-op members injector means the adapter gets no field injection after it is created.
    // The provider is handed only to serverSettingInjector.
    this.serverAdapterProvider =
        ServerAdapterFactory.create(MembersInjectors.noOp());

    this.serverSettingInjector =
        ServerSettingActivityMembersInjector.create(serverAdapterProvider);

    // Reads builder.presenterModule, which build() guarantees is non-null by creating a default
    // one. This provider is not DoubleCheck-wrapped, so any reuse of instances depends on
    // RepositoryFactory.
    this.keyValueStoreProvider = RepositoryFactory.create(builder.presenterModule);

    // Uses the same PresenterModule as keyValueStoreProvider, so both come from one module
    // instance per component.
    this.userSessionProvider = PresenterFactory.create(builder.presenterModule);

    // HomeOrderApiFactory.getInstance() is passed directly rather than through a field, alongside
    // the two providers created just above.
    this.splashInjector =
        SplashActivityInjector.create(
            HomeOrderApiFactory.getInstance(), keyValueStoreProvider, userSessionProvider);

    // The presenter providers in this method follow one pattern. A no-op members injector comes
    // first, so nothing is field-injected into the presenter; it is followed by the providers the
    // presenter is built from, such as ApiDataModelFactory.getInstance() or
    // HomeOrderApiFactory.getInstance().
    this.idCardUploadPresenterProvider =
        IdCardUploadPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance());

    this.identityAuthPhotoShowInjector =
        IdentityAuthPhotoShowActivityInjector.create(idCardUploadPresenterProvider);

    this.personInfoPresenterProvider =
        PersonInfoPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance());

    this.radioGridAdapterProvider =
        RadioGridAdapterFactory.create(MembersInjectors.noOp());

    // Needs the personInfo presenter, the user session and the radio-grid adapter providers, so it
    // must follow all three assignments.
    this.personInfoInjector =
        PersonInfoActivityInjector.create(
            personInfoPresenterProvider, userSessionProvider, radioGridAdapterProvider);

    // Besides the API model, this presenter is the first here to take the shared user session
    // provider.
    this.faceCertifyPresenterProvider =
        FaceCertifyPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance(),
            userSessionProvider);

    this.identityLiveShowInjector =
        IdentityLiveShowActivityInjector.create(faceCertifyPresenterProvider);

    // Wraps the memoized activityProvider, which is why that field is assigned near the top of
    // initialize.
    this.contactLoaderProvider = ContactLoaderFactory.create(activityProvider);

    // Takes both the shared user session and the contact loader, so it must come after
    // contactLoaderProvider.
    this.emergencyContactPresenterProvider =
        EmergencyContactPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance(),
            userSessionProvider,
            contactLoaderProvider);

    // Receives ApiDataModelFactory.getInstance() directly, in addition to the presenter provider
    // that was already built from the same factory.
    this.emergencyContactInjector =
        EmergencyContactActivityInjector.create(
            emergencyContactPresenterProvider,
            ApiDataModelFactory.getInstance(),
            radioGridAdapterProvider,
            userSessionProvider);

    // Shares contactLoaderProvider with the emergency-contact presenter rather than creating
    // another loader provider.
    this.workInfoPresenterProvider =
        WorkInfoPresenter_Factory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance(),
            contactLoaderProvider);

    this.workInfoInjector =
        WorkInfoActivityInjector.create(
            radioGridAdapterProvider, workInfoPresenterProvider, userSessionProvider);

    // Takes both API factories plus the user session. It is the only presenter here that uses
    // ApiDataModelFactory and HomeOrderApiFactory together.
    this.homePresenterProvider =
        AuthCenterPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance(),
            userSessionProvider,
            HomeOrderApiFactory.getInstance());

    this.authCenterInjector =
        AuthCenterActivityInjector.create(homePresenterProvider, userSessionProvider);

    this.borrowAdapterProvider =
        BorrowAdapterFactory.create(MembersInjectors.noOp());

    this.orderListPresenterProvider =
        OrderListPresenterFactory.create(
            MembersInjectors.noOp(),
            HomeOrderApiFactory.getInstance());

    // Combines an adapter provider and a presenter provider, and both must be assigned first.
    this.borrowRecordInjector =
        BorrowRecordActivityInjector.create(borrowAdapterProvider, orderListPresenterProvider);

    // Built only from the order API. The user session reaches the repayment screen through its
    // injector instead.
    this.repaymentPresenterProvider =
        RepayPresenterFactory.create(
            MembersInjectors.noOp(),
            HomeOrderApiFactory.getInstance());

    this.repaymentInjector =
        RepaymentActivityInjector.create(repaymentPresenterProvider, userSessionProvider);

    this.authInfoPresenterProvider =
        AuthInfoPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance());

    // This injector and authInfoPersonInfoInjector receive the same authInfoPresenterProvider
    // object.
    this.authInfoIdCardInjector =
        AuthInfoIdCardActivityInjector.create(authInfoPresenterProvider, userSessionProvider);

    this.authInfoPersonInfoInjector =
        AuthInfoPersonInfoActivityInjector.create(authInfoPresenterProvider, userSessionProvider);

    // Needs only the user session; no presenter is involved for this activity.
    this.authInfoYysInjector = AuthInfoYysActivityInjector.create(userSessionProvider);

    this.zhimaUrlPresenterProvider =
        ZhimaUrlPresenter_Factory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance());

    this.zmxyAuthInjector = ZmxyAuthActivityInjector.create(zhimaUrlPresenterProvider);

    this.yysUrlPresenterProvider =
        YysUrlPresenter_Factory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance());

    this.yysAuthInjector =
        YysAuthActivityInjector.create(yysUrlPresenterProvider, userSessionProvider);

    this.bankCardCheckPresenterProvider =
        BankCardCheckPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance());

    // Argument order here puts the user session before the presenter, unlike most other injectors
    // in this method.
    this.bankCardManagerInjector =
        BankCardManagerActivityInjector.create(userSessionProvider, bankCardCheckPresenterProvider);

    this.baofuBindCardPresenterProvider =
        BaofuBindCardPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance(),
            userSessionProvider);

    // The bind-card presenter already carries the user session, so the injector takes only the
    // presenter provider.
    this.baofuBankCardBindInjector =
        BaofuBankCardBindActivityInjector.create(baofuBindCardPresenterProvider);

    this.promotionPresenterProvider =
        PromotionPresenterFactory.create(
            MembersInjectors.noOp(),
            HomeOrderApiFactory.getInstance());

    this.promotionWebInjector =
        PromotionWebActivityInjector.create(promotionPresenterProvider, userSessionProvider);

    // Only the user session is injected, as with AuthInfoYys and AuthInfoZhifubao.
    this.identityBackInfoInjector =
        IdentityBackInfoActivityInjector.create(userSessionProvider);

    // Takes five inputs: the API model, contact loader, key-value store and user session, after
    // the no-op injector. It is the only presenter provider that uses the key-value store, which
    // is why keyValueStoreProvider is created near the top.
    this.homeCardPresenterProvider =
        HomeCardPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance(),
            contactLoaderProvider,
            keyValueStoreProvider,
            userSessionProvider);

    // Wires MainActivity to the shared session and the home-card presenter.
    this.mainInjector =
        MainActivityInjector.create(userSessionProvider, homeCardPresenterProvider);

    // The login presenter takes the user session directly; the login injector then needs only this
    // presenter provider.
    this.loginPresenterProvider =
        LoginPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance(),
            userSessionProvider);

    this.loginInjector = LoginActivityInjector.create(loginPresenterProvider);

    this.formSubmitPresenterProvider =
        FormSubmitPresenterFactory.create(
            MembersInjectors.noOp(),
            HomeOrderApiFactory.getInstance());

    // Pairs the form-submit presenter with the shared user session.
    this.goodsDetailInjector =
        GoodsDetailActivityInjector.create(formSubmitPresenterProvider, userSessionProvider);

    this.zhifubaoUrlPresenterProvider =
        ZhifubaoUrlPresenter_Factory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance());

    // Takes only its presenter provider, unlike the AuthInfoZhifubao injector right after it.
    this.zhifubaoAuthInjector =
        ZhifubaoAuthActivityInjector.create(zhifubaoUrlPresenterProvider);

    this.authInfoZhifubaoInjector =
        AuthInfoZhifubaoActivityInjector.create(userSessionProvider);

    this.receiveAddressPresenterProvider =
        ReceiveAddressPresenterFactory.create(
            MembersInjectors.noOp(),
            ApiDataModelFactory.getInstance());

    // Last assignment. Every inject method below reads a field that has been set by this point.
    this.myAddressInjector =
        MyAddressActivityInjector.create(receiveAddressPresenterProvider);
  }

  /**
   * Every inject overload delegates to the MembersInjector built for that activity type in
   * initialize. Java picks the overload from the argument's static type, so an activity has to be
   * passed as its own class to reach its injector.
   */
  @Override
  public void inject(ServerSettingActivity activity) {
    serverSettingInjector.injectMembers(activity);
  }

  /**
   * The splash injector holds the order API, key-value store and user session providers; injection
   * pulls values from them at this call.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashInjector.injectMembers(activity);
  }

  @Override
  public void inject(IdentityAuthPhotoShowActivity activity) {
    identityAuthPhotoShowInjector.injectMembers(activity);
  }

  @Override
  public void inject(PersonInfoActivity activity) {
    personInfoInjector.injectMembers(activity);
  }

  @Override
  public void inject(IdentityLiveShowActivity activity) {
    identityLiveShowInjector.injectMembers(activity);
  }

  @Override
  public void inject(EmergencyContactActivity activity) {
    emergencyContactInjector.injectMembers(activity);
  }

  @Override
  public void inject(WorkInfoActivity activity) {
    workInfoInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthCenterActivity activity) {
    authCenterInjector.injectMembers(activity);
  }

  @Override
  public void inject(BorrowRecordActivity activity) {
    borrowRecordInjector.injectMembers(activity);
  }

  @Override
  public void inject(RepaymentActivity activity) {
    repaymentInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthInfoIdCardActivity activity) {
    authInfoIdCardInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthInfoPersonInfoActivity activity) {
    authInfoPersonInfoInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthInfoYysActivity activity) {
    authInfoYysInjector.injectMembers(activity);
  }

  @Override
  public void inject(ZmxyAuthActivity activity) {
    zmxyAuthInjector.injectMembers(activity);
  }

  @Override
  public void inject(YysAuthActivity activity) {
    yysAuthInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankCardManagerActivity activity) {
    bankCardManagerInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaofuBankCardBindActivity activity) {
    baofuBankCardBindInjector.injectMembers(activity);
  }

  @Override
  public void inject(PromotionWebActivity activity) {
    promotionWebInjector.injectMembers(activity);
  }

  @Override
  public void inject(IdentityBackInfoActivity activity) {
    identityBackInfoInjector.injectMembers(activity);
  }

  /**
   * MainActivity receives the same userSessionProvider object as the other activities injected by
   * this component.
   */
  @Override
  public void inject(MainActivity activity) {
    mainInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsDetailActivity activity) {
    goodsDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(ZhifubaoAuthActivity activity) {
    zhifubaoAuthInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthInfoZhifubaoActivity activity) {
    authInfoZhifubaoInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyAddressActivity activity) {
    // Last overload, backed by the address presenter provider.
    myAddressInjector.injectMembers(activity);
  }

  /**
   * Collects module instances for one component. Each setter rejects null right away through
   * checkNotNull and returns the builder for chaining; calling a setter again replaces the earlier
   * value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private PresenterModule presenterModule;

    private ContextProvider contextProvider;

    private Builder() {}

    /**
     * ActivityModule is checked first, so when it and the ContextProvider are both missing, the
     * exception names ActivityModule. A missing PresenterModule is not an error: a default one is
     * created and stored in this builder, so a second build() reuses that same module instance.
     */
    public ActivityInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (contextProvider == null) {
        throw new IllegalStateException(ContextProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Required: initialize reads this module for the activity context and the activity providers.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Optional. If it is skipped, build() substitutes a new PresenterModule.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Required: build() throws when it is absent. The value is captured by the contextWrapper
     * factory.
     */
    public Builder contextProvider(ContextProvider contextProvider) {
      this.contextProvider = Preconditions.checkNotNull(contextProvider);
      return this;
    }
  }
}
