/*
 * Holds the ApiService and the tutorial list. Unlike SongViewModel's holders, tutorialList is
 * created with the object, so it can be observed before init, while api stays null until init
 * runs.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;
import app.base.BaseViewModel;
import app.net.ServiceLocator;

import com.up.liberlive_c1.vo.TutorialListVo;

public class TutorialViewModel extends BaseViewModel {
    public ApiService api;

    public MutableLiveData<TutorialListVo> tutorialList = new MutableLiveData<>();

    @Override
    public void init() {
        api = ServiceLocator.getInstance().getService(ApiService.class);
    }

    @Override
    public void release() {
    }
}
