/*
 * Keeps one static list of ViewParams shared by all callers.
 */
package app.preview.animation;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画
 */
public class ViewParamsRegistry {
    public static final List<ViewParams> items = new ArrayList<>();

    /**
     * Returns null for an index at or past the list size, instead of throwing. A negative index
     * still reaches get and throws.
     */
    public static ViewParams getItem(int index) {
        if (items.size() > index) {
            return items.get(index);
        } else {
            return null;
        }
    }
}
