package app.net;

import androidx.lifecycle.LiveData;

import app.bean.ApiResponse;

import b9.a0_2;
import b9.e0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 一个自定义的CallAdapterFactory
 */
public class LiveDataCallAdapterFactory extends b9.c_2.a_2 {

    @Override
    public b9.c_2<?, ?> a(Type returnType, Annotation[] annotations, a0_2 retrofit) {
        //如果返回类型不是LiveData的话，返回Null。如果返回LiveData<R>，返回自定义LiveDataCallAdapter
        if (e0_2.f(returnType) != LiveData.class) {
            // Other return types are declined with null instead of an exception.
            return null;
        }

        // The type argument must be ApiResponse and itself parameterized; a raw ApiResponse
        // throws.
        Type type = e0_2.e(0, (ParameterizedType) returnType);
        if (e0_2.f(type) != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        }

        if (type instanceof ParameterizedType) {
            return new LiveDataCallAdapter<>(type);
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }
    }
}
