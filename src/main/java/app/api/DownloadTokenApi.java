/*
 * Declares a token request to tool/download-token with a map body, plus two POSTs to a
 * caller-given URL that send a header map. Those two return the raw Retrofit Response inside an
 * RxJava Observable, so status and headers stay readable, and the second also posts a map body. An
 * absolute @Url replaces the base URL.
 */
package app.api;

import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.Map;

public interface DownloadTokenApi {

    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getDownloadToken(@Body Map<String,Object> params);

    @POST
    Observable<Response<String>> postToUrl(@Url String url, @HeaderMap Map<String, Object> header);
    @POST
    Observable<Response<String>> postToUrlWithBody(@Url String url, @HeaderMap Map<String, Object> header, @Body Map<String,Object> params);

}
