/*
 * Supplies WelcomeGuidePresenter instances to the injector. get builds one with the no-argument
 * constructor, then sets its myHttpApis field from the provider, asking the provider again on
 * every call.
 */
package com.elvotec.androidcar.ui.login;

import com.elvotec.androidcar.model.api.MyHttpApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeGuidePresenter_Factory
		implements Factory<WelcomeGuidePresenter> {
	private final Provider<MyHttpApis> myHttpApisProvider;

	public WelcomeGuidePresenter_Factory(
			Provider<MyHttpApis> myHttpApisProvider) {
		this.myHttpApisProvider = myHttpApisProvider;
	}

	@Override
	public WelcomeGuidePresenter get() {
		WelcomeGuidePresenter instance = newInstance();
		WelcomeGuidePresenter_MembersInjector.injectMyHttpApis(instance, myHttpApisProvider.get());
		return instance;
	}

	public static WelcomeGuidePresenter_Factory create(Provider<MyHttpApis> myHttpApisProvider) {
		return new WelcomeGuidePresenter_Factory(myHttpApisProvider);
	}

	/**
	 * Builds a presenter with no fields set, so callers must inject myHttpApis themselves.
	 */
	public static WelcomeGuidePresenter newInstance() {
		return new WelcomeGuidePresenter();
	}
}
