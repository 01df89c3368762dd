package lib.base.core.util.config;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;

import app.api.InitApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.config.ImConfig;
import lib.common.net.ApiClient;
import lib.common.util.prefs.PreferenceStore;
import retrofit2.Call;

/**
 * The server's base settings, fetched on request (requestBaseSetting) and kept for the rest of
 * the run until clear(); before they arrive the switches read 0 and the texts "". Also the
 * local "use X5 web view" choice, kept in the app's settings.
 */
public class AppConfigManager {

    private static final String KEY_USE_X5 = "use_x5";

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    /**
     * The field is volatile so that readers on other threads see a whole settings object. Each
     * getter copies it into a local first, so a clear() between the null check and the read cannot
     * cause a NullPointerException.
     */
    private volatile BaseSettingDataEntity setting;

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the base settings from the server and tells the listener (may be null) whether
     * they arrived.
     */
    public void requestBaseSetting(final BaseSettingListener listener) {
        ApiClient.getInstance().create(InitApi.class).getBaseSetting()
                .enqueue(new JsonCallback<BaseEntity<BaseSettingDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<BaseSettingDataEntity> response) {
                        BaseSettingDataEntity data = response.getData();
                        if (data != null) {
                            // Only a non-null payload replaces the settings. A ret 0 reply without
                            // data keeps the earlier ones and reports failure.
                            setting = data;
                            // ImConfig mirrors im_type in a static field. clear() does not reset
                            // it, so it keeps the last loaded value.
                            ImConfig.imType = data.getIm_type();
                        }
                        notifyListener(listener, data != null);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<BaseSettingDataEntity> response, int ret) {
                        // Any non-zero ret counts as failure, and any settings already loaded
                        // stay.
                        notifyListener(listener, false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<BaseSettingDataEntity>> call, Throwable t, int httpCode) {
                        notifyListener(listener, false);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private static void notifyListener(BaseSettingListener listener, boolean success) {
        if (listener != null) {
            listener.onBaseSettingReceived(success);
        }
    }

    public boolean isBaseSettingLoaded() {
        return setting != null;
    }

    /**
     * Forgets the loaded settings (they may differ per user), so the next screen that needs them
     * requests them again.
     */
    public void clear() {
        // Getters return the defaults, 0 and "", until the next requestBaseSetting succeeds.
        setting = null;
    }

    /**
     * Forgets the loaded settings and requests them again (after a login: they may differ per
     * user).
     */
    public void reload() {
        // Between clear and the reply, getters return the defaults. If the request fails, they
        // keep doing so until a later request succeeds.
        clear();
        // No listener is passed, so callers are not told when or whether the reload finished.
        requestBaseSetting(null);
    }

    /**
     * 1 when phone numbers are entered with a country and its dialling code.
     */
    public int getOpenCountryCode() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getOpen_country_code();
    }

    public String getDefaultCountry() {
        BaseSettingDataEntity s = setting;
        // Null texts read as "", so callers need no null check.
        return s == null || s.getDefault_country() == null ? "" : s.getDefault_country();
    }

    /**
     * The default dialling code with its plus sign, as "+86"; "" when not set.
     */
    public String getDefaultCountryCode() {
        BaseSettingDataEntity s = setting;
        return s == null || s.getDefault_country_code() == null ? "" : s.getDefault_country_code();
    }

    /**
     * 1 when registration starts from the phone number.
     */
    public int getRegisterMode() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getRegister_mode();
    }

    /**
     * 1 when registration asks for no image captcha.
     */
    public int getCheckMode() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getCheck_mode();
    }

    /**
     * 0 when the account field of the login form also takes a phone number.
     */
    public int getLoginAccountType() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getLogin_account_type();
    }

    /**
     * 1 when a new third-party user binds a phone before filling in the profile.
     */
    public int getBindPhoneType() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getBind_phone_type();
    }

    /**
     * 1 when chat sends and shows read receipts.
     */
    public int getReadAckFlag() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getRead_ack();
    }

    public int getImType() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getIm_type();
    }

    /**
     * 1 when gifts are hidden on profiles.
     */
    public int getHideGift() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getHide_gift();
    }

    public int getShareAuthor() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getShare_author();
    }

    public int getIsEnterprise() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getIs_enterprise();
    }

    public int getTitleHintType() {
        BaseSettingDataEntity s = setting;
        return s == null ? 0 : s.getTitle_hint_type();
    }

    public String getCommentHint() {
        BaseSettingDataEntity s = setting;
        return s == null || s.getComment_hint() == null ? "" : s.getComment_hint();
    }

    /**
     * The name of the site's coin, as in "金币商城"; "" when not set.
     */
    public String getGoldName() {
        BaseSettingDataEntity s = setting;
        return s == null || s.getGold_name() == null ? "" : s.getGold_name();
    }

    /**
     * Whether the server asks for face authentication before the action (0 publishing a post,
     * 1 replying).
     */
    public boolean isFaceAuthRequired(int scene) {
        BaseSettingDataEntity s = setting;
        // A null face_auth_limit means no scene needs it. For example, a list of [1] requires it
        // only for replies.
        return s != null && s.getFace_auth_limit() != null && s.getFace_auth_limit().contains(scene);
    }

    public boolean isUseX5() {
        // This is read from preferences each time, so it survives clear() and app restarts.
        return PreferenceStore.getInstance().getBoolean(KEY_USE_X5, false);
    }

    public void setUseX5(boolean useX5) {
        PreferenceStore.getInstance().putBoolean(KEY_USE_X5, useX5);
    }
}
