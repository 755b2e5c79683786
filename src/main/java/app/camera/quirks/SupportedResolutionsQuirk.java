package app.camera.quirks;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import log.Logger2;

import core.CameraQuirk;

/**
 * A {@link CameraQuirk} class for retrieving the supported resolutions.
 */
public class SupportedResolutionsQuirk implements CameraQuirk {
    public final List<Size> supportedResolutions;

    public SupportedResolutionsQuirk(info.CameraInfoProvider cameraInfo) {
        StreamConfigurationMap map = cameraInfo.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // A missing map only logs a warning; the list then falls back to empty, never null.
        if (map == null) {
            Logger2.warn("CamcorderProfileResolutionQuirk", "StreamConfigurationMap is null");
        }

        // PRIVATE is the opaque format used by surface-backed outputs.
        Size[] sizes = (map != null) ? map.getOutputSizes(ImageFormat.PRIVATE) : null;
        // The array is cloned, so the fixed-size list never writes through to the map's array.
        supportedResolutions = sizes != null ? Arrays.asList(sizes.clone()) : Collections.emptyList();
        Logger2.debug("CamcorderProfileResolutionQuirk",
                "mSupportedResolutions = " + supportedResolutions);
    }
}
