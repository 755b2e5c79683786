/*
 * Plain holder that WVJBWebView.parseMessage fills from JSON and that sendMessage serialises,
 * leaving out null fields.
 */
package bridge;

/**
 * One message of the WVJBWebView JS bridge: a call (handlerName, data, callbackId) or a reply
 * (responseId, responseData).
 */
public class BridgeMessage {
    public String callbackId;
    public String responseId;
    public Object responseData;
    public String handlerName;
    public Object data;
}
