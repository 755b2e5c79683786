/*
 * Declares the home screen binding: the view references a subclass passes in, stored as public
 * final fields, and the chordList variable with its abstract setter. openPage is itself a binding
 * for an included layout, so that layout's views are reached through it rather than held directly
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.up.liberlive_c1.vo.ChordEntity;
import com.up.liberlive_c1.widget.HomeGuidePage;
import com.up.liberlive_c1.widget.PieView;
import com.up.liberlive_c1.widget.StatusBarHeightView;
import com.up.liberlive_c1.widget.StatusView;

public abstract class HomeBindingBase extends ViewDataBinding {

    public final LinearLayout navContainer;
    public final HomeGuidePage guidePage;
    public final OpenPageBinding openPage;
    public final ImageView ivGoLive;
    public final DrawerLayout drawer;
    public final FrameLayout homeContent;
    public final RecyclerView menuList;
    public final PieView pieView;
    public final StatusView statusView;
    public final TextView titleText;

    /**
     * No constructor sets this, so it stays null until something assigns it.
     */
    public androidx.databinding.ObservableField<ChordEntity> chordList;

    /**
     * Fields are filled from parameters by position, not by matching names; for example,
     * contentFrame is stored as homeContent.
     */
    public HomeBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout navContainer, HomeGuidePage guidePage, OpenPageBinding openPage, ImageView ivGoLive, DrawerLayout drawer, FrameLayout contentFrame, LinearLayout layoutMenu, RecyclerView menuList, PieView pieView, StatusView statusView, StatusBarHeightView statusbar, TextView extraView8, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.navContainer = navContainer;
        this.guidePage = guidePage;
        this.openPage = openPage;
        this.ivGoLive = ivGoLive;
        this.drawer = drawer;
        this.homeContent = contentFrame;
        this.menuList = menuList;
        this.pieView = pieView;
        this.statusView = statusView;
        this.titleText = titleText;
    }

    public abstract void setChordList(androidx.databinding.ObservableField<ChordEntity>  chordList);

}
