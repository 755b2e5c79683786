/*
 * View model for style lists: init looks up ApiService and creates the categories and styles
 * LiveData. PickStyleListCallback and DrumStyleListCallback set styles, so init must run before
 * those callbacks or any observer subscribes.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;
import app.base.BaseViewModel;
import app.net.ServiceLocator;

import com.up.liberlive_c1.vo.PickCategoryVo;
import com.up.liberlive_c1.vo.PickStyleVo;

import java.util.List;

public class StyleViewModel extends BaseViewModel {
    /**
     * Null until init runs, like the two LiveData fields.
     */
    public ApiService api;
    public MutableLiveData<List<PickCategoryVo>> categories;
    public MutableLiveData<List<PickStyleVo>> styles;

    @Override
    public void init() {
        api = ServiceLocator.getInstance().getService(ApiService.class);
        // These LiveData fields are created in init, not onCreate, so they exist once init has
        // run.
        categories = new MutableLiveData<>();
        styles = new MutableLiveData<>();
    }

    @Override
    public void release() {
    }
}
