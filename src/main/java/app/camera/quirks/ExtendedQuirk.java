/*
 * Marker subtype of Quirk that declares no members of its own.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public interface ExtendedQuirk extends Quirk {
}
