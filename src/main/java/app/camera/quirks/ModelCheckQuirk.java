/*
 * Both model checks return false unconditionally, so code that adds this CameraX quirk on a match
 * never adds it.
 */
package app.camera.quirks;


import androidx.camera.core.impl.Quirk;

/**
 * The affected models are not in this tree, so the list is empty and the check never matches.
 */
public class ModelCheckQuirk implements Quirk {
    public static boolean isModelInList() {
        return false;
    }

    public static boolean isModelPrefix() {
        return false;
    }
}
