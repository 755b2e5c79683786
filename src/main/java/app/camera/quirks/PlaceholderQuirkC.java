package app.camera.quirks;

import core.CameraQuirk;

/**
 * Marker quirk with no members; it carries only its type.
 */
public class PlaceholderQuirkC implements CameraQuirk {
}
