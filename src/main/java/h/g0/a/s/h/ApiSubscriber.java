package h.g0.a.s.h;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Splits the outcome of a server request made as an Observable (through RxSchedulers): the data
 * of a reply with ret 0 goes to onSuccess, a reply with another ret to onOtherRet, an HTTP error
 * or a failed request to onFail; onAfter follows each of them.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    public abstract void onAfter();

    /**
     * @param statusCode the HTTP status, or 0 when no reply came
     */
    public abstract void onFail(Throwable e, int statusCode);

    public abstract void onOtherRet(BaseEntity result, int statusCode);

    public abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // onAfter is in finally so it runs once per reply even when onSuccess throws; the
        // exception still goes on.
        try {
            onSuccess(t);
        } finally {
            onAfter();
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // A reply came but was not ret 0, or had no data. statusCode here is the reply's ret,
            // not an HTTP status.
            if (e instanceof RxSchedulers.OtherRetException) {
                BaseEntity result = ((RxSchedulers.OtherRetException) e).result;
                onOtherRet(result, result.getRet());
            } else {
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : 0);
            }
        } finally {
            onAfter();
        }
    }

    /**
     * Nothing to do here, because onAfter already ran in onNext or onError.
     */
    @Override
    public void onComplete() {
    }
}
