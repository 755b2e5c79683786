/*
 * Retrofit call adapter that wraps each Call in a NetworkLiveData, so the request waits until the
 * LiveData is observed; responseType tells Retrofit which ApiResponse type to parse the body into.
 */
package app.net;

import app.bean.ApiResponse;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * LiveDataCallAdapter将Call调用封装成LiveData
 */
public class LiveDataCallAdapter<R extends ApiResponse> implements CallAdapter<R, Object> {

    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        return new NetworkLiveData(this, (Call) call);
    }

}
