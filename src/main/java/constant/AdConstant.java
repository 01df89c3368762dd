package constant;

/**
 * Sizes of the ad views.
 */
public class AdConstant {

    /**
     * The height (px) that a start-up cloud ad picture is scaled to for its full width; its own
     * height keeps the picture's aspect ratio against it.
     */
    public static final int CLOUD_DRAWABLE_MAX_HEIGHT = 1280;
}
