/*
 * isAffected is constant false, so no SDK level triggers this CameraX quirk.
 */
package app.camera.quirks;


import androidx.camera.core.impl.Quirk;

/**
 * The affected SDK versions are not in this tree, so no device is affected.
 */
public class SdkVersionQuirk implements Quirk {
    public static boolean isAffected() {
        return false;
    }
}
