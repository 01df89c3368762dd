package app.api;

import com.pelmevex.app268747.entity.init.OfflineH5ListEntity;
import com.pelmevex.app268747.entity.init.OfflinePackEntity;
import com.pelmevex.app268747.entity.my.AboutUsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import v.d;
import v.z.f_2;

/**
 * Init data: offline H5 list, about info and offline pack.
 */
public interface InitApi {
    @f_2("init/off-line")
    d<BaseEntity<OfflineH5ListEntity>> getOfflineH5List();

    @f_2("init/about")
    d<BaseEntity<AboutUsEntity>> getAbout();

    @f_2("init/off-line-pack")
    d<BaseEntity<OfflinePackEntity>> getOfflinePack();

}
