/*
 * Fills the myHttpApis field of an existing WelcomeGuidePresenter. injectMembers takes the value
 * from the stored provider, while the static injectMyHttpApis, which the factory uses, takes a
 * given value.
 */
package com.elvotec.androidcar.ui.login;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeGuidePresenter_MembersInjector
		implements MembersInjector<WelcomeGuidePresenter> {
	private final Provider<MyHttpApis> myHttpApisProvider;

	public WelcomeGuidePresenter_MembersInjector(
			Provider<MyHttpApis> myHttpApisProvider) {
		this.myHttpApisProvider = myHttpApisProvider;
	}

	public static MembersInjector<WelcomeGuidePresenter> create(Provider<MyHttpApis> myHttpApisProvider) {
		return new WelcomeGuidePresenter_MembersInjector(myHttpApisProvider);
	}

	@Override
	public void injectMembers(WelcomeGuidePresenter instance) {
		injectMyHttpApis(instance, myHttpApisProvider.get());
	}

	public static void injectMyHttpApis(WelcomeGuidePresenter instance,
			MyHttpApis myHttpApis) {
		// Writes the package-private field directly, which works because this class shares the
		// presenter's package.
		instance.myHttpApis = myHttpApis;
	}
}
