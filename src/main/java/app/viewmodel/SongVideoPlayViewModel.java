/*
 * View model whose only state is the ApiService taken from ServiceLocator in init; api stays null
 * until init has run.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

public class SongVideoPlayViewModel extends app.base.BaseViewModel {
    public app.api.ApiService api;

    public SongVideoPlayViewModel() {
        new MutableLiveData<>();
    }

    @Override
    public void init() {
        // Only the API service is fetched; the class keeps no other state.
        api = app.net.ServiceLocator.getInstance().getService(app.api.ApiService.class);
    }

    @Override
    public void release() {
    }
}
