/*
 * Base binding for a status row with an image and a message inside a ConstraintLayout, holding the
 * StatusItem the row shows. Subclasses implement setItem to store the item and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import item.StatusItem;

public abstract class GuidedItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final TextView message;
    /**
     * Holds the last value passed to setItem, which may be null.
     */
    public StatusItem item;

    public GuidedItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, Guideline end, Guideline middle, Guideline start,
                                 ImageView image, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.message = message;
    }

    public abstract void setItem(StatusItem item);
}
