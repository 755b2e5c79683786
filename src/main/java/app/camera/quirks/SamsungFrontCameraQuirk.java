package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

/**
 * Added by AppUtils.buildQuirkList for Samsung front cameras; it carries only its type.
 */
public class SamsungFrontCameraQuirk implements Quirk {

}
