/*
 * Mapping function that finds a public method by name on a target object, calls it with the input,
 * and maps the LiveData it returns to a LiveData of Resource through ResponseMapper. Call failures
 * and missing methods become LiveData holding a -9999 ApiResponse instead of an exception.
 */
package app.net;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.bean.ApiResponse;
import app.log.Logger;

import java.lang.reflect.Method;

public class ReflectiveInvoker implements Function {

    public final ServiceLocator services;
    public final Object target;
    public final String methodName;
    /**
     * emptyAsNull and errorCode are read by ResponseMapper through its reference to this object.
     */
    public final boolean emptyAsNull;
    public final int errorCode;

    public ReflectiveInvoker(
            ServiceLocator services,
            Object target,
            String methodName,
            boolean emptyAsNull,
            int errorCode) {
        this.services = services;
        this.target = target;
        this.methodName = methodName;
        this.emptyAsNull = emptyAsNull;
        this.errorCode = errorCode;
    }

    /**
     * 根据实例对象和方法名调用方法
     */
    @Override
    public Object apply(final Object input_) {
        // getMethods includes inherited public methods; because of the break, only the first name
        // match in its returned order is tried, so overloads are not picked by argument type.
        Method[] methods = target.getClass().getMethods();
        LiveData data = null;
        for (Method method : methods) {
            if (method.getName().equals(methodName)) {
                try {
                    // A null input calls the method with no arguments; any other input is passed
                    // as the single argument.
                    if (input_ == null) {
                        data = (LiveData) method.invoke(target);
                    } else {
                        data = (LiveData) method.invoke(target, input_);
                    }
                } catch (Exception e) {
                    Logger.error("请求方法参数是否正确！~");
                    MutableLiveData errorData = new MediatorLiveData<>();
                    errorData.postValue(new ApiResponse<>(
                            "-9999",
                            TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage()
                    ));
                    e.printStackTrace();
                    if (!TextUtils.isEmpty(e.getMessage())) {
                        Logger.error(e.getMessage());
                    }
                    data = errorData;
                }
                break;
            }
        }
        // Also reached when the matched method returns null.
        if (data == null) {
            MediatorLiveData notFoundData = new MediatorLiveData<>();
            data = notFoundData;
            notFoundData.postValue(new ApiResponse<>(
                    "-9999",
                    "没有找到方法"
            ));
            Logger.error("请求方法名称是否正确！~");
        }
        return Transformations.map(data, new ResponseMapper(this));
    }
}
