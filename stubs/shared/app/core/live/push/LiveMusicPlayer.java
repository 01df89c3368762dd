package shared.app.core.live.push;

/**
 * Stand-in for the live push SDK's background music player. No sound is made on the JVM: it keeps
 * which file plays and whether it plays.
 */
public class LiveMusicPlayer {

    private static String path;
    private static boolean playing;

    public static void play(String musicPath) {
        path = musicPath;
        playing = musicPath != null;
    }

    public static void stop() {
        playing = false;
        path = null;
    }

    public static boolean isPlaying() {
        return playing;
    }

    public static String getPath() {
        return path;
    }
}
