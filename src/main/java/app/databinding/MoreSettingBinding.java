/*
 * Declares typed references to the views of a settings screen that has no bound variables. These
 * are a nested title bar binding for an included layout, a switch, two text views, two seek bars
 * and a custom seek bar widget.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MoreSettingBinding extends ViewDataBinding  {

    // views
    public final TitleBarBinding includeTitle;
    public final android.widget.Switch moreSettingSwitch;
    public final android.widget.TextView moreSettingTextOne;
    public final android.widget.TextView moreSettingTextTwo;
    public final com.up.liberlive_c1.widget.MoreSettingSeekbar moreSettingTest;
    public final android.widget.SeekBar seekbarOne;
    public final android.widget.SeekBar seekbarTwo;

    /**
     * The views are stored as given; the subclass passes null for includeTitle when its slot is
     * empty.
     */
    public MoreSettingBinding(Object _bindingComponent, View root, int localFieldCount
        , TitleBarBinding includeTitle
        , android.widget.Switch moreSettingSwitch
        , android.widget.TextView moreSettingTextOne
        , android.widget.TextView moreSettingTextTwo
        , com.up.liberlive_c1.widget.MoreSettingSeekbar moreSettingTest
        , android.widget.SeekBar seekbarOne
        , android.widget.SeekBar seekbarTwo
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.includeTitle = includeTitle;
        this.moreSettingSwitch = moreSettingSwitch;
        this.moreSettingTextOne = moreSettingTextOne;
        this.moreSettingTextTwo = moreSettingTextTwo;
        this.moreSettingTest = moreSettingTest;
        this.seekbarOne = seekbarOne;
        this.seekbarTwo = seekbarTwo;
    }
}
