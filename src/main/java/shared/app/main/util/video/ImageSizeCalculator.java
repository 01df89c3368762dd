package shared.app.main.util.video;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sizes of pictures and videos shown at another width.
 */
public class ImageSizeCalculator {

    public static final ImageSizeCalculator instance = new ImageSizeCalculator();

    private ImageSizeCalculator() {
    }

    /**
     * The factor that brings a picture of width sourceWidth to targetWidth (targetWidth /
     * sourceWidth, rounded half up to scale decimals); multiplied by the picture's height it
     * gives the height it is shown at. A width of 0 or less gives 0.
     */
    public double calcScaledHeight(int targetWidth, int sourceWidth, int scale) {
        // Guards the division: BigDecimal throws ArithmeticException on a zero divisor.
        if (sourceWidth <= 0) {
            return 0;
        }
        // Rounded once, to scale decimals: 720 / 1080 at scale 2 gives 0.67.
        return new BigDecimal(targetWidth).divide(new BigDecimal(sourceWidth), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
