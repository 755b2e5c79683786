/*
 * Adapts View.OnClickListener so subclasses implement onViewClick; onClick forwards the same view
 * with no filtering or debouncing.
 */
package app.listener;

import android.view.View;

/**
 * Base of the app's click listeners: a click is handed to {@link #onViewClick(View)}.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
