/*
 * Fetches a QiNiuImageInfo by GET from a caller-supplied URL, with no BaseEntity wrapper.
 */
package app.api;

import com.pelmevex.app268747.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ImageInfoApi {

    @GET
    Call<QiNiuImageInfo> getImageInfo(@Url String url);

}
