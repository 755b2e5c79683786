/*
 * Unpacks a what-2 message as a String name and an int, and passes both to onValueChanged.
 */
package app.messaging;

public abstract class SingleEventHandler extends ReceiveOnlyHandler {
    @Override
    public void onSecondMessage(Object... args) {
        onValueChanged((String)args[0], (int)args[1]);
    }

    public abstract void onValueChanged(String name, int value);
}
