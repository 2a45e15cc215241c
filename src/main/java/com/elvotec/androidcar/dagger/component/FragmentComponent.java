/*
 * Declares the Dagger component that fills the injectable fields of the main screen fragments,
 * scoped with PerFragment. It takes bindings from FragmentModule and from what ApiComponent
 * exposes, so it is built with an ApiComponent instance. Each fragment is then passed to its
 * matching inject overload.
 */
package com.elvotec.androidcar.dagger.component;

import com.elvotec.androidcar.dagger.module.FragmentModule;
import com.elvotec.androidcar.dagger.scope.PerFragment;
import com.elvotec.androidcar.ui.main.car.CarFragment;
import com.elvotec.androidcar.ui.main.demand.DemandFragment;
import com.elvotec.androidcar.ui.main.home.HomeFragment;
import com.elvotec.androidcar.ui.main.home.HomeNewFragment;
import com.elvotec.androidcar.ui.main.member.MemberFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApiComponent.class, modules = {FragmentModule.class})
public interface FragmentComponent {
    /**
     * 注入首页到组件
     *
     * @param fragment HomeFragment
     */
    void inject(HomeFragment fragment);

    // Fills the fields of HomeNewFragment; this overload is separate from the HomeFragment one
    // above, so each type needs its own call.
    void inject(HomeNewFragment fragment);

    /**
     * 注入租车页面到组件
     *
     * @param fragment DemandFragment
     */
    void inject(DemandFragment fragment);

    /**
     * 注入私家车页面到组件
     *
     * @param fragment CarFragment
     */
    void inject(CarFragment fragment);

    /**
     * 注入个人中心页面到组件
     *
     * @param fragment MemberFragment
     */
    void inject(MemberFragment fragment);
}
