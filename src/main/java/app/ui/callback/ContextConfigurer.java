/*
 * Callback contract: one method receiving an Android Context together with an AppConfig.
 */
package app.ui.callback;

import android.content.Context;

import app.net.AppConfig;

public interface ContextConfigurer {
    void configure(Context context, AppConfig appConfig);
}
