/*
 * BleClient.requestMtu forwards the library's code and value to this unchanged.
 */
package bleresponse;

/**
 * The result of an MTU request: code 0 and the MTU in use (an Integer).
 */
public interface ResponseCallback {
    void onResponse(int code, Object value);
}
