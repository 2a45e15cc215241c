/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.utils;

/** Null-safe string helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    /** true for null or "". */
    public static boolean isNull(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotNull(String s) {
        return !isNull(s);
    }

    /** Null-safe equals: two nulls are equal, null never equals a value. */
    public static boolean eq(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** "" for null, else the string itself. */
    public static String clear(String s) {
        return s == null ? "" : s;
    }
}
