package lib.base.core.config;

/**
 * Which IM back end chat runs on, as the server's base settings name it (im_type): 1 is
 * Hyphenate, anything else the app's own IM. Set when the base settings arrive.
 */
public class ImConfig {

    /**
     * This stays 0, the app's own IM, until base settings with data arrive.
     */
    public static int imType;
}
