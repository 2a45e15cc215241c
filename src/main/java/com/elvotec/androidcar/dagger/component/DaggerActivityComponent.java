/*
 * Wires presenters, a remote API object and four main-screen fragments into the app's activities
 * and fragments using Dagger. A caller assembles the component through Builder, supplying an
 * ApiComponent and optionally a FragmentModule; build passes both to the constructor, which stores
 * the ApiComponent and wraps each fragment factory in a memoizing provider. Each public inject
 * call then routes to a private helper that creates a fresh presenter, fills that presenter's
 * myHttpApis from the ApiComponent where it has one, and stores it in the target's mPresenter
 * field. Presenters are never shared between injections, while the fragments from the providers
 * are created once per component and reused.
 */
package com.elvotec.androidcar.dagger.component;

import com.elvotec.androidcar.dagger.module.ActivityModule;
import com.elvotec.androidcar.dagger.module.FragmentModule;
import com.elvotec.androidcar.dagger.module.FragmentModule_ProvideCarFragmentFactory;
import com.elvotec.androidcar.dagger.module.FragmentModule_ProvideDemandFragmentFactory;
import com.elvotec.androidcar.dagger.module.FragmentModule_ProvideHomeNewFragmentFactory;
import com.elvotec.androidcar.dagger.module.FragmentModule_ProvideMemberFragmentFactory;
import com.elvotec.androidcar.ui.login.LoginActivity;
import com.elvotec.androidcar.ui.login.LoginPresenter;
import com.elvotec.androidcar.ui.login.LoginPresenter_Factory;
import com.elvotec.androidcar.ui.login.LoginPresenter_MembersInjector;
import com.elvotec.androidcar.ui.login.SplashActivity;
import com.elvotec.androidcar.ui.login.WelcomeGuideActivity;
import com.elvotec.androidcar.ui.login.WelcomeGuidePresenter;
import com.elvotec.androidcar.ui.login.WelcomeGuidePresenter_Factory;
import com.elvotec.androidcar.ui.login.WelcomeGuidePresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.MainActivity_MembersInjector;
import com.elvotec.androidcar.ui.main.MainPresenter;
import com.elvotec.androidcar.ui.main.MainPresenter_Factory;
import com.elvotec.androidcar.ui.main.MainPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.baidumap.ChooseMapActivity;
import com.elvotec.androidcar.ui.main.baidumap.ChoosePresenter;
import com.elvotec.androidcar.ui.main.baidumap.ChooseTencentMapActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosMapActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosMapPresenter;
import com.elvotec.androidcar.ui.main.baidumap.PosMapPresenter_Factory;
import com.elvotec.androidcar.ui.main.baidumap.PosMapPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.car.ApplyActivity;
import com.elvotec.androidcar.ui.main.car.ApplyPresenter;
import com.elvotec.androidcar.ui.main.car.ApplyPresenter_Factory;
import com.elvotec.androidcar.ui.main.car.ApplyPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.car.CarFragment;
import com.elvotec.androidcar.ui.main.car.CarPresenter;
import com.elvotec.androidcar.ui.main.car.CarPresenter_Factory;
import com.elvotec.androidcar.ui.main.car.CarPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.car.ShowCarActivity;
import com.elvotec.androidcar.ui.main.car.ShowCarPresenter;
import com.elvotec.androidcar.ui.main.car.ShowCarPresenter_Factory;
import com.elvotec.androidcar.ui.main.car.ShowCarPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.demand.DemandFragment;
import com.elvotec.androidcar.ui.main.demand.DemandPresenter;
import com.elvotec.androidcar.ui.main.demand.DemandPresenter_Factory;
import com.elvotec.androidcar.ui.main.demand.DemandPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.elvotec.androidcar.ui.main.demand.PublishDemandPresenter;
import com.elvotec.androidcar.ui.main.demand.PublishDemandPresenter_Factory;
import com.elvotec.androidcar.ui.main.demand.PublishDemandPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.demand.PublishSuccessActivity;
import com.elvotec.androidcar.ui.main.demand.ShowDemandActivity;
import com.elvotec.androidcar.ui.main.demand.ShowDemandPresenter;
import com.elvotec.androidcar.ui.main.demand.ShowDemandPresenter_Factory;
import com.elvotec.androidcar.ui.main.demand.ShowDemandPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.home.HomeNewFragment;
import com.elvotec.androidcar.ui.main.home.WebViewActivity;
import com.elvotec.androidcar.ui.main.home.WebViewToJSActivity;
import com.elvotec.androidcar.ui.main.member.AddContactsActivity;
import com.elvotec.androidcar.ui.main.member.AddContactsPresenter;
import com.elvotec.androidcar.ui.main.member.AddContactsPresenter_Factory;
import com.elvotec.androidcar.ui.main.member.AddContactsPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.member.CollectionActivity;
import com.elvotec.androidcar.ui.main.member.CollectionPresenter;
import com.elvotec.androidcar.ui.main.member.CollectionPresenter_Factory;
import com.elvotec.androidcar.ui.main.member.CollectionPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.member.ContactsActivity;
import com.elvotec.androidcar.ui.main.member.ContactsPresenter;
import com.elvotec.androidcar.ui.main.member.ContactsPresenter_Factory;
import com.elvotec.androidcar.ui.main.member.ContactsPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.member.MemberFragment;
import com.elvotec.androidcar.ui.main.member.MessageActivity;
import com.elvotec.androidcar.ui.main.member.MessagePresenter;
import com.elvotec.androidcar.ui.main.member.MessagePresenter_Factory;
import com.elvotec.androidcar.ui.main.member.MessagePresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.member.OrderActivity;
import com.elvotec.androidcar.ui.main.member.OrderPresenter;
import com.elvotec.androidcar.ui.main.member.OrderPresenter_Factory;
import com.elvotec.androidcar.ui.main.member.OrderPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.member.PasswordActivity;
import com.elvotec.androidcar.ui.main.member.PasswordPresenter;
import com.elvotec.androidcar.ui.main.member.PasswordPresenter_Factory;
import com.elvotec.androidcar.ui.main.member.PasswordPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.member.ShowOrderActivity;
import com.elvotec.androidcar.ui.main.member.ShowOrderPresenter;
import com.elvotec.androidcar.ui.main.member.ShowOrderPresenter_Factory;
import com.elvotec.androidcar.ui.main.member.ShowOrderPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.member.SystemActivity;
import com.elvotec.androidcar.ui.main.member.SystemPresenter;
import com.elvotec.androidcar.ui.main.member.SystemPresenter_Factory;
import com.elvotec.androidcar.ui.main.member.SystemPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.member.UserActivity;
import com.elvotec.androidcar.ui.main.member.UserPresenter;
import com.elvotec.androidcar.ui.main.member.UserPresenter_Factory;
import com.elvotec.androidcar.ui.main.member.UserPresenter_MembersInjector;
import com.vs.library.base.BaseMvpActivity_MembersInjector;
import com.vs.library.base.BaseMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The only state is apiComponent, read on every presenter injection, and the four fragment
 * providers assigned once in initialize; no field changes after construction, so an instance can
 * be reused for any number of inject calls.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Queried for myHttpApis each time a presenter is injected rather than once at construction, so
   * a presenter receives whatever object the ApiComponent returns at that moment, and a null
   * return fails that one injection rather than the build.
   */
  private final ApiComponent apiComponent;

  /**
   * Set once in initialize and read only by injectMainActivity. As a DoubleCheck provider, its
   * first get builds the fragment through FragmentModule and every later get, even for a second
   * MainActivity injected by this component, returns that same instance. HomeNewFragment has no
   * inject overload here.
   */
  private Provider<HomeNewFragment> provideHomeNewFragmentProvider;

  /**
   * Memoized like provideHomeNewFragmentProvider; the DemandFragment it returns is handed only to
   * MainActivity, while inject(DemandFragment) works on whatever instance the caller passes.
   */
  private Provider<DemandFragment> provideDemandFragmentProvider;

  /**
   * Memoized like provideHomeNewFragmentProvider, with the same single CarFragment reused across
   * MainActivity injections from this component.
   */
  private Provider<CarFragment> provideCarFragmentProvider;

  /**
   * Memoized like the other three; MemberFragment has no inject overload here, so its instance
   * reaches code only through MainActivity's field.
   */
  private Provider<MemberFragment> provideMemberFragmentProvider;

  /**
   * Private so construction goes through Builder, which guarantees apiComponentParam is non-null
   * and fragmentModuleParam is at least a default module. initialize itself only reads the
   * fragment module.
   */
  private DaggerActivityComponent(FragmentModule fragmentModuleParam, ApiComponent apiComponentParam) {
    this.apiComponent = apiComponentParam;
    initialize(fragmentModuleParam, apiComponentParam);
  }

  /**
   * Each call returns an empty Builder; components built from separate builders share no fragment
   * caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call yields a new LoginPresenter: the factory instantiates it and injectLoginPresenter
   * then sets its myHttpApis. The other get...Presenter methods below follow the same two-step
   * pattern for their own types, and none caches its result.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());
  }

  /**
   * Used for MainActivity, WebViewActivity, SplashActivity, PublishSuccessActivity and
   * WebViewToJSActivity, yet each of those injections gets its own MainPresenter object.
   */
  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newInstance());
  }

  private ContactsPresenter getContactsPresenter() {
    return injectContactsPresenter(ContactsPresenter_Factory.newInstance());
  }

  private MessagePresenter getMessagePresenter() {
    return injectMessagePresenter(MessagePresenter_Factory.newInstance());
  }

  private PasswordPresenter getPasswordPresenter() {
    return injectPasswordPresenter(PasswordPresenter_Factory.newInstance());
  }

  private SystemPresenter getSystemPresenter() {
    return injectSystemPresenter(SystemPresenter_Factory.newInstance());
  }

  private UserPresenter getUserPresenter() {
    return injectUserPresenter(UserPresenter_Factory.newInstance());
  }

  private DemandPresenter getDemandPresenter() {
    return injectDemandPresenter(DemandPresenter_Factory.newInstance());
  }

  private CollectionPresenter getCollectionPresenter() {
    return injectCollectionPresenter(CollectionPresenter_Factory.newInstance());
  }

  /**
   * Called for both PosMapActivity and PosTencentMapActivity; the two screens receive the same
   * presenter type but never the same instance.
   */
  private PosMapPresenter getPosMapPresenter() {
    return injectPosMapPresenter(PosMapPresenter_Factory.newInstance());
  }

  private CarPresenter getCarPresenter() {
    return injectCarPresenter(CarPresenter_Factory.newInstance());
  }

  private ShowCarPresenter getShowCarPresenter() {
    return injectShowCarPresenter(ShowCarPresenter_Factory.newInstance());
  }

  private ShowOrderPresenter getShowOrderPresenter() {
    return injectShowOrderPresenter(ShowOrderPresenter_Factory.newInstance());
  }

  private PublishDemandPresenter getPublishDemandPresenter() {
    return injectPublishDemandPresenter(PublishDemandPresenter_Factory.newInstance());
  }

  private OrderPresenter getOrderPresenter() {
    return injectOrderPresenter(OrderPresenter_Factory.newInstance());
  }

  private ShowDemandPresenter getShowDemandPresenter() {
    return injectShowDemandPresenter(ShowDemandPresenter_Factory.newInstance());
  }

  private AddContactsPresenter getAddContactsPresenter() {
    return injectAddContactsPresenter(AddContactsPresenter_Factory.newInstance());
  }

  private ApplyPresenter getApplyPresenter() {
    return injectApplyPresenter(ApplyPresenter_Factory.newInstance());
  }

  private WelcomeGuidePresenter getWelcomeGuidePresenter() {
    return injectWelcomeGuidePresenter(WelcomeGuidePresenter_Factory.newInstance());
  }

  /**
   * Only the fragment providers are set up ahead of time, since presenters are built on demand.
   * DoubleCheck.provider makes the first get call the module's factory and caches the result under
   * a lock, so later calls, including from other threads, return the same fragment.
   */
  private void initialize(final FragmentModule fragmentModuleParam, final ApiComponent apiComponentParam) {
    this.provideHomeNewFragmentProvider = DoubleCheck.provider(FragmentModule_ProvideHomeNewFragmentFactory.create(fragmentModuleParam));
    this.provideDemandFragmentProvider = DoubleCheck.provider(FragmentModule_ProvideDemandFragmentFactory.create(fragmentModuleParam));
    this.provideCarFragmentProvider = DoubleCheck.provider(FragmentModule_ProvideCarFragmentFactory.create(fragmentModuleParam));
    this.provideMemberFragmentProvider = DoubleCheck.provider(FragmentModule_ProvideMemberFragmentFactory.create(fragmentModuleParam));
  }

  /**
   * Each inject overload forwards to the matching private helper and drops its return value,
   * because injection mutates the passed instance in place. Injecting the same activity twice
   * replaces its mPresenter with a newly built presenter.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * MainActivity is the only target that receives more than a presenter; see injectMainActivity
   * for the fragment fields.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(ContactsActivity contactsActivity) {
    injectContactsActivity(contactsActivity);
  }

  @Override
  public void inject(MessageActivity messageActivity) {
    injectMessageActivity(messageActivity);
  }

  @Override
  public void inject(PasswordActivity passwordActivity) {
    injectPasswordActivity(passwordActivity);
  }

  @Override
  public void inject(SystemActivity systemActivity) {
    injectSystemActivity(systemActivity);
  }

  @Override
  public void inject(UserActivity userActivity) {
    injectUserActivity(userActivity);
  }

  /**
   * Fragments go through BaseMvpFragment_MembersInjector rather than the activity injector, and
   * this path never touches the memoized fragment providers; it only sets a presenter on the
   * object passed in.
   */
  @Override
  public void inject(DemandFragment demandFragment) {
    injectDemandFragment(demandFragment);
  }

  @Override
  public void inject(CollectionActivity collectionActivity) {
    injectCollectionActivity(collectionActivity);
  }

  @Override
  public void inject(PosMapActivity posMapActivity) {
    injectPosMapActivity(posMapActivity);
  }

  @Override
  public void inject(CarFragment carFragment) {
    injectCarFragment(carFragment);
  }

  @Override
  public void inject(ShowCarActivity showCarActivity) {
    injectShowCarActivity(showCarActivity);
  }

  @Override
  public void inject(ShowOrderActivity showOrderActivity) {
    injectShowOrderActivity(showOrderActivity);
  }

  @Override
  public void inject(PublishDemandActivity publishDemandActivity) {
    injectPublishDemandActivity(publishDemandActivity);
  }

  @Override
  public void inject(OrderActivity orderActivity) {
    injectOrderActivity(orderActivity);
  }

  @Override
  public void inject(ShowDemandActivity showDemandActivity) {
    injectShowDemandActivity(showDemandActivity);
  }

  @Override
  public void inject(AddContactsActivity addContactsActivity) {
    injectAddContactsActivity(addContactsActivity);
  }

  /**
   * ChooseMapActivity's presenter needs no API object; see injectChooseMapActivity.
   */
  @Override
  public void inject(ChooseMapActivity chooseMapActivity) {
    injectChooseMapActivity(chooseMapActivity);
  }

  @Override
  public void inject(ApplyActivity applyActivity) {
    injectApplyActivity(applyActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(WelcomeGuideActivity welcomeGuideActivity) {
    injectWelcomeGuideActivity(welcomeGuideActivity);
  }

  @Override
  public void inject(PosTencentMapActivity posTencentMapActivity) {
    injectPosTencentMapActivity(posTencentMapActivity);
  }

  @Override
  public void inject(ChooseTencentMapActivity chooseTencentMapActivity) {
    injectChooseTencentMapActivity(chooseTencentMapActivity);
  }

  @Override
  public void inject(PublishSuccessActivity publishSuccessActivity) {
    injectPublishSuccessActivity(publishSuccessActivity);
  }

  @Override
  public void inject(WebViewToJSActivity webViewToJSActivity) {
    injectWebViewToJSActivity(webViewToJSActivity);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException carrying this message if
   * apiComponent.myHttpApis() returns null, so a misconfigured ApiComponent shows up when a screen
   * is injected, not in build. The same check appears in every presenter helper below.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is fully built before it is assigned, so if the API check throws, the activity's
   * mPresenter is left untouched.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets mPresenter first, then the four fragment fields from the memoized providers. For example,
   * injecting two MainActivity objects with one component gives them two different MainPresenters
   * but the same four fragment objects; fresh fragments need a new component.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    MainActivity_MembersInjector.injectMHomeNewFragment(instance, provideHomeNewFragmentProvider.get());
    MainActivity_MembersInjector.injectMDemandFragment(instance, provideDemandFragmentProvider.get());
    MainActivity_MembersInjector.injectMCarFragment(instance, provideCarFragmentProvider.get());
    MainActivity_MembersInjector.injectMMemberFragment(instance, provideMemberFragmentProvider.get());
    return instance;
  }

  private ContactsPresenter injectContactsPresenter(ContactsPresenter instance) {
    ContactsPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ContactsActivity injectContactsActivity(ContactsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getContactsPresenter());
    return instance;
  }

  private MessagePresenter injectMessagePresenter(MessagePresenter instance) {
    MessagePresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MessageActivity injectMessageActivity(MessageActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMessagePresenter());
    return instance;
  }

  private PasswordPresenter injectPasswordPresenter(PasswordPresenter instance) {
    PasswordPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPasswordPresenter());
    return instance;
  }

  private SystemPresenter injectSystemPresenter(SystemPresenter instance) {
    SystemPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SystemActivity injectSystemActivity(SystemActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSystemPresenter());
    return instance;
  }

  private UserPresenter injectUserPresenter(UserPresenter instance) {
    UserPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UserActivity injectUserActivity(UserActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
    return instance;
  }

  private DemandPresenter injectDemandPresenter(DemandPresenter instance) {
    DemandPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same presenter assignment as the activity helpers, but through the fragment base type's
   * injector, so the mPresenter field set is the one declared for fragments.
   */
  private DemandFragment injectDemandFragment(DemandFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getDemandPresenter());
    return instance;
  }

  private CollectionPresenter injectCollectionPresenter(CollectionPresenter instance) {
    CollectionPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CollectionActivity injectCollectionActivity(CollectionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCollectionPresenter());
    return instance;
  }

  private PosMapPresenter injectPosMapPresenter(PosMapPresenter instance) {
    PosMapPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PosMapActivity injectPosMapActivity(PosMapActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPosMapPresenter());
    return instance;
  }

  private CarPresenter injectCarPresenter(CarPresenter instance) {
    CarPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each injection gives the CarFragment passed in a fresh CarPresenter, independent of the single
   * CarFragment that provideCarFragmentProvider hands to MainActivity.
   */
  private CarFragment injectCarFragment(CarFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getCarPresenter());
    return instance;
  }

  private ShowCarPresenter injectShowCarPresenter(ShowCarPresenter instance) {
    ShowCarPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShowCarActivity injectShowCarActivity(ShowCarActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShowCarPresenter());
    return instance;
  }

  private ShowOrderPresenter injectShowOrderPresenter(ShowOrderPresenter instance) {
    ShowOrderPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShowOrderActivity injectShowOrderActivity(ShowOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShowOrderPresenter());
    return instance;
  }

  private PublishDemandPresenter injectPublishDemandPresenter(PublishDemandPresenter instance) {
    PublishDemandPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PublishDemandActivity injectPublishDemandActivity(PublishDemandActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPublishDemandPresenter());
    return instance;
  }

  private OrderPresenter injectOrderPresenter(OrderPresenter instance) {
    OrderPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OrderActivity injectOrderActivity(OrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderPresenter());
    return instance;
  }

  private ShowDemandPresenter injectShowDemandPresenter(ShowDemandPresenter instance) {
    ShowDemandPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShowDemandActivity injectShowDemandActivity(ShowDemandActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getShowDemandPresenter());
    return instance;
  }

  private AddContactsPresenter injectAddContactsPresenter(AddContactsPresenter instance) {
    AddContactsPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddContactsActivity injectAddContactsActivity(AddContactsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAddContactsPresenter());
    return instance;
  }

  /**
   * ChoosePresenter comes from its no-argument constructor with no field injection, so unlike the
   * other presenters it never receives myHttpApis and this path cannot fail on a null API object.
   */
  private ChooseMapActivity injectChooseMapActivity(ChooseMapActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ChoosePresenter());
    return instance;
  }

  private ApplyPresenter injectApplyPresenter(ApplyPresenter instance) {
    ApplyPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ApplyActivity injectApplyActivity(ApplyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getApplyPresenter());
    return instance;
  }

  /**
   * WebViewActivity has no presenter type of its own here; like SplashActivity,
   * PublishSuccessActivity and WebViewToJSActivity below, it receives a newly built MainPresenter,
   * which does carry myHttpApis and so can fail the null check.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private WelcomeGuidePresenter injectWelcomeGuidePresenter(WelcomeGuidePresenter instance) {
    WelcomeGuidePresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WelcomeGuideActivity injectWelcomeGuideActivity(WelcomeGuideActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWelcomeGuidePresenter());
    return instance;
  }

  /**
   * Reuses getPosMapPresenter, so this activity gets a PosMapPresenter with myHttpApis set,
   * distinct from any instance given to PosMapActivity.
   */
  private PosTencentMapActivity injectPosTencentMapActivity(PosTencentMapActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPosMapPresenter());
    return instance;
  }

  /**
   * Mirrors injectChooseMapActivity: a plain new ChoosePresenter with nothing injected into it.
   */
  private ChooseTencentMapActivity injectChooseTencentMapActivity(ChooseTencentMapActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ChoosePresenter());
    return instance;
  }

  private PublishSuccessActivity injectPublishSuccessActivity(PublishSuccessActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private WebViewToJSActivity injectWebViewToJSActivity(WebViewToJSActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Collects the inputs for a component; setters reject null at once, and the remaining checks
   * happen in build. Fields stay set after build, so calling build again yields a second component
   * sharing the same ApiComponent and FragmentModule but with its own fragment caches.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApiComponent apiComponent;

    /**
     * Only DaggerActivityComponent.builder creates instances.
     */
    private Builder() {
    }

    /**
     * Accepts an ActivityModule only to reject null; the module is not stored and build never sees
     * it, so passing one has no effect on the component produced.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Optional: a null argument throws NullPointerException here, while leaving it unset makes
     * build substitute new FragmentModule().
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Required: a null argument is rejected here, and never calling this makes build throw.
     */
    public Builder apiComponent(ApiComponent apiComponent) {
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }

    /**
     * Defaults the fragment module first, then checkBuilderRequirement throws
     * IllegalStateException naming ApiComponent if apiComponent was never set. Each call
     * constructs a new component with new memoizing providers, so fragment caches are never shared
     * across built components.
     */
    public ActivityComponent build() {
      if (fragmentModule == null) {
        this.fragmentModule = new FragmentModule();
      }
      Preconditions.checkBuilderRequirement(apiComponent, ApiComponent.class);
      return new DaggerActivityComponent(fragmentModule, apiComponent);
    }
  }
}
