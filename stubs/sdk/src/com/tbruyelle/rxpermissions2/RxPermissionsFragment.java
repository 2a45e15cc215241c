/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served here: the headless
 * fragment that asks the system for permissions on RxPermissions' behalf. Written from the app's call
 * sites only (no code of the real library). Public with a public empty constructor only because the
 * fragment framework recreates fragments by class name.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {
    interface Callback {
        void onResult(boolean allGranted);
    }

    private final SparseArray<Callback> mPending = new SparseArray<>();
    private int mNextRequestCode = 42;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @SuppressWarnings("deprecation")
    void ask(String[] permissions, Callback callback) {
        // Request codes must fit in the lower 16 bits.
        int requestCode = mNextRequestCode;
        mNextRequestCode = mNextRequestCode >= 0xFFFF ? 42 : mNextRequestCode + 1;
        mPending.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Callback callback = mPending.get(requestCode);
        if (callback == null) {
            return;
        }
        mPending.remove(requestCode);
        // An interrupted request comes back with no results: nothing was granted.
        boolean allGranted = grantResults.length > 0 && grantResults.length == permissions.length;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        callback.onResult(allGranted);
    }
}
