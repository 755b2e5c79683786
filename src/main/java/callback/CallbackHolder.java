/*
 * A container for one nested interface; because its only method has an empty default, an
 * implementer may override nothing at all.
 */
package callback;

/**
 * Holds the photo viewer's download callback type.
 */
public class CallbackHolder {

    /** Told where a downloaded image was saved; does nothing unless overridden. */
    public interface Callback {
        default void onDownloaded(String path) {
        }
    }
}
