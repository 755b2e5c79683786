/*
 * Abstract style panel binding that stores the panel's buttons, images, lists, status view, title
 * and the two included-layout holders as public final fields, for the code that drives the panel.
 * It receives them already looked up by StylePanelBinding and does no binding work itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chord.ChordBinding;
import com.up.liberlive_c1.widget.StatusBarHeightView;
import com.up.liberlive_c1.widget.StatusView;
import picture.style.PictureStyleHolder;

public abstract class StylePanelBindingBase extends ViewDataBinding {

    public final Button btnPickA;

    public final Button btnPickB;

    /**
     * Null when the layout has no included chord view, because bindChordLayout returns null in
     * that case.
     */
    public final ChordBinding chordLayout;

    /**
     * Likewise null when there is no included drum view.
     */
    public final PictureStyleHolder drumLayout;

    public final ImageView ivBass;

    public final ImageView ivLevel;

    public final ImageView ivMusic;

    /**
     * rvStyle and rvStyleContent come from slots 12 and 13 of the mapped views.
     */
    public final RecyclerView rvStyle;

    public final RecyclerView rvStyleContent;

    public final StatusView statusView;

    public final TextView tvBigTitle;

    public StylePanelBindingBase(Object bindingComponent, View root, int localFieldCount, Button btnPickA, Button btnPickB, ChordBinding chordLayout, PictureStyleHolder drumLayout, ImageView ivBass, ImageView ivLevel, ImageView ivMusic, LinearLayout llPick, RecyclerView rvStyle, RecyclerView rvStyleContent, StatusView statusView, StatusBarHeightView statusbar, TextView tvBigTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnPickA = btnPickA;
        this.btnPickB = btnPickB;
        this.chordLayout = chordLayout;
        this.drumLayout = drumLayout;
        this.ivBass = ivBass;
        this.ivLevel = ivLevel;
        this.ivMusic = ivMusic;
        this.rvStyle = rvStyle;
        this.rvStyleContent = rvStyleContent;
        this.statusView = statusView;
        this.tvBigTitle = tvBigTitle;
    }
}
