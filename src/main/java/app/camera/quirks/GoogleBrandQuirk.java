/*
 * Marks a CameraX quirk by its type alone; all three device checks are constant false, so code
 * that gates on them never adds it.
 */
package app.camera.quirks;


import androidx.camera.core.impl.Quirk;

/**
 * The affected models are not in this tree, so the list is empty and the check never matches.
 */
public class GoogleBrandQuirk implements Quirk {
    public static boolean matchesDevice() {
        return false;
    }

    public static boolean matchesModel() {
        return false;
    }

    public static boolean matchesBrand() {
        return false;
    }
}
