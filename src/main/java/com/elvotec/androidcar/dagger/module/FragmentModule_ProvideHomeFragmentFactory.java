/*
 * Supplies HomeFragment by calling FragmentModule.provideHomeFragment on the stored module at each
 * get(). Whether a new fragment results is decided by the module method.
 */
package com.elvotec.androidcar.dagger.module;

import com.elvotec.androidcar.ui.main.home.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideHomeFragmentFactory implements Factory<HomeFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideHomeFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public HomeFragment get() {
    return provideHomeFragment(module);
  }

  public static FragmentModule_ProvideHomeFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideHomeFragmentFactory(module);
  }

  public static HomeFragment provideHomeFragment(FragmentModule instance) {
    // If the module method returns null, the check throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
