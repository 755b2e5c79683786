/*
 * Carries one request result from the view models to their observers. Both constructors always set
 * a load state and a request tag. The server code, message, data, registered error code and
 * request type are optional, public and can be changed after creation.
 */
package data;

import com.altavex.network.vo.LoadState;

/**
 * 请求结果
 *
 * <p>One result of a request, as the view models publish it: its state (SUCCESS, ERROR, EMPTY ...),
 * the tag of the request that made it, the message and data of the reply, the error code the
 * request was registered with (0 = show the default toast) and the server's code.
 */
public class Resource<T> {
    public LoadState status;
    public Object tag;
    public String serverCode;
    public String message;
    public T data;
    public int code;
    public int requestType;

    public Resource(LoadState status, Object tag) {
        this.status = status;
        this.tag = tag;
    }

    public Resource(LoadState status, Object tag, String serverCode, String message, int code) {
        this(status, tag);
        this.serverCode = serverCode;
        this.message = message;
        this.code = code;
    }

    /**
     * Builds a SUCCESS result with only the tag, message and data set, so serverCode stays null
     * and code and requestType stay 0.
     */
    public static <T> Resource<T> success(Object tag, String message, T data) {
        Resource<T> resource = new Resource<>(LoadState.SUCCESS, tag);
        resource.message = message;
        resource.data = data;
        return resource;
    }
}
