package shared.base.core.ad;

/**
 * Stand-in for the app's listener of a Tencent GDT native ad (the GDT SDK is served by no
 * registry): how loading the ad into its container went, and what the user did with it.
 */
public interface AdListener {
    void onFailed();

    void onLoaded();

    void onClick();

    void onClose();
}
