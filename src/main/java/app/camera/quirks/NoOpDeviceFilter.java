package app.camera.quirks;

/**
 * Empty final class that carries nothing beyond its type.
 */
public final class NoOpDeviceFilter implements impl.Quirk  {
}
