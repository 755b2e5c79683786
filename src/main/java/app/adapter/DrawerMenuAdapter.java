/*
 * Builds a fixed seven-entry side-drawer menu and binds each entry into a RecyclerView row
 * inflated from item_drawer_menu. The constructor fills items with icon and title pairs, resolving
 * each title from string resources once, so the stored strings stay as they were when the adapter
 * was created. Binding picks a row background by position so consecutive rows read as visual
 * groups. It hands each click to SettingsItemClickListener together with the position, so the
 * action taken depends on the index rather than on the item content.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.up.liberlive_c1.R;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuAdapter extends RecyclerView.Adapter {

    public Context context;
    public final LayoutInflater inflater;
    public List<MenuItem> items = new ArrayList<>();
    public MenuCallback callback;

    public interface MenuCallback {
    }

    /**
     * Entry order matters: onBindViewHolder styles rows by index and click handling receives the
     * index, so inserting or reordering entries here shifts both backgrounds and actions.
     */
    public DrawerMenuAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items.add(new MenuItem(R.mipmap.icon_menu_guide, context.getString(R.string.novice_guide)));
        items.add(new MenuItem(R.mipmap.icon_menu_video_teach, context.getString(R.string.tutorial_videos)));
        items.add(new MenuItem(R.mipmap.micon_menu_setting, context.getString(R.string.more_setting)));
        items.add(new MenuItem(R.mipmap.icon_menu_language, context.getString(R.string.language_setting)));
        items.add(new MenuItem(R.mipmap.icon_menu_privacy, context.getString(R.string.privacy_agreement)));
        items.add(new MenuItem(R.mipmap.main_left_ser_agr, context.getString(R.string.main_left_ser_agr)));
        items.add(new MenuItem(R.mipmap.main_left_about, context.getString(R.string.main_left_about)));
        
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        MenuItem item = items.get(position);
        menuHolder.icon.setImageResource(item.iconRes);
        menuHolder.title.setText(item.title);
        // Positions 0 to 2 form one group with top, center and bottom backgrounds. Positions 3 and
        // 4 each get a 10 dp top margin that separates them from the row above. Position 5 gets
        // the plain background and 6 the bottom one. The default branch sets nothing.
        switch (position){
            case 0:
                menuHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.selector_bg_home_menu_item_top));
                break;
            case 1:
                menuHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.selector_bg_home_menu_item_center));
                break;
            case 2:
                menuHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.selector_bg_home_menu_item_buttom));
                break;
            case 3:
                menuHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.selector_bg_home_menu_item_center));
                // The new params replace the row's existing layout params entirely;
                // SizeUtils.dp2px converts 10 dp to pixels for the current screen density.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = SizeUtils.dp2px(10);
                menuHolder.itemView.setLayoutParams(params);
                break;
            case 4:
                menuHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.selector_bg_home_menu_item_top));
                ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.topMargin = SizeUtils.dp2px(10);
                menuHolder.itemView.setLayoutParams(params2);
                break;
            case 5:
                menuHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.selector_bg_home_menu_item));
                break;
            case 6:
                menuHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.selector_bg_home_menu_item_buttom));
                break;
            default:
                break;
        }
        menuHolder.itemView.setOnClickListener(new SettingsItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_drawer_menu, parent, false);
        return new MenuViewHolder(view);
    }

    /**
     * Looks up the icon and title views once per inflated row, so binding only sets content.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Plain holder pairing a drawable resource id with an already-resolved title string.
     */
    public class MenuItem {
        public int iconRes;
        public String title;

        public MenuItem(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }
}
