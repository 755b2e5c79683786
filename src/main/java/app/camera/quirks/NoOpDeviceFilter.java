/*
 * Empty Quirk implementation; it carries no data and serves only as a type.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class NoOpDeviceFilter implements Quirk  {
}
