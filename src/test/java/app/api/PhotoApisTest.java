package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.entity.QiNiuImageInfo;
import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The picture info and download token calls, made the way the chat's photo viewer and the media
 * download helper make them.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoApisTest extends ServerTestBase {

    @Test
    public void imageInfoIsReadFromTheWholeAddressGiven() throws Exception {
        // A bare image info object, not wrapped in ret and data, since this call reads
        // QiNiuImageInfo directly.
        reply("{\"size\":204800,\"format\":\"jpeg\",\"width\":1080,\"height\":1920,\"colorModel\":\"ycbcr\"}");
        // A full address with its query already in it, given whole rather than as a path under the
        // base address.
        String url = server.url("/chat/pic-1.jpg").toString() + "?imageInfo";
        List<QiNiuImageInfo> infos = new ArrayList<>();
        ApiClient.getInstance().create(ImageInfoApi.class).getImageInfo(url).enqueue(new Callback<QiNiuImageInfo>() {
            @Override
            public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                infos.add(response.body());
            }

            @Override
            public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
            }
        });
        // The path and query arrive unchanged, so the address is used exactly as given.
        assertEquals("/chat/pic-1.jpg?imageInfo", takeRequest().getPath());
        // enqueue answers on another thread, so wait for the body before reading it.
        waitFor(() -> !infos.isEmpty());
        assertEquals(1080, infos.get(0).width);
        assertEquals(1920, infos.get(0).height);
        assertEquals(204800, infos.get(0).size);
    }

    @Test
    public void downloadTokenIsAskedWithTheKeysAndAFailedReplyIsReported() throws Exception {
        List<String> heard = new ArrayList<>();
        JsonCallback<BaseEntity<PrivateUrlsEntity>> callback = new JsonCallback<BaseEntity<PrivateUrlsEntity>>() {
            @Override
            public void onSuc(BaseEntity<PrivateUrlsEntity> response) {
                heard.add("ok");
            }

            @Override
            public void onOtherRet(BaseEntity<PrivateUrlsEntity> response, int ret) {
                heard.add("ret " + ret);
            }

            @Override
            public void onFail(Call<BaseEntity<PrivateUrlsEntity>> call, Throwable t, int httpCode) {
                heard.add("fail " + httpCode);
            }

            @Override
            public void onAfter() {
            }
        };
        // The same fields the media download helper sends: type, is_video and the list of keys.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("is_video", 0);
        params.put("keys", List.of("chat/pic-1.jpg"));
        DownloadTokenApi api = ApiClient.getInstance().create(DownloadTokenApi.class);

        // ret 0 is the success code, so this reply must reach onSuc.
        reply("{\"ret\":0,\"text\":\"\",\"data\":{}}");
        api.getDownloadToken(params).enqueue(callback);
        RecordedRequest request = takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/tool/download-token", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is JSON, with the keys kept as an array and is_video as a number.
        assertTrue(body, body.contains("\"keys\":[\"chat/pic-1.jpg\"]") && body.contains("\"is_video\":0"));
        // Waits for the first callback before queueing the failure, so the two answers cannot
        // swap.
        waitFor(() -> heard.size() == 1);

        // An HTTP 500 reaches onFail with its code, not onOtherRet.
        server.enqueue(new MockResponse().setResponseCode(500));
        api.getDownloadToken(params).enqueue(callback);
        waitFor(() -> heard.size() == 2);
        // Exactly one callback per call, in the order the calls were made.
        assertEquals(List.of("ok", "fail 500"), heard);
    }
}
