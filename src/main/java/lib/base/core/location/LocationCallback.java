package lib.base.core.location;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * Told where the device is, or why that could not be found.
 */
public interface LocationCallback {

    /**
     * The address inside may be "" when the system cannot name it.
     */
    void locationSuccess(LocationResultEntity resultEntity);

    void locationError(String errorMessage);
}
