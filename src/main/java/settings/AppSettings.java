package settings;

/**
 * App-wide settings holder, created once at start (App.onCreate). What it set up beyond existing
 * is not in the source, so it holds nothing.
 */
public class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings get() {
        return INSTANCE;
    }
}
