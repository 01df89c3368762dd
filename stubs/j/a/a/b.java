package j.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import fairy.easy.httpmodel.resource.HttpConfig;
import fairy.easy.httpmodel.resource.HttpType;

import j.a.a.d.c_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fairy.easy HttpModel network-diagnosis library (not served by any registry;
 * the scrambled names are those the app imports). g() starts a setup; i sets the context, k
 * whether results are also written to the log, n the settings; l(), a() and c() each add one
 * check (the network the device is on, the address's DNS lookup, an HTTP request to it), in the
 * order they are called; o(address, listener) runs them on a worker thread and tells the listener
 * on the main thread.
 */
public class b {

    private Context context;
    private boolean log;
    private int timeoutMillis = 10000;
    private final List<HttpType> checks = new ArrayList<>();

    public static b g() {
        return new b();
    }

    public b i(Context context) {
        this.context = context;
        return this;
    }

    public b k(boolean log) {
        this.log = log;
        return this;
    }

    public b n(HttpConfig config) {
        timeoutMillis = config.getTimeoutMillis();
        return this;
    }

    public b l() {
        checks.add(HttpType.NET);
        return this;
    }

    public b a() {
        checks.add(HttpType.DNS);
        return this;
    }

    public b c() {
        checks.add(HttpType.HTTP);
        return this;
    }

    public void o(final String address, final c_2 listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                try {
                    URL url = new URL(address);
                    for (final HttpType type : checks) {
                        final JSONObject result = check(type, url);
                        if (log) {
                            Log.i("HttpModel", type.getName() + ": " + result);
                        }
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.b(type, result);
                            }
                        });
                    }
                    final JSONObject total = new JSONObject().put("totalTime", (System.currentTimeMillis() - start) + "ms");
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(total);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.c(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private JSONObject check(HttpType type, URL url) throws Exception {
        JSONObject result = new JSONObject();
        switch (type) {
            case NET: {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                result.put("connected", info != null && info.isConnected());
                result.put("type", info == null ? "" : info.getTypeName());
                break;
            }
            case DNS: {
                long start = System.currentTimeMillis();
                JSONArray ips = new JSONArray();
                for (InetAddress ip : InetAddress.getAllByName(url.getHost())) {
                    ips.put(ip.getHostAddress());
                }
                result.put("host", url.getHost());
                result.put("ip", ips);
                result.put("time", (System.currentTimeMillis() - start) + "ms");
                break;
            }
            default: {
                long start = System.currentTimeMillis();
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(timeoutMillis);
                connection.setReadTimeout(timeoutMillis);
                try {
                    result.put("code", connection.getResponseCode());
                } finally {
                    connection.disconnect();
                }
                result.put("time", (System.currentTimeMillis() - start) + "ms");
                break;
            }
        }
        return result;
    }
}
