/*
 * Finds the back icon and the title inside an inflated title bar and returns them as a binding, or
 * fails naming the first view it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.up.liberlive_c1.R;

/**
 * View binding of the include_title layout (back icon and title) that screens include as inclue_title.
 */
public final class TitleBarBinding implements ViewBinding {

    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvTitle;

    public TitleBarBinding(LinearLayout root, ImageView ivBack, TextView tvTitle) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Binds the include_title layout; both children are required. */
    public static TitleBarBinding bind(View rootView) {
        // id always holds the last id tried, so the error names the first missing child: with
        // iv_back present and tv_title absent, id is tv_title when the throw is reached.
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                // The root itself must be a LinearLayout, or this cast throws ClassCastException.
                return new TitleBarBinding((LinearLayout) rootView, ivBack, tvTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
