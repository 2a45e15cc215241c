/*
 * Supplies MainPresenter instances. get creates one with the no-argument constructor and then sets
 * myHttpApis from the provider, asking the provider on every call.
 */
package com.elvotec.androidcar.ui.main;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
	private final Provider<MyHttpApis> myHttpApisProvider;

	public MainPresenter_Factory(Provider<MyHttpApis> myHttpApisProvider) {
		this.myHttpApisProvider = myHttpApisProvider;
	}

	@Override
	public MainPresenter get() {
		MainPresenter instance = newInstance();
		MainPresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
		return instance;
	}

	public static MainPresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
		return new MainPresenter_Factory(myHttpApisProvider);
	}

	/**
	 * Returns a presenter whose myHttpApis stays null until it is injected.
	 */
	public static MainPresenter newInstance() {
		return new MainPresenter();
	}
}
