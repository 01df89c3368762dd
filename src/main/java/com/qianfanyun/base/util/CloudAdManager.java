package com.qianfanyun.base.util;

import androidx.annotation.Nullable;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;

import app.api.AdApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * Cloud ads: loads the ads of a cloud ad position from the server, turns one into an ad the
 * start-up screen can show, and reports clicks on them.
 */
public class CloudAdManager {

    /**
     * The only instance, since the constructor is private.
     */
    public static final CloudAdManager INSTANCE = new CloudAdManager();

    public interface AdLoadCallback {
        void loadFail();

        void loadEmpty();

        void update(@Nullable AdContentEntity adContentEntity);
    }

    private CloudAdManager() {
    }

    /**
     * Asks for num ads of the position; the callback gets the first, or hears that there is none
     * or that the request failed.
     */
    public void loadAd(int positionType, int num, final AdLoadCallback callback) {
        // Only the first ad of the reply is used, even when num asks for more.
        ApiClient.getInstance().create(AdApi.class).getCloudAd(positionType, num)
                .enqueue(new JsonCallback<BaseEntity<List<AdContentEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<AdContentEntity>> response) {
                        List<AdContentEntity> ads = response.getData();
                        // A null or empty list counts as empty, not as a failure.
                        if (ads == null || ads.isEmpty()) {
                            callback.loadEmpty();
                        } else {
                            callback.update(ads.get(0));
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<AdContentEntity>> response, int ret) {
                        // A reply with another ret code is reported as a failure, the same as a
                        // network error.
                        callback.loadFail();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<AdContentEntity>>> call, Throwable t, int httpCode) {
                        callback.loadFail();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * The cloud ad as a start-up ad: its picture, tag, title and link, shown the way the place
     * says (time, skip, click area, full screen, button text).
     */
    public QfAdEntity toQfAdEntity(SmartCloudAdEntity place, AdContentEntity content) {
        // Returns null when either argument is null, so callers must check the result.
        if (place == null || content == null) {
            return null;
        }
        QfAdEntity ad = new QfAdEntity();
        ad.setAd_id(content.getAd_id());
        ad.setAd_type(content.getAd_type());
        ad.setName(content.getTitle());
        ad.setDirect(content.getDirect());
        ad.setTag_text(content.getTag_text());
        // Always 1, so a cloud ad built here is always marked to be shown.
        ad.setShow_ad(1);
        // The ad's one picture becomes a one-element attach list, the form a start-up ad's
        // pictures take.
        List<CommonAttachEntity> attach = new ArrayList<>();
        CommonAttachEntity picture = new CommonAttachEntity();
        picture.setUrl(content.getImg());
        attach.add(picture);
        ad.setAttach(attach);
        // Display settings come from the place; the ad's content comes from content.
        ad.setTime(place.getTime());
        ad.setTime_skip(place.getTime_skip());
        ad.setShow_pass_type(place.getShow_pass_type());
        ad.setStart_ad_click_area(place.getStart_ad_click_area());
        ad.setFull_screen(place.getFull_screen());
        ad.setButton_tip(place.getButton_tip());
        return ad;
    }

    /**
     * Tells the server about one click on the cloud ad at the position (1: the start-up screen).
     */
    public void reportClick(int adId, int adType, int position) {
        // The ids go as text and the name as empty text, through the form that carries the ad
        // type.
        AdStatisticsUtils.uploadClick(String.valueOf(adId), adType, String.valueOf(position), "");
    }
}
