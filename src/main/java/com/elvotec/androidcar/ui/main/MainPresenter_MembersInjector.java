/*
 * Fills the myHttpApis field of an existing MainPresenter. injectMembers takes the value from the
 * stored provider, while the static injectMyHttpApis, which the factory calls, takes a given
 * value.
 */
package com.elvotec.androidcar.ui.main;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
	private final Provider<MyHttpApis> myHttpApisProvider;

	public MainPresenter_MembersInjector(Provider<MyHttpApis> myHttpApisProvider) {
		this.myHttpApisProvider = myHttpApisProvider;
	}

	public static MembersInjector<MainPresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
		return new MainPresenter_MembersInjector(myHttpApisProvider);
	}

	@Override
	public void injectMembers(MainPresenter instance) {
		injectMyHttpApis(instance, myHttpApisProvider.get());
	}

	public static void injectMyHttpApis(MainPresenter instance, MyHttpApis myHttpApis) {
		// Writes the field directly, which works because it is package-private and this class
		// shares its package.
		instance.myHttpApis = myHttpApis;
	}
}
