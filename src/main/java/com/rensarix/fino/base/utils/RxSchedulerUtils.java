/*
 * Supplies RxJava transformers for compose() that move subscription work onto a background
 * scheduler and deliver results on the Android main thread. The Flowable methods build a new
 * transformer on each call. The Observable variant hands out one shared raw instance.
 */
package com.rensarix.fino.base.utils;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * rx工具
 */
public final class RxSchedulerUtils {
    public static <T> FlowableTransformer<T, T> flowableIoToMain() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // Unsubscription also runs on the io scheduler, so disposal work does not land on
                // the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static final ObservableTransformer ioToMainObservable = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    public static <T> FlowableTransformer<T, T> flowableComputationToMain() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // Subscribes on the computation pool for CPU-bound upstream work, while disposal
                // still goes to io.
                return upstream.subscribeOn(Schedulers.computation())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> observableIoToMain() {
        // Returns the shared raw instance through an unchecked conversion. It holds no state, so
        // one copy serves every element type.
        return ioToMainObservable;
    }
}
