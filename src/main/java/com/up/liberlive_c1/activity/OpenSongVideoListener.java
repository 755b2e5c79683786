/*
 * On click, opens SongVideoPlayActivity from a MusicPlayActivity holder. It passes the current
 * song's title, original singer, cover and video as a SongTeachDetailEntity under the "data"
 * extra.
 */
package com.up.liberlive_c1.activity;

import android.content.Intent;
import android.view.View;

import com.up.liberlive_c1.vo.SongTeachDetailEntity;

public class OpenSongVideoListener implements View.OnClickListener {

    public final MusicPlayActivity.MusicPlayHolder musicPlayHolder;

    public OpenSongVideoListener(MusicPlayActivity.MusicPlayHolder musicPlayHolder) {
        this.musicPlayHolder = musicPlayHolder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(musicPlayHolder.musicPlayActivity, SongVideoPlayActivity.class);
        // The fields are read from songDetails at click time, so the song loaded at that moment is
        // sent; songDetails must be non-null by then.
        intent.putExtra("data", new SongTeachDetailEntity(musicPlayHolder.musicPlayActivity.songDetails.getTitle(),
                musicPlayHolder.musicPlayActivity.songDetails.getOriginal_singer(),
                musicPlayHolder.musicPlayActivity.songDetails.getCover(),
                musicPlayHolder.musicPlayActivity.songDetails.getVideo()));
        musicPlayHolder.musicPlayActivity.startActivity(intent);
    }
}
