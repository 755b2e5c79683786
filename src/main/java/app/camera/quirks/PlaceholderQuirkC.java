/*
 * Memberless Quirk; lookups through Quirks can only tell it apart by class.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public class PlaceholderQuirkC implements Quirk {
}
