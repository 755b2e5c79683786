/*
 * Holds the language list screen's two views, the title bar's nested binding and the list, as
 * final fields set once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageListBindingBase extends ViewDataBinding {

    public final TitleBarBinding titleBar;
    public final RecyclerView languageList;

    public LanguageListBindingBase(Object bindingComponent, View root, int localFieldCount, TitleBarBinding titleBar, RecyclerView languageList) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.languageList = languageList;
    }

}
