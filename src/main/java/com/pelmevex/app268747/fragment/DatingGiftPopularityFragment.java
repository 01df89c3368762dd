package com.pelmevex.app268747.fragment;

import com.pelmevex.app268747.entity.DatingRankEntity;
import com.pelmevex.app268747.entity.UserSend;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.DatingApi;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * The popularity ranking of user "uid", this week ("type" 0) or of all time (1); tells its
 * screen the viewer's own place (user_send) each time it loads.
 */
public class DatingGiftPopularityFragment extends DatingCharmFragment {

    /**
     * Told the viewer's place in this ranking (null when the server gives none).
     */
    public interface CallBack {
        /**
         * Called with null when the data or its user_send is null.
         */
        void onUserSend(UserSend userSend);
    }

    /**
     * Null until set. Loads before that skip the callback.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected Call<BaseEntity<DatingRankEntity>> request(int page) {
        // The same uid and type as the charm ranking. Only the endpoint differs.
        return ApiClient.getInstance().create(DatingApi.class).getPopularityList(uid, type);
    }

    @Override
    protected boolean show(DatingRankEntity data, int page) {
        // The rows are shown first, then the place is passed on.
        boolean any = super.show(data, page);
        if (callBack != null) {
            // Called after every successful load, so an old place is replaced, even by null.
            callBack.onUserSend(data == null ? null : data.getUser_send());
        }
        return any;
    }
}
