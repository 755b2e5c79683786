/*
 * Every player comes from the inherited MediaPlayer-based factory code.
 */
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

/**
 * Stand-in for DKPlayer's IJK player factory (dkplayer-player-ijk is not served): hands on to
 * dkplayer's own AndroidMediaPlayerFactory, which plays through android.media.MediaPlayer.
 */
public class IjkPlayerFactory extends AndroidMediaPlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
