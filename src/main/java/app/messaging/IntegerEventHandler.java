/*
 * Unpacks a what-1 message as a MAC string and an int and passes both to onValue. args[1] must be
 * an Integer.
 */
package app.messaging;

public abstract class IntegerEventHandler extends SendOnlyHandler {
    @Override
    public void onFirstMessage(Object... args) {
        onValue((String)args[0], (int)args[1]);
    }

    public abstract void onValue(String mac, int value);

    @Override
    public String getName() {
        return IntegerEventHandler.class.getSimpleName();
    }
}
