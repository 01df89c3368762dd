package lib.base.core.util.config;

/**
 * Told when a base-settings request from AppConfigManager has ended.
 */
public interface BaseSettingListener {

    /**
     * @param success true when the settings arrived and are now loaded
     */
    void onBaseSettingReceived(boolean success);
}
