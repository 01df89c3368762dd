/*
 * One Retrofit GET to the relative path wallet/detail, with no parameters, answering the detail
 * inside BaseEntity.
 */
package module.app.core.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The logged-in user's wallet.
 */
public interface WalletDetailApi {

    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();
}
