/*
 * Stores the two views a concrete binding finds in the layout, so callers can add views to
 * llContainer and drive titleBar without knowing which concrete binding they hold.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the act_file layout: a vertical container with the included title bar.
 */
public abstract class ContainerBaseBinding extends ViewDataBinding {

    public final LinearLayout llContainer;

    public final TitleBarBinding titleBar;

    protected ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llContainer
        , TitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.titleBar = titleBar;
    }
}
