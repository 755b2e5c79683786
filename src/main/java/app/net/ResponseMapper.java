/*
 * Maps each ApiResponse from a ReflectiveInvoker's LiveData into a Resource tagged with the
 * invoked method name, choosing success, empty or error by whether the code is "0".
 */
package app.net;

import androidx.arch.core.util.Function;

import app.bean.ApiResponse;
import data.Resource;
import app.log.Logger;

import com.blankj.utilcode.util.ObjectUtils;

import com.altavex.network.vo.LoadState;

/**
 * 将响应数据转换成Resource
 */
public class ResponseMapper implements Function {

    public final ReflectiveInvoker request;

    public ResponseMapper(ReflectiveInvoker request) {
        this.request = request;
    }

    @Override
    public Object apply(final Object input_) {
        Resource result;
        ApiResponse input = (ApiResponse) input_;
        if ("0".equals(input.code)) {
            // With emptyAsNull set, a successful reply without data yields EMPTY; otherwise success
            // carries msg and the data.
            if (request.emptyAsNull && ObjectUtils.isEmpty(input.data)) {
                //返回data内容为空
                Logger.error("返回data内容为空");
                result = new Resource<>(LoadState.EMPTY, request.methodName);
            } else {
                result = Resource.success(request.methodName, input.msg, input.data);
            }
        } else {
            Logger.error(input.msg);
            // Error resources carry the server's code and message plus the invoker's own
            // errorCode.
            result = new Resource<>(LoadState.ERROR, request.methodName, input.code, input.msg, request.errorCode);
        }
        return result;
    }
}
