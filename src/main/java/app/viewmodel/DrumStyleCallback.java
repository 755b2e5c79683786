/*
 * Caches the drum style list: the JSON body becomes PickStyleVo objects, which are stored as a
 * list object and also as a JSON map string keyed by each style's code. The view model passed in
 * is not kept.
 */
package app.viewmodel;

import app.cache.CacheManager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.up.liberlive_c1.vo.PickStyleVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrumStyleCallback implements Callback<ResponseBody> {

    public DrumStyleCallback(PickViewModel pickViewModel) {

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        // An HTTP error response has no body (only an error body): nothing is parsed.
        if (body == null) {
            return;
        }
        try {
            // The TypeToken keeps the List element type, so Gson builds PickStyleVo objects rather
            // than plain maps.
            List<PickStyleVo> vo = GsonUtils.fromJson(body.string(), new TypeToken<List<PickStyleVo>>(){}.getType());
            Map<String, PickStyleVo> dict = new HashMap<>();
            for (PickStyleVo v: vo){
                // If two styles share a code, the map keeps only the later one, while the list
                // still holds both.
                dict.put(v.getCode(), v);
            }
            CacheManager.getInstance().putObject("drum_style_list", vo);
            CacheManager.store.putString("drum_style_map", new Gson().toJson(dict));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
