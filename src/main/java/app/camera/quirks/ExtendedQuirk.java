package app.camera.quirks;

import core.CameraQuirk;

/**
 * Adds no members; a quirk can also be typed by this interface.
 */
public interface ExtendedQuirk extends CameraQuirk {
}
