/*
 * Base binding for a ConstraintLayout with an image, a message and three guidelines, exposing the
 * root, image and message to subclasses. It carries no data field, so subclasses bind only fixed
 * content.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedLayoutBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final TextView message;

    public GuidedLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, Guideline end, Guideline middle, Guideline start, ImageView image, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.message = message;
    }
}
