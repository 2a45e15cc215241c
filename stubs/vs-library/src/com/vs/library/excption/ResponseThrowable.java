/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.excption;

/**
 * The only error type a chain sees after {@link RxAdapter#exceptionTransformer()}. The app reads
 * {@link #message} (shown in toasts and written to Log.d), so it is never null.
 */
public class ResponseThrowable extends Exception {

    private static final long serialVersionUID = 1L;

    /** Error kinds for failures that carry no HTTP status. */
    static final int UNKNOWN = 1000;
    static final int PARSE_ERROR = 1001;
    static final int NETWORK_ERROR = 1002;
    static final int TIMEOUT_ERROR = 1003;

    /** The HTTP status for an HTTP error, else one of the constants above. */
    public int code;

    /** A readable description, never null. */
    public String message;

    public ResponseThrowable(Throwable cause, int code, String message) {
        super(message == null ? "网络异常" : message, cause);
        this.code = code;
        this.message = message == null ? "网络异常" : message;
    }
}
