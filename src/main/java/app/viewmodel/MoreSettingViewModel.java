/*
 * A BaseViewModel with no fields or service access; init and release run without effect.
 */
package app.viewmodel;

import app.base.BaseViewModel;

/**
 * Holds no state; init and release have nothing to set up or free.
 */
public class MoreSettingViewModel extends BaseViewModel {
    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
