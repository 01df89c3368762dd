package lib.live.push.camera.state;

/**
 * The switches of the streamer's camera during a live: filter (beauty), flash, voice, mirror and
 * screen live. The live screen flips them; the bottom menu draws them.
 */
public class CameraState {

    /**
     * These are static, so there is one state for the whole process. It outlives any screen, which
     * is why reset() exists for a new live.
     */
    private static boolean filterOn;
    private static boolean splashOn;
    /**
     * Voice starts on and the other switches start off. reset() must give the same values.
     */
    private static boolean voiceOn = true;
    private static boolean mirrorOn;
    private static boolean screenLive;

    public static boolean isFilterOn() {
        return filterOn;
    }

    public static void setFilterOn(boolean on) {
        filterOn = on;
    }

    public static boolean isSplashOn() {
        return splashOn;
    }

    public static void setSplashOn(boolean on) {
        splashOn = on;
    }

    public static boolean isVoiceOn() {
        return voiceOn;
    }

    public static void setVoiceOn(boolean on) {
        voiceOn = on;
    }

    public static boolean isMirrorOn() {
        return mirrorOn;
    }

    public static void setMirrorOn(boolean on) {
        mirrorOn = on;
    }

    public static boolean isScreenLive() {
        return screenLive;
    }

    public static void setScreenLive(boolean on) {
        screenLive = on;
    }

    /** Back to the switches a new live starts with. */
    public static void reset() {
        // Keep these in step with the field initialisers above.
        filterOn = false;
        splashOn = false;
        voiceOn = true;
        mirrorOn = false;
        screenLive = false;
    }
}
