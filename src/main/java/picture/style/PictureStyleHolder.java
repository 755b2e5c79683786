package picture.style;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.up.liberlive_c1.R;

public class PictureStyleHolder {
    // 字段类型为 Object：可由构造方法设置为视图，或保存对应的样式对象
    public Object rootLayout;
    public Object titleBarView;
    public Object selectMainView;
    public Object bottomNavBarView;
    public Object pictureWindowAnimationView;
    // The same views as the style screen's drum picture reads them (StyleActivity)
    public ConstraintLayout root;
    public ImageView selectedIcon;
    public ImageView unselectedIcon;

    /**
     * 获取底部导航按钮样式
     *
     * @return the bottom nav bar style
     */
    public BottomNavBarStyle getBottomNavBarStyle() {
        // When unset (or holding a view), a new default is returned each call and not stored, so
        // changes to it are lost.
        return !(bottomNavBarView instanceof BottomNavBarStyle) ? new BottomNavBarStyle() :
                (BottomNavBarStyle) bottomNavBarView;
    }

    /**
     * 获取主要选择控制样式
     *
     * @return the select main view style
     */
    public SelectMainStyle getSelectMainStyle() {
        return !(selectMainView instanceof SelectMainStyle) ? new SelectMainStyle() :
                (SelectMainStyle) selectMainView;
    }

    /**
     * 获取标题栏样式
     *
     * @return the title bar style
     */
    public TitleBarStyle getTitleBarStyle() {
        return !(titleBarView instanceof TitleBarStyle) ? new TitleBarStyle() :
                (TitleBarStyle) titleBarView;
    }

    /**
     * 获取界面打开关闭样式，首次调用时创建并保存默认样式
     *
     * @return the window animation style
     */
    public PictureWindowAnimationStyle getPictureWindowAnimationStyle() {
        // Unlike the other getters, this one stores the default, so later calls return the same
        // instance.
        if (!(pictureWindowAnimationView instanceof PictureWindowAnimationStyle)) {
            pictureWindowAnimationView =
                    new PictureWindowAnimationStyle(R.anim.ps_anim_enter, R.anim.ps_anim_exit);
        }
        return (PictureWindowAnimationStyle) pictureWindowAnimationView;
    }

    /**
     * Stores the given views directly in the Object fields.
     */
    public PictureStyleHolder(ConstraintLayout rootLayout, ImageView titleBar, ImageView selectMain,
                              ImageView bottomNavBar, ImageView pictureWindowAnimation){
        this.rootLayout = rootLayout;
        this.titleBarView = titleBar;
        this.selectMainView = selectMain;
        this.bottomNavBarView = bottomNavBar;
        this.pictureWindowAnimationView = pictureWindowAnimation;
        this.root = rootLayout;
        this.selectedIcon = bottomNavBar;
        this.unselectedIcon = pictureWindowAnimation;
    }

    public PictureStyleHolder(){

    }

}
