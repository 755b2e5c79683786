/*
 * Publishes one song's details: a successful JSON body is parsed into a SongDetailsVo and set on
 * the view model's details, while a failed call sets details to null.
 */
package app.viewmodel;

import app.log.Logger;

import com.blankj.utilcode.util.GsonUtils;
import com.up.liberlive_c1.vo.SongDetailsVo;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongDetailsCallback implements Callback<ResponseBody> {
    public final SongDetailsViewModel viewModel;

    public SongDetailsCallback(SongDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Non-2xx responses or a missing body leave details holding its previous value.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    // 将json字符串转换成对象
                    String str = body.string();
                    Logger.d(str);
                    // A single object needs no TypeToken; the class literal is enough for Gson.
                    SongDetailsVo main = GsonUtils.getGson().fromJson(str, SongDetailsVo.class);
                    viewModel.details.setValue(main);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        viewModel.details.setValue(null);
    }
}
