package lib.common.net;

import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app268747.R;

import h.k0.i.ContextProvider;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client. The server's base URL is the string resource base_url, unless the
 * system property app.base_url names another (tests and the start command point it at this
 * machine). Replies are handed to their callbacks on the main thread.
 */
public class ApiClient {

    /**
     * Read on every getInstance call, so setting it later takes effect on the next call.
     */
    public static final String BASE_URL_PROPERTY = "app.base_url";

    private static ApiClient instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit rejects a base URL that does not end in "/", so both the resource and the
        // property must end with one.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized ApiClient getInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = ContextProvider.getContext().getString(R.string.base_url);
        }
        // A client is built again only when the URL changes; the same URL reuses the client.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        return instance;
    }

    /** The server's base URL that this client talks to. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
