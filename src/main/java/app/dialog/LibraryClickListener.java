/*
 * Play-menu click handler that opens the music library screen and then dismisses the activity's
 * result dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.up.liberlive_c1.activity.MusicLibraryActivity;
import com.altavex.arch.base.activity.BaseActivity;

import app.ui.MusicPlayCallback;

public class LibraryClickListener implements View.OnClickListener {

   public final PlayMenuDialog menu;

   public LibraryClickListener(PlayMenuDialog menu) {

      this.menu = menu;
   }

   @Override
   public void onClick(final View v) {
      PlayMenuDialog.PlayMenuListener l = menu.listener;
      // Does nothing until setInfo has given the menu a listener. That listener must be a
      // MusicPlayCallback, or the cast throws ClassCastException.
      if (l != null) {
         MusicPlayCallback cb = (MusicPlayCallback) l;
         BaseActivity baseActivity = cb.activity;
         Activity activity = baseActivity.currentActivity;
         // 打开曲库页面
         Intent intent = new Intent(activity, MusicLibraryActivity.class);
         // The intent is built from currentActivity but started from cb.activity.
         cb.activity.startActivity(intent);
         cb.activity.resultDialog.dismiss();
      }
   }
}
