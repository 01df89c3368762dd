/*
 * Answers once, from the fixes the system already holds, without requesting a new one: the GPS and
 * network fixes are compared by time, and the newer goes to locationSuccess with a
 * reverse-geocoded address line, otherwise an error text goes to locationError.
 */
package lib.base.core.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.qianfanyun.base.entity.LocationResultEntity;

import java.util.List;
import java.util.Locale;

/**
 * Where the device is: the newest location that the system's location providers know (GPS, then
 * network), with its address when the system can name it.
 */
public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    public void requestLocation(Context context, LocationCallback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location known = manager.getLastKnownLocation(provider);
                // A later provider replaces the kept fix only when strictly newer, so on equal
                // times the GPS fix stays.
                if (known != null && (location == null || known.getTime() > location.getTime())) {
                    location = known;
                }
            }
        } catch (SecurityException e) {
            // Missing location permission ends the request here with an error.
            callback.locationError("没有定位权限");
            return;
        }
        if (location == null) {
            callback.locationError("暂时无法定位");
            return;
        }
        callback.locationSuccess(new LocationResultEntity(location.getLongitude(), location.getLatitude(),
                address(context, location)));
    }

    private static String address(Context context, Location location) {
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // An address without lines reports a max index of -1, so this check keeps
            // getAddressLine(0) in range.
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // no address service on this device
        }
        // No address or a geocoder failure yields an empty address instead of failing the
        // location.
        return "";
    }
}
