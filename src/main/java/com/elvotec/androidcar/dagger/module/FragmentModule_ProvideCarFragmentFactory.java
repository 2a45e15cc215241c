/*
 * Supplies CarFragment by calling FragmentModule.provideCarFragment on the held module at each
 * get(). create() and the constructor are interchangeable ways to build it.
 */
package com.elvotec.androidcar.dagger.module;

import com.elvotec.androidcar.ui.main.car.CarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideCarFragmentFactory implements Factory<CarFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideCarFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public CarFragment get() {
    return provideCarFragment(module);
  }

  public static FragmentModule_ProvideCarFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideCarFragmentFactory(module);
  }

  public static CarFragment provideCarFragment(FragmentModule instance) {
    // A null fragment from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideCarFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
