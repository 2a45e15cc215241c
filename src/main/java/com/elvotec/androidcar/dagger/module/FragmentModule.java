/*
 * Binds each main screen fragment type to a newly constructed instance, with every binding marked
 * PerActivity. The factory classes in this package call these methods and null-check what they
 * return.
 */
package com.elvotec.androidcar.dagger.module;

import com.elvotec.androidcar.dagger.scope.PerActivity;
import com.elvotec.androidcar.ui.main.car.CarFragment;
import com.elvotec.androidcar.ui.main.demand.DemandFragment;
import com.elvotec.androidcar.ui.main.home.HomeFragment;
import com.elvotec.androidcar.ui.main.home.HomeNewFragment;
import com.elvotec.androidcar.ui.main.member.MemberFragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    /**
     * 提供首页注入
     *
     * @return 首页注入实体
     */
    @PerActivity
    @Provides
    HomeFragment provideHomeFragment() {
        // Each call builds a new fragment. Any reuse comes only from the scope annotation, not
        // from this method.
        return new HomeFragment();
    }
    @PerActivity
    @Provides
    HomeNewFragment provideHomeNewFragment() {
        // HomeNewFragment gets its own binding, apart from HomeFragment, so both types can be
        // requested from one graph.
        return new HomeNewFragment();
    }


    /**
     * 提供租车注入
     *
     * @return 租车注入实体
     */
    @PerActivity
    @Provides
    DemandFragment provideDemandFragment() {
        // A no-argument constructor is enough here because the fragment's own fields are filled
        // later through the component's inject method.
        return new DemandFragment();
    }

    /**
     * 提供私家车注入
     *
     * @return 私家车注入实体
     */
    @PerActivity
    @Provides
    CarFragment provideCarFragment() {
        return new CarFragment();
    }

    /**
     * 提供个人中心注入
     *
     * @return 个人中心注入实体
     */
    @PerActivity
    @Provides
    MemberFragment provideMemberFragment() {
        return new MemberFragment();
    }
}
