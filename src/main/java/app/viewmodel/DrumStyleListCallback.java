/*
 * Retrofit callback that parses a JSON array of PickStyleVo from a successful response body and
 * publishes the list through the view model's styles LiveData.
 */
package app.viewmodel;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.up.liberlive_c1.vo.PickStyleVo;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handled like PickStyleListCallback: the parsed list goes to styles and nothing is cached.
 */
public class DrumStyleListCallback implements Callback<ResponseBody> {
    public final StyleViewModel viewModel;

    public DrumStyleListCallback(StyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any response with a body is parsed; onFailure leaves styles unchanged.
        ResponseBody body = response.body();
        // An HTTP error response has no body (only an error body): nothing is parsed.
        if (body == null) {
            return;
        }
        try {
            // 将json字符串转换成对象
            List<PickStyleVo> vo = GsonUtils.fromJson(body.string(), new TypeToken<List<PickStyleVo>>(){}.getType());
            // setValue needs the main thread, where Retrofit on Android delivers callbacks by
            // default.
            viewModel.styles.setValue(vo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
