/*
 * Holds the models for this CameraX quirk in an immutable empty list, so no device matches and
 * adding a model throws.
 */
package app.camera.quirks;

import java.util.Collections;
import java.util.List;

import androidx.camera.core.impl.Quirk;

/**
 * The affected models are not in this tree, so the list is empty and the check never matches.
 */
public class SamsungBackCameraQuirk implements Quirk {
    public static final List<String> models = Collections.emptyList();
}
