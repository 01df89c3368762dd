package shared.base.core.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the app's loader of Tencent GDT native ads (the GDT SDK is served by no
 * registry). Without the SDK there is no ad: every load answers "no ad" (onFailed). A test may
 * hand it an ad view with setNextAd; the next load then shows that view in the container. Like
 * the SDK, it answers on the main thread after the call has returned.
 */
public class GdtAdManager {

    private static final GdtAdManager INSTANCE = new GdtAdManager();

    private View nextAd;
    private View shownAd;

    public static GdtAdManager getInstance() {
        return INSTANCE;
    }

    /** The view the next load shows as its ad (null: no ad, as without the SDK). */
    public void setNextAd(View ad) {
        this.nextAd = ad;
    }

    public void loadAd(Context context, String adId, final ViewGroup container, final AdListener listener) {
        final View ad = nextAd;
        nextAd = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onFailed();
                    return;
                }
                if (ad.getParent() instanceof ViewGroup) {
                    ((ViewGroup) ad.getParent()).removeView(ad);
                }
                container.addView(ad);
                shownAd = ad;
                listener.onLoaded();
            }
        });
    }

    /** Takes the ad shown last out of its container. */
    public void destroy() {
        if (shownAd != null && shownAd.getParent() instanceof ViewGroup) {
            ((ViewGroup) shownAd.getParent()).removeView(shownAd);
        }
        shownAd = null;
    }
}
