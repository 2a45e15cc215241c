/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vs.library.mvp.BasePresenter;
import com.vs.library.mvp.BaseView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's tab fragments. Every onCreateView (the main screen swaps its tabs with
 * replace, so a fragment builds its view again each time it comes back) inflates
 * {@link #setContentLayout()}, binds the views (ButterKnife), lets the subclass inject its
 * presenter ({@link #initInject()}), attaches the presenter to this view and lifecycle, then calls
 * {@link #initData()}. The bindings are released in onDestroy (HomeNewFragment.onDestroy still
 * uses a bound view before calling super).
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseRxFragment
        implements BaseView {

    /** Set by the Dagger component in initInject(), through BaseMvpFragment_MembersInjector. */
    @Inject
    protected P mPresenter;

    /** The context the fragment was attached to; kept after detach for delayed callbacks. */
    protected Context mContext;

    private Unbinder mUnbinder;
    private final TransLoading mTransLoading = new TransLoading();

    /** The layout resource of the fragment. */
    public abstract int setContentLayout();

    /** Injects the fragment's members (the presenter among them). */
    public abstract void initInject();

    /** Runs once the views are bound and the presenter is attached. */
    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(setContentLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, root);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this, this);
        }
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTransLoading.hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void showToast(String msg) {
        Context context = getActivity() != null ? getActivity() : mContext;
        if (context != null) {
            Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showTransLoadingView() {
        mTransLoading.show(getActivity());
    }

    @Override
    public void hideTransLoadingView() {
        mTransLoading.hide();
    }
}
