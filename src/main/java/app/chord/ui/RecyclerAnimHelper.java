/*
 * Zeroes the add, remove, move and change durations of a RecyclerView's item animator and turns
 * off change animations.
 */
package app.chord.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerAnimHelper {

    /* * 统一禁用 RecyclerView 的所有动画效果 */
    public static void disableItemAnimations(RecyclerView recyclerView) {
        // A null view is ignored. The later cast needs the attached animator to be a
        // SimpleItemAnimator.
        if (recyclerView == null) return;
        // 禁用所有 item 动画，添加、删除、移动、更新
        recyclerView.getItemAnimator().setAddDuration(0L);
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
