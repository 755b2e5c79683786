/*
 * Builds the consent dialog from dialog_privacy and exposes its title and two button views, so the
 * caller can set texts and click handlers after construction.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.up.liberlive_c1.R;

/**
 * 隐私政策弹窗
 *
 * <p>The privacy consent dialog of the splash screen: a title, the consent text and two buttons
 * (refuse and agree) whose texts and actions the splash screen sets.
 */
public class PrivacyDialog extends Dialog {
    public final TextView titleView;
    public final TextView negativeButton;
    public final TextView positiveButton;

    public PrivacyDialog(Activity activity) {
        super(activity);
        // The no-title feature is requested before setContentView because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleView = findViewById(R.id.tv_privacy_title);
        negativeButton = findViewById(R.id.tv_privacy_negative);
        positiveButton = findViewById(R.id.tv_privacy_positive);
    }
}
