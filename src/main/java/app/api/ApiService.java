package app.api;

import androidx.lifecycle.LiveData;

import app.bean.ApiResponse;

import com.up.liberlive_c1.vo.SongVo;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The content server's endpoints. The callbacks parse the raw bodies themselves: bare JSON arrays
 * or objects, except songList, which is wrapped in ApiResponse's {code, msg, data}.
 */
public interface ApiService {

    /** A page of songs: {count, next, previous, results}; params category, search and p (page). */
    @GET("api/songs/")
    Call<ResponseBody> querySongs(@QueryMap Map<String, Object> params);

    /** Found by name through ReflectiveInvoker (SongViewModel "songList"). */
    @GET("api/songs/list/")
    LiveData<ApiResponse<List<SongVo>>> songList();

    /** A JSON array of song categories. */
    @GET("api/song-categories/")
    Call<ResponseBody> getSongCategories(@QueryMap Map<String, String> params);

    /** One song with its lyrics and chords. */
    @GET("api/songs/{id}/")
    Call<ResponseBody> getSongDetails(@Path("id") String songId);

    /** The lyrics of one song. */
    @GET("api/songs/{id}/lyrics/")
    Call<ResponseBody> getLyrics(@Path("id") String songId);

    /** A JSON array of pick styles. */
    @GET("api/pick-styles/")
    Call<ResponseBody> getPickStyleList();

    /** A JSON array of drum styles (same shape as pick styles). */
    @GET("api/drum-styles/")
    Call<ResponseBody> getDrumStyleList();

    /** A JSON array of pick style categories. */
    @GET("api/pick-categories/")
    Call<ResponseBody> getPickCategoryList();

    /** The tutorials in one language: {count, next, previous, results}. */
    @GET("api/tutorials/")
    Call<ResponseBody> getTutorialList(@Query("language") String language);
}
