/*
 * Unpacks a what-1 message as a MAC string and an int for onValue. getName returns
 * "ValueChangeHandler" for every subclass.
 */
package app.messaging;

public abstract class ValueChangeHandler extends SendOnlyHandler {
    @Override
    public void onFirstMessage(Object... args) {
        onValue((String)args[0], (int)args[1]);
    }

    @Override
    public String getName() {
        return ValueChangeHandler.class.getSimpleName();
    }

    public abstract void onValue(String mac, int value);
}
