/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.vs.library.mvp.BasePresenter;
import com.vs.library.mvp.BaseView;
import com.vs.library.utils.ActivityManager;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's screens. onCreate registers the activity with {@link ActivityManager}, sets
 * the layout from {@link #setContentLayout()}, binds the views (ButterKnife), lets the subclass
 * inject its presenter ({@link #initInject()}), attaches the presenter to this view and lifecycle,
 * then calls {@link #initData()}.
 *
 * <p>It is its own RxLifecycle {@link LifecycleProvider}: a chain bound with bindToLifecycle()
 * in onCreate ends in onDestroy, one bound in onResume ends in onPause, and so on.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity
        implements BaseView, LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /** Set by the Dagger component in initInject(), through BaseMvpActivity_MembersInjector. */
    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;
    private final TransLoading mTransLoading = new TransLoading();

    /** The layout resource of the screen. */
    public abstract int setContentLayout();

    /** Injects the screen's members (the presenter among them). */
    public abstract void initInject();

    /** Runs once the views are bound and the presenter is attached. */
    public abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        ActivityManager.getInstance().addActivity(this);
        setContentView(setContentLayout());
        mUnbinder = ButterKnife.bind(this);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this, this);
        }
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        mTransLoading.hide();
        ActivityManager.getInstance().removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /** This activity, for the subclasses' calls that need a Context. */
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTransLoadingView() {
        mTransLoading.show(this);
    }

    @Override
    public void hideTransLoadingView() {
        mTransLoading.hide();
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
