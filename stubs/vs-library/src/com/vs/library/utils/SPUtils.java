/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store: one SharedPreferences file. The preferences are static state, set
 * (again) by every {@link #getInstance(Context)} and {@link #SPUtils(Context)}, so the static
 * {@link #getBoolean(String, boolean)} reads the same file as the instances.
 */
public class SPUtils {

    private static final String FILE_NAME = "vs_library_sp";

    private static SPUtils sInstance;
    private static SharedPreferences sPrefs;

    public SPUtils(Context context) {
        init(context);
    }

    public static synchronized SPUtils getInstance(Context context) {
        init(context);
        if (sInstance == null) {
            sInstance = new SPUtils(context);
        }
        return sInstance;
    }

    private static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        sPrefs = (app != null ? app : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** defValue when nothing was stored or before any getInstance/constructor call. */
    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences prefs = sPrefs;
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    /** null when the key was never stored (or was removed). */
    public String getString(String key) {
        return sPrefs.getString(key, null);
    }

    /** A null value removes the key, so getString gives null back. */
    public void putString(String key, String value) {
        sPrefs.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).commit();
    }

    public void remove(String key) {
        sPrefs.edit().remove(key).commit();
    }

    /** Removes every key of the file. */
    public void clear() {
        sPrefs.edit().clear().commit();
    }
}
