/*
 * Holds the ApiService, fetched from the service locator in init; api is null until init runs, and
 * release does nothing.
 */
package app.viewmodel;

import app.api.ApiService;
import app.base.BaseViewModel;
import app.net.ServiceLocator;

public class PickViewModel extends BaseViewModel {
    public ApiService api;

    @Override
    public void init() {
        api = ServiceLocator.getInstance().getService(ApiService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void release() {
    }
}
