package app.net;

import app.bean.ApiResponse;

import java.lang.reflect.Type;

/**
 * LiveDataCallAdapter将Call调用封装成LiveData
 */
public class LiveDataCallAdapter<R extends ApiResponse> implements b9.c_2 {

    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    /**
     * Returns the type given at construction.
     */
    @Override
    public Type b() {
        return responseType;
    }

    /**
     * Each call gets its own NetworkLiveData, and so its own one-time request.
     */
    @Override
    public Object a(b9.b_2 call) {
        return new NetworkLiveData(this, call);
    }

}
