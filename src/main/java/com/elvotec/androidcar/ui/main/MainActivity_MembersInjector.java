/*
 * Fills the injected fields of an existing MainActivity: the presenter and the four tab fragments.
 * The presenter is set through BaseMvpActivity's own injector because that field belongs to the
 * base class. Each injectMembers call asks every provider for a value, and the static inject
 * methods let callers set one field at a time.
 */
package com.elvotec.androidcar.ui.main;

import com.elvotec.androidcar.ui.main.car.CarFragment;
import com.elvotec.androidcar.ui.main.demand.DemandFragment;
import com.elvotec.androidcar.ui.main.home.HomeNewFragment;
import com.elvotec.androidcar.ui.main.member.MemberFragment;
import com.vs.library.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
		implements MembersInjector<MainActivity> {
	/**
	 * Holds one provider per injected field for the injector's lifetime and queries each one on
	 * every injectMembers call.
	 */
	private final Provider<MainPresenter> mPresenterProvider;
	private final Provider<HomeNewFragment> mHomeNewFragmentProvider;
	private final Provider<DemandFragment> mDemandFragmentProvider;
	private final Provider<CarFragment> mCarFragmentProvider;
	private final Provider<MemberFragment> mMemberFragmentProvider;

	public MainActivity_MembersInjector(
			Provider<MainPresenter> mPresenterProvider,
			Provider<HomeNewFragment> mHomeNewFragmentProvider,
			Provider<DemandFragment> mDemandFragmentProvider,
			Provider<CarFragment> mCarFragmentProvider,
			Provider<MemberFragment> mMemberFragmentProvider) {
		this.mPresenterProvider = mPresenterProvider;
		this.mHomeNewFragmentProvider = mHomeNewFragmentProvider;
		this.mDemandFragmentProvider = mDemandFragmentProvider;
		this.mCarFragmentProvider = mCarFragmentProvider;
		this.mMemberFragmentProvider = mMemberFragmentProvider;
	}

	/**
	 * Wraps the five providers in a new injector. The argument order must match the constructor's.
	 */
	public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPresenterProvider, Provider<HomeNewFragment> mHomeNewFragmentProvider, Provider<DemandFragment> mDemandFragmentProvider, Provider<CarFragment> mCarFragmentProvider, Provider<MemberFragment> mMemberFragmentProvider) {
		return new MainActivity_MembersInjector(mPresenterProvider, mHomeNewFragmentProvider, mDemandFragmentProvider, mCarFragmentProvider, mMemberFragmentProvider);
	}

	@Override
	public void injectMembers(MainActivity instance) {
		// Sets the presenter first, then home, demand, car and member. initData uses all five, so
		// none may be skipped.
		BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
		injectMHomeNewFragment(instance, mHomeNewFragmentProvider.get());
		injectMDemandFragment(instance, mDemandFragmentProvider.get());
		injectMCarFragment(instance, mCarFragmentProvider.get());
		injectMMemberFragment(instance, mMemberFragmentProvider.get());
	}

	/**
	 * Writes the package-private field directly, which works because this class shares
	 * MainActivity's package.
	 */
	public static void injectMHomeNewFragment(MainActivity instance,
			HomeNewFragment mHomeNewFragment) {
		instance.mHomeNewFragment = mHomeNewFragment;
	}

	public static void injectMDemandFragment(MainActivity instance,
			DemandFragment mDemandFragment) {
		instance.mDemandFragment = mDemandFragment;
	}

	public static void injectMCarFragment(MainActivity instance,
			CarFragment mCarFragment) {
		instance.mCarFragment = mCarFragment;
	}

	public static void injectMMemberFragment(MainActivity instance,
			MemberFragment mMemberFragment) {
		instance.mMemberFragment = mMemberFragment;
	}
}
