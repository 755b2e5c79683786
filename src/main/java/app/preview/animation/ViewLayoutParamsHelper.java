/*
 * Wraps a view's margin layout params so that height, width and left and top margins can be set
 * one at a time. Each setter writes its field and then sets the params on the view again, so the
 * view lays itself out with the new value.
 */
package app.preview.animation;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewLayoutParamsHelper {
    public final View view;
    public final ViewGroup.MarginLayoutParams layoutParams;


    public ViewLayoutParamsHelper(View view) {
        this.view = view;
        // Throws ClassCastException unless the view's params are MarginLayoutParams. LinearLayout
        // params also get START gravity.
        this.layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).gravity =
                    Gravity.START;
        }
    }

    public void setHeight(float h) {
        // Math.round rounds to the nearest pixel, with halves going up: 10.5 gives 11 and 10.4
        // gives 10.
        layoutParams.height = Math.round(h);
        view.setLayoutParams(layoutParams);
    }

    public void setWidth(float w) {
        layoutParams.width = Math.round(w);
        view.setLayoutParams(layoutParams);
    }

    public void setLeftMargin(int left) {
        layoutParams.leftMargin = left;
        view.setLayoutParams(layoutParams);
    }

    public void setTopMargin(int top) {
        layoutParams.topMargin = top;
        view.setLayoutParams(layoutParams);
    }

}
