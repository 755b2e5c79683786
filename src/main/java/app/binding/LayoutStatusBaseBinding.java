/*
 * Holds the status panel's three views and the two observable fields a concrete binding reads. The
 * setters are abstract so the concrete binding can register each field for change notification
 * when it is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.altavex.network.vo.LoadState;
import item.StatusItem;

/**
 * Base binding of the page status panel (layout_status, included as clStatus): shown while a page
 * loads, fails or is empty, with a status image, a message and a retry action.
 */
public abstract class LayoutStatusBaseBinding extends ViewDataBinding {

    public final ImageView statusView;

    public final TextView titleView;

    public final TextView actionView;

    /**
     * Null until setLoadState runs; LayoutStatusBinding treats a null field like no state and
     * hides the panel.
     */
    public ObservableField<LoadState> loadState;

    /**
     * Null until setStatusItem runs; then there is no message of its own and no retry action,
     * though LOADING still shows the loading text.
     */
    public ObservableField<StatusItem> statusItem;

    protected LayoutStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionView
        , ImageView statusView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.statusView = statusView;
        this.titleView = titleView;
    }

    public abstract void setLoadState(ObservableField<LoadState> loadState);

    public abstract void setStatusItem(ObservableField<StatusItem> statusItem);
}
