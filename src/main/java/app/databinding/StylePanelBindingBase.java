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

/**
 * Views of the style panel. chordLayout and drumLayout wrap included layouts and are null when the
 * include is absent from the inflated view. The other fields hold the views as passed in.
 */
public abstract class StylePanelBindingBase extends ViewDataBinding {

    public final Button btnPickA;

    public final Button btnPickB;

    public final ChordBinding chordLayout;

    public final PictureStyleHolder drumLayout;

    public final ImageView ivBass;

    public final ImageView ivLevel;

    public final ImageView ivMusic;

    public final RecyclerView rvStyle;

    public final RecyclerView rvStyleContent;

    public final StatusView statusView;

    public final TextView tvBigTitle;

    public StylePanelBindingBase(Object obj, View view, int i, Button button, Button button2, ChordBinding chordBinding, PictureStyleHolder drumView, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, StatusView statusView2, StatusBarHeightView statusBarHeightView, TextView textView) {
        super(obj, view, i);
        this.btnPickA = button;
        this.btnPickB = button2;
        this.chordLayout = chordBinding;
        this.drumLayout = drumView;
        this.ivBass = imageView;
        this.ivLevel = imageView2;
        this.ivMusic = imageView3;
        this.rvStyle = recyclerView;
        this.rvStyleContent = recyclerView2;
        this.statusView = statusView2;
        this.tvBigTitle = textView;
    }
}
