/*
 * Unpacks a what-1 message into two Integers, keychar first and keycode second. It resets the
 * BluetoothController singleton when keycode is 10 or 13, and then calls onKey.
 */
package app.messaging;

import app.bluetooth.BluetoothController;

public abstract class KeyEventHandler extends SendOnlyHandler {
    @Override
    public void onFirstMessage(Object... args) {
        int keychar = (Integer) args[0];
        int keycode = (Integer) args[1];

        if (keycode == 10 || keycode == 13)
            BluetoothController.getInstance(null).reset();

        onKey(keychar, keycode);
    }

    @Override
    public String getName() {
        return KeyEventHandler.class.getSimpleName();
    }

    public abstract void onKey(int keychar, int keycode);
}
