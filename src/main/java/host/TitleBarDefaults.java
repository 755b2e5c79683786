/*
 * Default answers a TitleBarHost can return: the title bar is always enabled, and the
 * configuration is always null, whatever host is passed.
 */
package host;

import titlebar.ItemModel;

/**
 * Default title-bar behaviour of a {@link TitleBarHost}: the bar is set up when the layout has
 * one, with no configuration unless the screen gives one.
 */
public final class TitleBarDefaults {

    public static boolean isTitleBarEnabled(TitleBarHost host) {
        return true;
    }

    public static ItemModel createTitleBarConfig(TitleBarHost host) {
        return null;
    }
}
