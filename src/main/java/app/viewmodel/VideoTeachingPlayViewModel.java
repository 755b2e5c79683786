/*
 * Overrides BaseViewModel's init and release with empty bodies and no super call, so neither hook
 * does any work here.
 */
package app.viewmodel;

/**
 * Holds no state, so init and release have nothing to do.
 */
public class VideoTeachingPlayViewModel extends app.base.BaseViewModel {
    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
