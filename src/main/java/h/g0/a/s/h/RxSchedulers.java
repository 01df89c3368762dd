package h.g0.a.s.h;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Hands a server reply to the main thread as its data: a reply with ret 0 becomes its data, any
 * other reply an OtherRetException (ApiSubscriber.onOtherRet).
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<BaseEntity<T>, T> mainThread() {
        return new ObservableTransformer<BaseEntity<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseEntity<T>> upstream) {
                // observeOn comes before flatMap, so both the data and the OtherRetException are
                // delivered on the main thread.
                return upstream.observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<BaseEntity<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseEntity<T> reply) {
                        // Ret 0 with null data fails too, because RxJava rejects a null item and
                        // Observable.just(null) would throw.
                        if (reply.getRet() != 0 || reply.getData() == null) {
                            return Observable.error(new OtherRetException(reply));
                        }
                        return Observable.just(reply.getData());
                    }
                });
            }
        };
    }

    /**
     * A reply whose ret is not 0 (or that has no data).
     */
    public static class OtherRetException extends RuntimeException {
        public final BaseEntity result;

        public OtherRetException(BaseEntity result) {
            // The message reads like "ret 5: some text"; the text may be null.
            super("ret " + result.getRet() + ": " + result.getText());
            this.result = result;
        }
    }
}
