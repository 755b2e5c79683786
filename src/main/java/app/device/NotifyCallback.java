/*
 * Receives characteristic notifications and gives each value to a NotificationTask run on the
 * shared executor, so it is processed outside the callback. Notification failures are ignored.
 */
package app.device;

import java.util.UUID;

import bleresponse.NotifyListener;
import threading.ExecutorHolder;

public class NotifyCallback implements NotifyListener {
  public NotifyCallback(DeviceManager deviceManager) {
  }

  @Override
  public void onNotify(UUID service, UUID character, byte[] value) {
    ExecutorHolder.get().executor.execute(new NotificationTask(value));
  }

  @Override
  public void onNotifyFailed(int code) {
  }
}
