/*
 * Supplies HomeNewFragment by forwarding each get() to FragmentModule.provideHomeNewFragment on
 * the stored module. The static helper runs the same call for a caller already holding a module.
 */
package com.elvotec.androidcar.dagger.module;

import com.elvotec.androidcar.ui.main.home.HomeNewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideHomeNewFragmentFactory implements Factory<HomeNewFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideHomeNewFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeNewFragment get() {
    return provideHomeNewFragment(module);
  }

  public static FragmentModule_ProvideHomeNewFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideHomeNewFragmentFactory(module);
  }

  public static HomeNewFragment provideHomeNewFragment(FragmentModule instance) {
    // A null from the module stops here as a NullPointerException rather than reaching the
    // fragment's consumer.
    return Preconditions.checkNotNull(instance.provideHomeNewFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
