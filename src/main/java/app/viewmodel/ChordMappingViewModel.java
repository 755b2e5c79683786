/*
 * A BaseViewModel with no fields and no service lookup, so creating it or releasing it changes
 * nothing.
 */
package app.viewmodel;

import app.base.BaseViewModel;

/**
 * Holds no state; both lifecycle hooks are intentionally left empty.
 */
public class ChordMappingViewModel extends BaseViewModel {
    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
