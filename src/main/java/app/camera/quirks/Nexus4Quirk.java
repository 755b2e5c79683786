/*
 * Quirk with no behaviour that publishes a one-entry, fixed-size list of model names written in
 * upper case.
 */
package app.camera.quirks;

import java.util.Arrays;
import java.util.List;

import androidx.camera.core.impl.Quirk;

/**
 * Quirks on Nexus 4.
 */
public class Nexus4Quirk implements Quirk {
    public static final List<String> nexus4Models = Arrays.asList(
            "NEXUS 4");
}
