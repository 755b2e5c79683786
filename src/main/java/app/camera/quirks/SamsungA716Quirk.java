package app.camera.quirks;

import core.CameraQuirk;

/**
 * Registered only when the manufacturer and model-prefix check in CameraQuirks passes.
 */
public class SamsungA716Quirk implements CameraQuirk {
}
