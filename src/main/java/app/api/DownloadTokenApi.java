package app.api;

import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import v.d;
import v.z.a_2;
import v.z.j_2;
import v.z.o_2;
import v.z.y;

import java.util.Map;

public interface DownloadTokenApi {

    /**
     * The params map is built by MediaDownloadRepo with the keys type, is_video and keys.
     */
    @o_2("tool/download-token")
    d<BaseEntity<PrivateUrlsEntity>> getDownloadToken(@a_2 Map<String,Object> params);

    /**
     * Posts to any given url with caller headers; the result type differs from the d-typed
     * endpoints.
     */
    @o_2
    m.a.j_2<v.r_2<String>> postToUrl(@y String url, @j_2 Map<String, Object> header);
    /**
     * Same as postToUrl, plus a body map.
     */
    @o_2
    m.a.j_2<v.r_2<String>> postToUrlWithBody(@y String url, @j_2 Map<String, Object> header, @a_2 Map<String,Object> params);

}
