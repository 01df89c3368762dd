package listener;

/**
 * Stand-in for the listener of the Tencent GDT (Youlianghui) splash-ad wrapper: what the splash
 * ad reports while it shows (present, countdown ticks, click, close) and how it ends (dismissed,
 * or no ad).
 */
public interface SplashAdListener {

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD();

    void onClick();

    void onClose();
}
