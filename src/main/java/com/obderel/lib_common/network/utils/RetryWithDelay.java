/*
 * A Function for retryWhen. Each upstream error passes through apply, which answers either with a
 * timer that resubscribes after the delay or with the error once the retries are used up.
 */
package com.obderel.lib_common.network.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 请求失败后重试 maxRetries 次，每次间隔 retryDelayMillis 毫秒，仍失败则把异常传下去
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                // retryCount lives in the instance and is never reset. With maxRetries 2, the
                // first two errors each wait retryDelayMillis and the third is passed on; reusing
                // one instance across requests shares that count.
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}
