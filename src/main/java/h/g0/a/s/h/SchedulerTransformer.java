/*
 * Runs a request's work on RxJava's io threads; RxSchedulers.mainThread then moves results back to
 * the main thread.
 */
package h.g0.a.s.h;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Makes a request on the io threads.
 */
public class SchedulerTransformer {

    public static <T> ObservableTransformer<T, T> ioThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn picks the thread the request starts on, wherever compose places this
                // in the chain.
                return upstream.subscribeOn(Schedulers.io());
            }
        };
    }
}
