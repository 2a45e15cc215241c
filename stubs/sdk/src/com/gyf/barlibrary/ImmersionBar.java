/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), which is not served here. Written from the app's
 * call sites only (no code of the real library): it colours the window's status bar, switches its
 * icons between light and dark, and can hide it.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Collects status-bar settings for one activity and applies them to its window in {@link #init()}.
 */
public class ImmersionBar {
    private final Activity mActivity;
    private final Window mWindow;

    private boolean mHasStatusBarColor;
    @ColorRes
    private int mStatusBarColorRes;
    private boolean mHasDarkFont;
    private boolean mDarkFont;
    private boolean mKeyboardEnable;
    private boolean mNavigationBarEnable = true;

    private ImmersionBar(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("ImmersionBar needs an activity");
        }
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    /** Settings for the given activity's window. */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Settings for the window of the activity the fragment is attached to. */
    public static ImmersionBar with(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            throw new IllegalArgumentException("ImmersionBar needs a fragment attached to an activity");
        }
        return new ImmersionBar(fragment.getActivity());
    }

    /** The status-bar colour, as a colour resource. */
    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mHasStatusBarColor = true;
        mStatusBarColorRes = statusBarColor;
        return this;
    }

    /** true: dark status-bar icons and text (for a light bar); false: light ones. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mHasDarkFont = true;
        mDarkFont = isDarkFont;
        return this;
    }

    /** true: the window resizes for the soft keyboard (adjustResize). */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** Whether the navigation bar is handled too; kept as a setting (this stand-in does not colour it). */
    public ImmersionBar navigationBarEnable(boolean navigationBarEnable) {
        mNavigationBarEnable = navigationBarEnable;
        return this;
    }

    /** Applies the collected settings to the window. */
    public void init() {
        if (mWindow == null) {
            return;
        }
        if (mHasStatusBarColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
        }
        if (mHasDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = mWindow.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (mDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        if (mKeyboardEnable) {
            int mode = mWindow.getAttributes().softInputMode;
            mode = (mode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            mWindow.setSoftInputMode(mode);
        }
    }

    /** Hides the status bar of the given window (full screen). */
    public static void hideStatusBar(Window window) {
        if (window == null) {
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
