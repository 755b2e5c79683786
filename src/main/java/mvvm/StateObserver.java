/*
 * Lets the base activity find out which view model class to create.
 */
package mvvm;

/**
 * A screen that observes a view model: names the view model class the base activity creates.
 */
public interface StateObserver<VM> {
    Class<VM> getViewModelClass();
}
