/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served here. Written from
 * the app's call sites only (no code of the real library): asks the system for the runtime
 * permissions that are not granted yet, through a headless fragment, and emits one Boolean.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    static final String FRAGMENT_TAG = "RxPermissionsStandIn";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * On subscription: one Boolean, true only when every permission is granted. Those already granted
     * need nothing; the others are requested from the user, and the answer is emitted on the main thread.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                if (permissions != null) {
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(mActivity, permission)
                                != PackageManager.PERMISSION_GRANTED) {
                            missing.add(permission);
                        }
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(Boolean.TRUE);
                    emitter.onComplete();
                    return;
                }
                Runnable ask = new Runnable() {
                    @Override
                    public void run() {
                        askOnMainThread(missing.toArray(new String[0]), emitter);
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ask.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(ask);
                }
            }
        });
    }

    private void askOnMainThread(String[] missing, final ObservableEmitter<Boolean> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            emitter.onNext(Boolean.FALSE);
            emitter.onComplete();
            return;
        }
        RxPermissionsFragment fragment;
        try {
            fragment = fragmentOf(mActivity);
        } catch (IllegalStateException e) {
            emitter.onNext(Boolean.FALSE);
            emitter.onComplete();
            return;
        }
        fragment.ask(missing, new RxPermissionsFragment.Callback() {
            @Override
            public void onResult(boolean allGranted) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(allGranted);
                    emitter.onComplete();
                }
            }
        });
    }

    private static RxPermissionsFragment fragmentOf(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) existing;
        }
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment;
    }
}
