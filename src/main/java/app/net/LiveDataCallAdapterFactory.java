/*
 * Retrofit asks this factory about each service method; it accepts only return types shaped
 * LiveData<ApiResponse<X>> and hands the ApiResponse<X> type to a LiveDataCallAdapter.
 */
package app.net;

import androidx.lifecycle.LiveData;

import app.bean.ApiResponse;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 一个自定义的CallAdapterFactory
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        //如果返回类型不是LiveData的话，返回Null。如果返回LiveData<R>，返回自定义LiveDataCallAdapter
        if (getRawType(returnType) != LiveData.class) {
            // Returning null lets Retrofit try its other registered adapter factories for this
            // method.
            return null;
        }

        Type type = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(type) != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        }

        // A raw ApiResponse is rejected, because the converter needs the concrete type X to parse
        // the body.
        if (type instanceof ParameterizedType) {
            return new LiveDataCallAdapter<>(type);
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }
    }
}
