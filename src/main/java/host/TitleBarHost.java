/*
 * Contract a screen implements so the base activity knows which layout to inflate, whether to set
 * up the title bar and with what configuration.
 */
package host;

import titlebar.ItemModel;

/**
 * A screen built on the base activity: its layout, and whether and how it shows the shared title
 * bar (the defaults are in {@link TitleBarDefaults}).
 */
public interface TitleBarHost {
    int getLayoutId();

    boolean isTitleBarEnabled();

    ItemModel createTitleBarConfig();
}
