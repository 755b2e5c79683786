/*
 * A BaseViewModel subclass with no fields and no API lookup; creating and releasing it has no side
 * effects.
 */
package app.viewmodel;

import app.base.BaseViewModel;

/**
 * Holds no state, so init and release have nothing to do.
 */
public class AboutViewModel extends BaseViewModel {
    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
