/*
 * Holds song categories and search results. init fetches the ApiService, and onCreate creates the
 * two LiveData holders. release puts a "songList" request into the inherited requestMap and its
 * switched result into resultMap. searchSongs sends one paged query and publishes the returned
 * songs, so init and onCreate must run before it.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.api.ApiService;
import app.base.BaseViewModel;
import app.log.Logger;
import app.net.ReflectiveInvoker;
import app.net.ServiceLocator;

import com.blankj.utilcode.util.GsonUtils;
import com.up.liberlive_c1.vo.RespSong;
import com.up.liberlive_c1.vo.SongCategoryVo;
import com.up.liberlive_c1.vo.SongVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongViewModel extends BaseViewModel {
    public ApiService songApi;
    /**
     * Filled by SongCategoryCallback and set to null when a category call fails.
     */
    public MutableLiveData<List<SongCategoryVo>> categoryLiveData;
    /**
     * Set only by searchSongs, to the results of the latest reply.
     */
    public MutableLiveData<List<SongVo>> songListLiveData;

    @Override
    public void init() {
        songApi = ServiceLocator.getInstance().getService(ApiService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        categoryLiveData = new MutableLiveData<>();
        songListLiveData = new MutableLiveData<>();
    }

    @Override
    public void release() {
        // each "songList" request is switched to the result loaded through the service locator
        MediatorLiveData request = new MediatorLiveData<>();
        requestMap.put("songList", request);
        ServiceLocator locator = ServiceLocator.getInstance();
        // switchMap calls the invoker each time request gets a new value and makes result follow
        // the LiveData the invoker returns; songApi is passed as it is now, so init must already
        // have run.
        MediatorLiveData result = (MediatorLiveData) Transformations.switchMap(request,
                new ReflectiveInvoker(locator, songApi, "songList", true, 0));
        resultMap.put("songList", result);
    }

    public void searchSongs(String category, String searchText) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("search", searchText);
        // pageNum is read at call time, so pageInfo must be changed before calling to fetch
        // another page.
        map.put("p", pageInfo.pageNum);
        songApi.querySongs(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            // 将json字符串转换成对象
                            String str = body.string();
                            Logger.d(str);
                            RespSong main = GsonUtils.getGson().fromJson(str, RespSong.class);
                            // Only the results of the RespSong reply are published; a failed call
                            // is ignored and leaves the previous list.
                            songListLiveData.setValue(main.results);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
            }
        });
    }

}
