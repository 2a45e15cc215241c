/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.network;

/**
 * java.util.Base64's encoder shape on top of android.util.Base64 (java.util.Base64 needs API 26).
 * The output has no line breaks, as the app puts it into a data: URI.
 */
public final class Base64 {

    private static final Encoder ENCODER = new Encoder();

    private Base64() {
    }

    public static Encoder getEncoder() {
        return ENCODER;
    }

    public static final class Encoder {

        private Encoder() {
        }

        /** Standard Base64 alphabet with padding, on one line. */
        public String encodeToString(byte[] src) {
            return android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP);
        }
    }
}
