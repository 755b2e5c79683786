package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's quirk marker (CameraX is not served): only the type the app's camera-quirk
 * copies implement.
 */
public interface Quirk {
}
