package app.integration.sdk;

import android.util.Log;

import java.util.Map;

/** Hands the SDKs' monitor events on to the app's log, under the tag "SdkMonitor". */
public class MonitorReporter {

    public static final String TAG = "SdkMonitor";

    public static void report(String serviceName, Map<String, String> dimension, Map<String, Double> metric) {
        // The maps print through toString; the event is only logged.
        Log.i(TAG, "event = " + serviceName + " dimension = " + dimension + " metric = " + metric);
    }
}
