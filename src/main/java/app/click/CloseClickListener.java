/*
 * Dismisses the dialog it was built with whenever the view it is set on is clicked, so one
 * listener serves exactly one dialog.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog on click.
 */
public class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
