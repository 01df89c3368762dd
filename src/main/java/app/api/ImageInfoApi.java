package app.api;

import com.pelmevex.app268747.entity.QiNiuImageInfo;

import v.d;
import v.z.f_2;
import v.z.y;

public interface ImageInfoApi {

    /**
     * No fixed path: each call supplies the full url, and the body maps straight to QiNiuImageInfo
     * without a BaseEntity wrapper.
     */
    @f_2
    d<QiNiuImageInfo> getImageInfo(@y String url);

}
