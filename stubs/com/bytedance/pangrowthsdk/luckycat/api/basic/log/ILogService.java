package com.bytedance.pangrowthsdk.luckycat.api.basic.log;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the Pangrowth LuckyCat SDK's log service interface, which the host app implements
 * to take the SDK's monitor and log events and to add common parameters.
 */
public interface ILogService {
    void onMonitorEvent(String serviceName, Map<String, String> dimension, Map<String, Double> metric);

    void onALogEvent(int level, String tag, String msg, Throwable tr);

    void addApplogCommonParams(JSONObject params);

    void addUrlCommonParams(Map<String, String> params);
}
