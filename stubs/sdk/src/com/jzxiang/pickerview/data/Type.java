/*
 * Stand-in for jzxiang TimePickerDialog's Type (com.jzxiang.pickerview.data), which is not served
 * here. Written from the app's call sites only (no code of the real library).
 */
package com.jzxiang.pickerview.data;

/** Which fields the time picker shows. */
public enum Type {
    /** Hour and minute. */
    HOURS_MINS
}
