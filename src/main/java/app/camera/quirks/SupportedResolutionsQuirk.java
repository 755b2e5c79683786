/*
 * Reads, once at construction, the output sizes a camera offers for the PRIVATE image format and
 * keeps them as a list. The result is never null: a missing stream configuration map or missing
 * sizes both give an empty list.
 */
package app.camera.quirks;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.camera.core.Logger;

import androidx.camera.core.impl.Quirk;

/**
 * A {@link Quirk} class for retrieving the supported resolutions.
 */
public class SupportedResolutionsQuirk implements Quirk {
    public final List<Size> supportedResolutions;

    public SupportedResolutionsQuirk(CameraCharacteristicsCompat cameraInfo) {
        StreamConfigurationMap map = cameraInfo.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // A missing map is only logged; construction goes on and ends with an empty list.
        if (map == null) {
            Logger.w("CamcorderProfileResolutionQuirk", "StreamConfigurationMap is null");
        }

        Size[] sizes = (map != null) ? map.getOutputSizes(ImageFormat.PRIVATE) : null;
        // Arrays.asList over a clone gives a fixed-size list backed by this quirk's own copy of
        // the sizes.
        supportedResolutions = sizes != null ? Arrays.asList(sizes.clone()) : Collections.emptyList();
        Logger.d("CamcorderProfileResolutionQuirk",
                "mSupportedResolutions = " + supportedResolutions);
    }
}
