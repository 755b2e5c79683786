/*
 * Play-menu click handler that moves the lyrics view back to its first line and then closes the
 * result dialog.
 */
package app.dialog;

import android.view.View;

import com.up.liberlive_c1.widget.lrc.LrcView;

import app.databinding.PlayerBinding;
import app.ui.MusicPlayCallback;

public class LrcResetListener implements View.OnClickListener {

   public final PlayMenuDialog menu;

   public LrcResetListener(PlayMenuDialog menu) {

      this.menu = menu;
   }

   @Override
   public void onClick(final View v) {
      PlayMenuDialog.PlayMenuListener l = menu.listener;
      if (l != null) {
         MusicPlayCallback cb = (MusicPlayCallback) l;
         // The activity's binding must be a PlayerBinding for this cast to succeed.
         PlayerBinding playerBinding = (PlayerBinding) cb.activity.binding;
         // 将歌词退回to 开头
         LrcView lrcView = playerBinding.lrcView;
         lrcView.scroller.forceFinished(true);
         lrcView.cancelLineAnimator();
         lrcView.animateToLine(0, 100L);

         // 结束dialog
         cb.activity.resultDialog.dismiss();
      }
   }
}
