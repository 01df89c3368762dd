package app.api;

import com.pelmevex.app268747.entity.init.OfflineH5ListEntity;
import com.pelmevex.app268747.entity.init.OfflinePackEntity;
import com.pelmevex.app268747.entity.my.AboutUsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Init data: offline H5 list, about info, offline pack, base settings and the start-up ad.
 */
public interface InitApi {
    @GET("init/off-line")
    Call<BaseEntity<OfflineH5ListEntity>> getOfflineH5List();

    @GET("init/about")
    Call<BaseEntity<AboutUsEntity>> getAbout();

    @GET("init/off-line-pack")
    Call<BaseEntity<OfflinePackEntity>> getOfflinePack();

    @GET("init/base-setting")
    Call<BaseEntity<BaseSettingDataEntity>> getBaseSetting();

    /**
     * The start-up ad modules: type 500 the app's own ad, 501 a GDT slot, 510 a cloud ad place.
     */
    @GET("init/start-ad")
    Call<BaseEntity<List<ModuleItemEntity>>> getStartAd();

}
