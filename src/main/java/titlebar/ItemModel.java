/*
 * Plain data that the shared title bar's binding reads. Only inputText is observable, so it is the
 * one field whose later changes reach the view on their own. The other fields are plain, so
 * changing them after binding does not by itself notify the view.
 */
package titlebar;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * 标题栏配置
 *
 * <p>What the shared title bar shows: title, back (left) icon, right icons, "more" (0 shows it),
 * action text, search box with hint and two-way input text, the title's text appearance, and what
 * the back icon does.
 */
public class ItemModel {

    /** Runs when the title bar's back icon is tapped. */
    public interface OnBackClickListener {
        void onClick(View v);
    }

    public String title;
    public boolean titleVisible;
    public int textAppearance;
    public int leftIconRes;
    public int leftIconVisibility;
    public int rightIconRes;
    public int rightSecondIconRes;
    public int moreState = 1;
    public String actionText;
    public boolean searchVisible;
    public String inputHint;
    public final ObservableField<String> inputText = new ObservableField<>();
    public int clearHidden;
    public OnBackClickListener backClickListener;

    public static class Builder {
        public String title;
        public int iconRes;

        /**
         * Fills only title, titleVisible (true whenever a title is given) and the left icon. Every
         * other field keeps its default, so moreState stays 1.
         */
        public ItemModel build() {
            ItemModel model = new ItemModel();
            model.title = title;
            model.titleVisible = title != null;
            model.leftIconRes = iconRes;
            return model;
        }
    }
}
