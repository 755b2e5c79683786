/*
 * Parses a successful pick category response into PickCategoryVo objects, caches the list under
 * "pick_category_list" and sets it on the StyleViewModel's categories.
 */
package app.viewmodel;

import app.cache.CacheManager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.up.liberlive_c1.vo.PickCategoryVo;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickCategoryCallback implements Callback<ResponseBody> {
    public final StyleViewModel viewModel;

    public PickCategoryCallback(StyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Only 2xx responses are read; any other status, or a failed call, leaves the cache and
        // categories untouched.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            try {
                // 将json字符串转换成对象
                List<PickCategoryVo> vo = GsonUtils.fromJson(body.string(), new TypeToken<List<PickCategoryVo>>(){}.getType());
                // The same list object goes to the cache first, then to categories.
                CacheManager.getInstance().putObject("pick_category_list", vo);
                viewModel.categories.setValue(vo);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
    }
}
