/*
 * Unpacks a what-1 message's args as a MAC string, a service UUID, a characteristic UUID and a
 * byte array, in that order, and passes them to onNotify.
 */
package app.messaging;

import java.util.UUID;

public abstract class DataNotifyHandler extends SendOnlyHandler {
    @Override
    public void onFirstMessage(Object... args) {
        onNotify((String)args[0], (UUID)args[1], (UUID)args[2], (byte[])args[3]);
    }

    public abstract void onNotify(String mac, UUID service, UUID characteristic, byte[] data);

    @Override
    public String getName() {
        return DataNotifyHandler.class.getSimpleName();
    }
}
