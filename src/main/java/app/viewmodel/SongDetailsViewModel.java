package app.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;
import app.base.BaseViewModel;
import app.net.ServiceLocator;

import com.up.liberlive_c1.vo.SongDetailsVo;

/**
 * The API service comes from init, while lineSpectrum and details come from onCreate.
 */
public class SongDetailsViewModel extends BaseViewModel {
    public ApiService songApi;
    public ObservableBoolean lineSpectrum;
    public MutableLiveData<SongDetailsVo> details;

    @Override
    public void init() {
        songApi = ServiceLocator.getInstance().getService(ApiService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // lineSpectrum starts false; details is filled by SongDetailsCallback.
        lineSpectrum = new ObservableBoolean(false);
        details = new MutableLiveData<>();
    }

    @Override
    public void release() {
    }

    /**
     * SongDetailsCallback fills details.
     */
    public void getSongDetails(String songId) {
        songApi.getSongDetails(songId).enqueue(new SongDetailsCallback(this));
    }

    public void getLyrics(String songId) {
        songApi.getLyrics(songId).enqueue(new EmptyCallback(this));
    }
}
