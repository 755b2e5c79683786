/*
 * Throws UnsupportedOperationException for what-1 messages, so only what-2 messages reach
 * subclasses.
 */
package app.messaging;

public abstract class ReceiveOnlyHandler extends MessageDispatcher {
    @Override
    public final void onFirstMessage(Object... args) {
        throw new UnsupportedOperationException();
    }
}
