/*
 * Stand-in for jzxiang TimePickerDialog's OnDateSetListener (com.jzxiang.pickerview.listener), which
 * is not served here. Written from the app's call sites only (no code of the real library).
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/** Told the chosen time, in milliseconds since the epoch, when it is confirmed. */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
