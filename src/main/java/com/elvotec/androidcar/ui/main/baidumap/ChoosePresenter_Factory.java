/*
 * A dependency-injection factory that builds a new ChoosePresenter on every get() call. create()
 * hands out one shared factory, which a static holder class builds when it is first used.
 */
package com.elvotec.androidcar.ui.main.baidumap;

import dagger.internal.Factory;

public final class ChoosePresenter_Factory implements Factory<ChoosePresenter> {
  @Override
  public ChoosePresenter get() {
    return newInstance();
  }

  public static ChoosePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChoosePresenter newInstance() {
    return new ChoosePresenter();
  }

  /**
   * The JVM loads this holder only on the first create() call, so the single factory is built
   * lazily without any locking.
   */
  private static final class InstanceHolder {
    private static final ChoosePresenter_Factory INSTANCE = new ChoosePresenter_Factory();
  }
}
