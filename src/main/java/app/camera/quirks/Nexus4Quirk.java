package app.camera.quirks;

import java.util.Arrays;
import java.util.List;

import core.CameraQuirk;

/**
 * Quirks on Nexus 4.
 */
public class Nexus4Quirk implements CameraQuirk {
    /**
     * Holds one upper-case model string; list lookups are case-sensitive.
     */
    public static final List<String> nexus4Models = Arrays.asList(
            "NEXUS 4");
}
