/*
 * Supplies MemberFragment by calling FragmentModule.provideMemberFragment on the held module each
 * time get() runs. The factory itself keeps no cached instance.
 */
package com.elvotec.androidcar.dagger.module;

import com.elvotec.androidcar.ui.main.member.MemberFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideMemberFragmentFactory implements Factory<MemberFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideMemberFragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public MemberFragment get() {
    return provideMemberFragment(module);
  }

  public static FragmentModule_ProvideMemberFragmentFactory create(FragmentModule module) {
    return new FragmentModule_ProvideMemberFragmentFactory(module);
  }

  public static MemberFragment provideMemberFragment(FragmentModule instance) {
    // The non-null check turns a null result from the module into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideMemberFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
