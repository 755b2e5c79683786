/*
 * A Quirk type with no behaviour, only a fixed HashSet of two device codenames for constant-time
 * contains checks.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class DeviceModelSets implements Quirk {
    public static final Set<String> blockedModels = new HashSet<>(
            Arrays.asList(
                    "heroqltevzw",
                    "heroqltetmo")
    );
}
