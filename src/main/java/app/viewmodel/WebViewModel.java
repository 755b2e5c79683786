/*
 * Overrides both BaseViewModel lifecycle hooks with empty bodies and without calling super, so
 * neither adds or inherits any work.
 */
package app.viewmodel;

import app.base.BaseViewModel;

/**
 * Holds no state; both lifecycle hooks are intentionally left empty.
 */
public class WebViewModel extends BaseViewModel {
    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
