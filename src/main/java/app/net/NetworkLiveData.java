/*
 * Turns one Retrofit call into a LiveData of ApiResponse: the request is enqueued the first time
 * the LiveData becomes active, and its outcome is posted as one ApiResponse value. Success means
 * HTTP 200 with a body whose code is "0". A transport failure, an empty body, a non-zero business
 * code or another HTTP status is logged and posted as an error response through postError.
 */
package app.net;

import androidx.lifecycle.LiveData;

import app.bean.ApiResponse;
import app.log.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 转接Retrofit请求结果
 * 重写LiveData的onActive()方法，首次激活时发起请求。
 */
public class NetworkLiveData extends LiveData<ApiResponse> {

    public final LiveDataCallAdapter callAdapter;
    public final Call<ApiResponse> call;
    /**
     * Keeps the request from being sent twice: onActive runs each time the observer count rises
     * from zero, but only the first run enqueues the call.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    public NetworkLiveData(LiveDataCallAdapter callAdapter, Call<ApiResponse> call) {
        this.callAdapter = callAdapter;
        this.call = call;
    }

    /**
     * postValue is used so this works from any thread; a null msg is still posted but not logged.
     */
    public static void postError(NetworkLiveData networkLiveData, String code, String msg) {
        if (msg != null) {
            Logger.error(msg);
        }
        networkLiveData.postValue(new ApiResponse<>(code, msg));
    }

    @Override
    public void onActive() {
        super.onActive();
        if (started.compareAndSet(false, true)) {
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                    // Socket and unknown-host failures are reported as no connection; both failure
                    // paths use code -9999.
                    if (throwable instanceof SocketException
                            || throwable instanceof UnknownHostException) {
                        postError(NetworkLiveData.this, "-9999","无网络连接，请检查网络连接。");
                    } else {
                        String message = throwable.getMessage();
                        String msg = message != null && message.length() != 0
                                ? "网络请求错误,错误信息: " + throwable.getMessage()
                                : "网络请求错误!~";
                        postError(NetworkLiveData.this, "-9999", msg);
                    }
                }

                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    int httpCode = response.code();
                    // Only exactly 200 counts as success; for example 204 goes to the else branch
                    // and posts code "204".
                    if (httpCode == 200) {
                        if (response.body() != null) {
                            if ("0".equals(response.body().code)) {
                                NetworkLiveData.this.postValue(response.body());
                            } else {
                                postError(
                                        NetworkLiveData.this,
                                        response.body().code,
                                        response.body().msg
                                );
                            }
                        } else {
                            postError(NetworkLiveData.this, "-9998","网络请求错误,返回内容为空。");
                        }
                    } else {
                        // Builds, for example, "网络请求错误,错误码: 404 , 错误信息: Not Found" with "404" as
                        // the code; the reason part is left out when the message is empty.
                        String errMessage = response.message();
                        StringBuilder result = new StringBuilder();
                        result.append("网络请求错误,错误码: ").append(response.code());
                        if (errMessage != null && errMessage.length() != 0) {
                            result.append(" , 错误信息: ").append(response.message());
                        }
                        postError(NetworkLiveData.this, String.valueOf(response.code()), result.toString());
                    }
                }
            });
        }
    }


}
