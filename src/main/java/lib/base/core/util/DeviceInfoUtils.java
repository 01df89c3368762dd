package lib.base.core.util;

import android.os.Build;

/**
 * The device's model and maker.
 */
public class DeviceInfoUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** Whether the device's brand is the given one (any case); never for "". */
    public static boolean isBrand(String brand) {
        // The check is against Build.BRAND, which can differ from Build.MANUFACTURER.
        return brand != null && !brand.isEmpty() && brand.equalsIgnoreCase(Build.BRAND);
    }
}
