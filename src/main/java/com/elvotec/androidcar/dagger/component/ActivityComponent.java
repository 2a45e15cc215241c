/*
 * Declares the Dagger injection entry points for the login, main, member, demand, car, map and
 * web-view screens. Dagger generates DaggerActivityComponent from it, and App builds a new one on
 * every call over the shared ApiComponent, so anything @PerActivity-scoped lives only as long as
 * that single component. Each inject overload fills the @Inject members of the object passed in.
 * The screen must call it before it uses those members. A screen class with no overload here
 * cannot be injected by this component.
 */
package com.elvotec.androidcar.dagger.component;

import com.elvotec.androidcar.dagger.module.ActivityModule;
import com.elvotec.androidcar.dagger.module.FragmentModule;
import com.elvotec.androidcar.dagger.scope.PerActivity;
import com.elvotec.androidcar.ui.login.LoginActivity;
import com.elvotec.androidcar.ui.login.SplashActivity;
import com.elvotec.androidcar.ui.login.WelcomeGuideActivity;
import com.elvotec.androidcar.ui.main.MainActivity;
import com.elvotec.androidcar.ui.main.baidumap.ChooseMapActivity;
import com.elvotec.androidcar.ui.main.baidumap.ChooseTencentMapActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosMapActivity;
import com.elvotec.androidcar.ui.main.baidumap.PosTencentMapActivity;
import com.elvotec.androidcar.ui.main.car.ApplyActivity;
import com.elvotec.androidcar.ui.main.car.CarFragment;
import com.elvotec.androidcar.ui.main.car.ShowCarActivity;
import com.elvotec.androidcar.ui.main.demand.DemandFragment;
import com.elvotec.androidcar.ui.main.demand.PublishDemandActivity;
import com.elvotec.androidcar.ui.main.demand.PublishSuccessActivity;
import com.elvotec.androidcar.ui.main.demand.ShowDemandActivity;
import com.elvotec.androidcar.ui.main.home.WebViewActivity;
import com.elvotec.androidcar.ui.main.home.WebViewToJSActivity;
import com.elvotec.androidcar.ui.main.member.AddContactsActivity;
import com.elvotec.androidcar.ui.main.member.CollectionActivity;
import com.elvotec.androidcar.ui.main.member.ContactsActivity;
import com.elvotec.androidcar.ui.main.member.MessageActivity;
import com.elvotec.androidcar.ui.main.member.OrderActivity;
import com.elvotec.androidcar.ui.main.member.PasswordActivity;
import com.elvotec.androidcar.ui.main.member.ShowOrderActivity;
import com.elvotec.androidcar.ui.main.member.SystemActivity;
import com.elvotec.androidcar.ui.main.member.UserActivity;

import dagger.Component;

/**
 * Injects the screens (activities, and the Demand and Car tabs) with their presenters. Built per
 * call of App.getActivityComponent over the one ApiComponent, which supplies MyHttpApis.
 * ActivityModule is listed but nothing here uses it; FragmentModule supplies the four tab fragments
 * MainActivity holds.
 */
@PerActivity
@Component(dependencies = ApiComponent.class, modules = {ActivityModule.class, FragmentModule.class})
public interface ActivityComponent {
    // Dagger picks the overload by the argument's static type and injects only the members that
    // type declares, so a subclass passed through one of these methods gets none of its own
    // @Inject fields.
    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(ContactsActivity contactsActivity);

    void inject(MessageActivity messageActivity);

    void inject(PasswordActivity passwordActivity);

    void inject(SystemActivity systemActivity);

    void inject(UserActivity userActivity);

    // FragmentComponent also has an inject for DemandFragment and sets mPresenter with a new
    // presenter of its own; if both components inject the same fragment, whichever runs last
    // decides its field values.
    void inject(DemandFragment demandFragment);

    void inject(CollectionActivity collectionActivity);

    void inject(PosMapActivity posMapActivity);

    // CarFragment can be injected by FragmentComponent as well, with the same last-injection-wins
    // effect as DemandFragment.
    void inject(CarFragment carFragment);

    void inject(ShowCarActivity showCarActivity);

    void inject(ShowOrderActivity showOrderActivity);

    void inject(PublishDemandActivity publishDemandActivity);

    void inject(OrderActivity orderActivity);

    void inject(ShowDemandActivity showDemandActivity);

    void inject(AddContactsActivity addContactsActivity);

    void inject(ChooseMapActivity chooseMapActivity);

    void inject(ApplyActivity applyActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(SplashActivity splashActivity);

    void inject(WelcomeGuideActivity welcomeGuideActivity);

    void inject(PosTencentMapActivity posTencentMapActivity);

    void inject(ChooseTencentMapActivity chooseTencentMapActivity);

    void inject(PublishSuccessActivity publishSuccessActivity);

    void inject(WebViewToJSActivity webViewToJSActivity);
}
