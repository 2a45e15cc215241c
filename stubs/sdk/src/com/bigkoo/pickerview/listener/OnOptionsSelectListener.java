/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener), which
 * is not served here. Written from the app's call sites only (no code of the real library).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen index of each column (0 for columns that are not shown) when the choice is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
