/*
 * Supplies DemandFragment by delegating every get() to FragmentModule.provideDemandFragment on the
 * module given at construction. The static method allows the same call without a factory instance.
 */
package com.elvotec.androidcar.dagger.module;

import com.elvotec.androidcar.ui.main.demand.DemandFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideDemandFragmentFactory implements Factory<DemandFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideDemandFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public DemandFragment get() {
    return provideDemandFragment(module);
  }

  public static FragmentModule_ProvideDemandFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideDemandFragmentFactory(module);
  }

  public static DemandFragment provideDemandFragment(FragmentModule instance) {
    // Rejects a null fragment with a NullPointerException, since the binding is not declared
    // Nullable.
    return Preconditions.checkNotNull(instance.provideDemandFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
