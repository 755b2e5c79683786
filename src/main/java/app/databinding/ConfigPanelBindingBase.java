/*
 * Declares the configuration panel binding: the two variables the subclass binds, and the panel's
 * views as public final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConfigPanelBindingBase extends ViewDataBinding {

    /**
     * Written by the subclass setters and read in executeBindings. Until set, expanded is false
     * and backgroundUrl is null.
     */
    public String backgroundUrl;
    public boolean expanded;
    public final ImageView backstageButton;
    public final ImageView closeButton;
    public final RecyclerView itemList;
    public final RecyclerView customList;
    public final RecyclerView recommendedList;
    /**
     * The only view the subclass binding pass changes, by setting its background.
     */
    public final TextView recommendedTab;
    public final TextView customTab;
    public ConfigPanelBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backstageButton, ImageView closeButton, RecyclerView itemList, RecyclerView customList, RecyclerView recommendedList, TextView customTab, TextView itemTab, TextView recommendedTab, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.backstageButton = backstageButton;
        this.closeButton = closeButton;
        this.itemList = itemList;
        this.customList = customList;
        this.recommendedList = recommendedList;
        this.customTab = customTab;
        this.recommendedTab = recommendedTab;
    }

    public abstract void setExpanded(boolean  expanded);

    public abstract void setBackgroundUrl(String  url);

}
