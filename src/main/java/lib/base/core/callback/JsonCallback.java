package lib.base.core.callback;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a server reply on BaseEntity's ret: 0 goes to onSuc, any other ret to onOtherRet, an
 * HTTP error or a failed call to onFail; onAfter follows each of them.
 */
public abstract class JsonCallback<T extends BaseEntity> implements Callback<T> {

    public abstract void onSuc(T response);

    public abstract void onOtherRet(T response, int ret);

    /**
     * @param httpCode the HTTP status, or 0 when no reply came
     */
    public abstract void onFail(Call<T> call, Throwable t, int httpCode);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            T body = response.body();
            // A non-2xx status or an empty body goes to onFail with the status code, so onSuc and
            // onOtherRet always get a non-null body.
            if (!response.isSuccessful() || body == null) {
                onFail(call, new IllegalStateException("HTTP " + response.code()), response.code());
            } else if (body.getRet() == 0) {
                onSuc(body);
            } else {
                onOtherRet(body, body.getRet());
            }
        } finally {
            // This is in finally, so onAfter runs even when a handler throws. The exception still
            // propagates afterwards.
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        try {
            onFail(call, t, 0);
        } finally {
            onAfter();
        }
    }
}
