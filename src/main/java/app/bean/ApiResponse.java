/*
 * Parsed response envelope; the constructor sets only code and msg, and data stays null until
 * assigned.
 */
package app.bean;

/**
 * Response envelope {code, msg, data}; code "0" means success.
 */
public class ApiResponse<T> {

    public String code;
    public String msg;
    public T data;

    public ApiResponse(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
