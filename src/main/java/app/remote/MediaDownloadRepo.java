/*
 * Requests a download token for a list of media entries. requestDownloadToken packs two numbers
 * and the entity list into one map, sends it as the body of DownloadTokenApi.getDownloadToken and
 * returns at once. The result reaches the given JsonCallback later. The list goes in as objects,
 * so the body converter serializes each entity.
 */
package app.remote;

import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.DownloadTokenApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：下载资源的逻辑
 */

public class MediaDownloadRepo {

    public void requestDownloadToken(int count, int type, List<QiNiuMediaInfoEntity> infoEntities, JsonCallback<BaseEntity<PrivateUrlsEntity>> callback) {
        Map<String,Object> map = new HashMap<>();
        map.put("type", count);
        map.put("is_video", type);
        map.put("keys", infoEntities);
        ApiClient.getInstance().create(DownloadTokenApi.class).getDownloadToken(map).enqueue(callback);

    }
}
