package com.elvotec.androidcar.dagger.component;

import com.elvotec.androidcar.dagger.module.FragmentModule;
import com.elvotec.androidcar.ui.main.car.CarFragment;
import com.elvotec.androidcar.ui.main.car.CarPresenter;
import com.elvotec.androidcar.ui.main.car.CarPresenter_Factory;
import com.elvotec.androidcar.ui.main.car.CarPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.demand.DemandFragment;
import com.elvotec.androidcar.ui.main.demand.DemandPresenter;
import com.elvotec.androidcar.ui.main.demand.DemandPresenter_Factory;
import com.elvotec.androidcar.ui.main.demand.DemandPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.home.HomeFragment;
import com.elvotec.androidcar.ui.main.home.HomeNewFragment;
import com.elvotec.androidcar.ui.main.home.HomeNewPresenter;
import com.elvotec.androidcar.ui.main.home.HomeNewPresenter_Factory;
import com.elvotec.androidcar.ui.main.home.HomeNewPresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.home.HomePresenter;
import com.elvotec.androidcar.ui.main.home.HomePresenter_Factory;
import com.elvotec.androidcar.ui.main.home.HomePresenter_MembersInjector;
import com.elvotec.androidcar.ui.main.member.MemberFragment;
import com.elvotec.androidcar.ui.main.member.MemberPresenter;
import com.elvotec.androidcar.ui.main.member.MemberPresenter_Factory;
import com.elvotec.androidcar.ui.main.member.MemberPresenter_MembersInjector;
import com.vs.library.base.BaseMvpFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Dependency graph for the tab fragments. It injects each fragment with a new presenter, and each
 * presenter with the HTTP API taken from the enclosing ApiComponent. It creates no fragments and
 * holds nothing but the ApiComponent, so one instance can serve every fragment.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Source of myHttpApis, asked again each time a presenter is created.
   */
  private final ApiComponent apiComponent;

  /**
   * Private, so instances come only from Builder.build, which never passes a null ApiComponent.
   */
  private DaggerFragmentComponent(ApiComponent apiComponentParam) {
    this.apiComponent = apiComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private HomePresenter getHomePresenter() {
    return injectHomePresenter(HomePresenter_Factory.newInstance());
  }

  private HomeNewPresenter getHomeNewPresenter() {
    return injectHomeNewPresenter(HomeNewPresenter_Factory.newInstance());
  }

  private DemandPresenter getDemandPresenter() {
    return injectDemandPresenter(DemandPresenter_Factory.newInstance());
  }

  private CarPresenter getCarPresenter() {
    return injectCarPresenter(CarPresenter_Factory.newInstance());
  }

  private MemberPresenter getMemberPresenter() {
    return injectMemberPresenter(MemberPresenter_Factory.newInstance());
  }

  /**
   * Entry points declared by FragmentComponent. Each overload only delegates to the matching
   * private inject method, which fills the presenter field and returns the same instance.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(HomeNewFragment fragment) {
    injectHomeNewFragment(fragment);
  }

  @Override
  public void inject(DemandFragment fragment) {
    injectDemandFragment(fragment);
  }

  @Override
  public void inject(CarFragment fragment) {
    injectCarFragment(fragment);
  }

  @Override
  public void inject(MemberFragment fragment) {
    injectMemberFragment(fragment);
  }

  /**
   * checkNotNull turns a null from apiComponent.myHttpApis() into a NullPointerException carrying
   * the given message, at injection time. Every presenter below repeats this check.
   */
  private HomePresenter injectHomePresenter(HomePresenter instance) {
    HomePresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  private HomeNewPresenter injectHomeNewPresenter(HomeNewPresenter instance) {
    HomeNewPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeNewFragment injectHomeNewFragment(HomeNewFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getHomeNewPresenter());
    return instance;
  }

  private DemandPresenter injectDemandPresenter(DemandPresenter instance) {
    DemandPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DemandFragment injectDemandFragment(DemandFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getDemandPresenter());
    return instance;
  }

  private CarPresenter injectCarPresenter(CarPresenter instance) {
    CarPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CarFragment injectCarFragment(CarFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getCarPresenter());
    return instance;
  }

  private MemberPresenter injectMemberPresenter(MemberPresenter instance) {
    MemberPresenter_MembersInjector.injectMyHttpApis(instance, Preconditions.checkNotNull(apiComponent.myHttpApis(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MemberFragment injectMemberFragment(MemberFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getMemberPresenter());
    return instance;
  }

  /**
   * The only way to create the component. Setters reject null as soon as they are called.
   */
  public static final class Builder {
    private ApiComponent apiComponent;

    private Builder() {
    }

    /**
     * The argument is checked for null and then dropped: FragmentComponent injects fragments but
     * never provides one, so none of FragmentModule's bindings is used.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Required. It is the only source of myHttpApis for every presenter.
     */
    public Builder apiComponent(ApiComponent apiComponent) {
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }

    /**
     * A missing apiComponent makes checkBuilderRequirement throw an IllegalStateException naming
     * ApiComponent.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(apiComponent, ApiComponent.class);
      return new DaggerFragmentComponent(apiComponent);
    }
  }
}
