/*
 * A response callback that ignores every code and value; DeviceManager uses it for the MTU
 * request.
 */
package app.device;

import bleresponse.ResponseCallback;

public class EmptyCallback implements ResponseCallback {
  @Override
  public void onResponse(int code, Object value) {
  }
}
