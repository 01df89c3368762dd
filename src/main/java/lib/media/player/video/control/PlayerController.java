package lib.media.player.video.control;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the video players that are on screen, so a screen can pause or stop all of them at once
 * (when it goes to the background, or before another video starts).
 */
public class PlayerController {

    /**
     * The one shared controller for all screens.
     */
    public static final PlayerController instance = new PlayerController();

    public interface Player {
        void pause();

        void stop();
    }

    private final List<Player> players = new ArrayList<>();

    public void register(Player player) {
        // Each player is kept once by equals, so pauseAll and stopAll reach it only once.
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public void unregister(Player player) {
        // Removing a player that was never registered does nothing.
        players.remove(player);
    }

    public void pauseAll() {
        // The loop runs over a copy, so a player that unregisters itself while pausing or stopping
        // does not disturb it.
        for (Player player : new ArrayList<>(players)) {
            player.pause();
        }
    }

    public void stopAll() {
        for (Player player : new ArrayList<>(players)) {
            player.stop();
        }
    }
}
