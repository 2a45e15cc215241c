/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.excption;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The transformers every request chain of the app goes through:
 * {@code api.x(..).compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
 * .compose(lifecycle.bindToLifecycle()).subscribe(Consumer<X>, Consumer<ResponseThrowable>)}.
 *
 * <p>Both return a raw {@code ObservableTransformer} on purpose: the chain then continues as a raw
 * Observable, which is what lets the app's error consumers typed {@code Consumer<ResponseThrowable>}
 * (with or without a {@code (Consumer)} cast) and its explicit witnesses such as
 * {@code RxAdapter.<ResultBean<X>>schedulersTransformer()} all compile.
 */
public final class RxAdapter {

    private RxAdapter() {
    }

    /** Subscribes upstream on the io scheduler and delivers on the Android main thread. */
    @SuppressWarnings("rawtypes")
    public static ObservableTransformer schedulersTransformer() {
        return schedulers();
    }

    /**
     * Turns every upstream error into a {@link ResponseThrowable} with a non-null message. Items
     * (including responses with a failing business code) pass through unchanged.
     */
    @SuppressWarnings("rawtypes")
    public static ObservableTransformer exceptionTransformer() {
        return errors();
    }

    private static <T> ObservableTransformer<T, T> schedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    private static <T> ObservableTransformer<T, T> errors() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) {
                        return Observable.error(toResponseThrowable(throwable));
                    }
                });
            }
        };
    }

    private static ResponseThrowable toResponseThrowable(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            return new ResponseThrowable(e, status, "网络异常(HTTP " + status + ")");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, ResponseThrowable.TIMEOUT_ERROR, "网络异常：连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, ResponseThrowable.NETWORK_ERROR, "网络异常：无法连接服务器");
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, ResponseThrowable.PARSE_ERROR, "网络异常：数据解析错误");
        }
        String detail = e.getMessage();
        if (detail == null || detail.length() == 0) {
            detail = e.getClass().getSimpleName();
        }
        return new ResponseThrowable(e, ResponseThrowable.UNKNOWN, "网络异常：" + detail);
    }
}
