/*
 * Publishes song categories: a successful response's JSON body is parsed into SongCategoryVo
 * objects, sorted, and set on the SongViewModel's categoryLiveData.
 */
package app.viewmodel;

import app.log.Logger;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.up.liberlive_c1.vo.SongCategoryVo;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongCategoryCallback implements Callback<ResponseBody> {
    public final SongViewModel viewModel;

    public SongCategoryCallback(SongViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Non-2xx responses and empty bodies leave categoryLiveData unchanged, while a failed call
        // sets it to null.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    // 将json字符串转换成对象
                    String str = body.string();
                    Logger.d(str);
                    List<SongCategoryVo> main = GsonUtils.fromJson(str, new TypeToken<List<SongCategoryVo>>(){}.getType());
                    // Sorting uses SongCategoryVo's own compareTo and reorders the list in place
                    // before observers see it.
                    Collections.sort(main);
                    viewModel.categoryLiveData.setValue(main);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        // Observers therefore get null on failure and must tell it apart from an empty list.
        viewModel.categoryLiveData.setValue(null);
    }
}
