/*
 * Singleton created when the class loads; get() and INSTANCE return the same object.
 */
package settings;

/**
 * App-wide settings holder, created once at start (App.onCreate). It holds nothing.
 */
public class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings get() {
        return INSTANCE;
    }
}
