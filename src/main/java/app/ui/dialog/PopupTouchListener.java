/*
 * Touch listener attached to a chord selector popup's content view; it reads the popup's view
 * state.
 */
package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

public class PopupTouchListener implements View.OnTouchListener {
    public final ChordSelectorPopup popup;

    public PopupTouchListener(ChordSelectorPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (popup.contentView != null) {
            if (popup.contentView.isShown()) {
            }
        }
        // Returning false leaves every touch unconsumed, so normal view handling continues.
        return false;
    }
}
