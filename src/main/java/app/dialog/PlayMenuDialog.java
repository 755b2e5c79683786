package app.dialog;

import android.content.Context;

import app.databinding.ChordDiagramBinding;
import app.ui.dialog.BaseScoreDialog;

public class PlayMenuDialog extends BaseScoreDialog{
   /**
    * Declares no methods; click handlers cast it to MusicPlayCallback to reach the activity.
    */
   public PlayMenuListener listener;

   public ChordDiagramBinding binding;
   public PlayMenuDialog(Context context) {
      super(context);
   }

   /**
    * Shows the play result reported by the instrument, tinted by the current key, and keeps the
    * listener that the menu's buttons act through.
    */
   public void setInfo(String key, String result, PlayMenuListener listener) {
      this.listener = listener;
      binding.setNote(key);
      binding.setChordName(result);
   }

   /**
    * 播放页中的menu菜单监听接口 用于进行交互处理
    */
   public interface PlayMenuListener {
   }
}
