package app.chord.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

public class RecyclerAnimHelper {

    /* * 统一禁用 RecyclerView 的所有动画效果 */
    public static void disableItemAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        // 禁用所有 item 动画，添加、删除、移动、更新
        recyclerView.getItemAnimator().c = 0L;
        recyclerView.getItemAnimator().f = 0L;
        recyclerView.getItemAnimator().e = 0L;
        recyclerView.getItemAnimator().d = 0L;
        ((w_2) recyclerView.getItemAnimator()).g = false;
    }
}
