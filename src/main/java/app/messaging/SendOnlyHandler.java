/*
 * Throws UnsupportedOperationException for what-2 messages and makes each subclass supply a name
 * through getName.
 */
package app.messaging;

public abstract class SendOnlyHandler extends MessageDispatcher {
    @Override
    public final void onSecondMessage(Object... args) {
        throw new UnsupportedOperationException();
    }

    public abstract String getName();
}
