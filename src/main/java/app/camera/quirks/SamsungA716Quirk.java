/*
 * Memberless marker quirk that CameraQuirks adds when its manufacturer and model-prefix check
 * passes.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public class SamsungA716Quirk implements Quirk {
}
