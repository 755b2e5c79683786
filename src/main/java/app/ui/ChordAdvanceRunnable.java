/*
 * Advances the music play screen by one chord each time it runs, using state kept on
 * MusicPlayActivity: chordIndexMap gives the chord list for lyric line lyricIndex, and
 * chordPosition indexes into that list. While the line has chords left, it sends the next chord's
 * level to the device and moves the lyric view's jump index. After a line's last chord, it moves
 * to the next line, sends that line's first chord and scrolls the lyric view down one line.
 */
package app.ui;

import app.databinding.PlayerBinding;
import app.device.DeviceManager;

import com.up.liberlive_c1.activity.MusicPlayActivity;
import com.up.liberlive_c1.widget.lrc.LrcView;

public class ChordAdvanceRunnable implements Runnable {
    public final MusicPlayActivity activity;

    public ChordAdvanceRunnable(MusicPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Exceptions are only printed.
        try {
            activity.currentChordIndexes = activity.chordIndexMap.get(activity.lyricIndex);
            if (null != activity.currentChordIndexes) {
                // For example, a line with 3 chords at position 1 passes because 2 > 1, so chord 2
                // is sent. At position 2 the check fails and the next line starts.
                if (activity.currentChordIndexes.size() - 1 > activity.chordPosition) {
                    activity.chordPosition++;
                    activity.sendChord(activity.currentChordIndexes.get(activity.chordPosition).level, "0");
                    ((PlayerBinding) activity.binding).lrcView.setJumpIndex(activity.chordPosition);
                } else {
                    // move on to the first chord of the next lyric line
                    activity.chordPosition = 0;
                    activity.lyricIndex++;
                    activity.currentChordIndexes = activity.chordIndexMap.get(activity.lyricIndex);
                    if (null != activity.currentChordIndexes) {
                        // A line without chords is scrolled to with no chord sent.
                        if (!activity.currentChordIndexes.isEmpty()) {
                            activity.sendChord(activity.currentChordIndexes.get(activity.chordPosition).level, "0");
                        }
                        LrcView lrcView = ((PlayerBinding) activity.binding).lrcView;
                        // Stops any running fling and line animation first, so animateToLine
                        // starts from a settled view.
                        lrcView.scroller.forceFinished(true);
                        lrcView.cancelLineAnimator();
                        lrcView.animateToLine(lrcView.currentIndex + 1, 100);
                    } else {
                        // With no chord list for the next line, or below for the current one,
                        // config command "2" goes to the saved device and the reply is ignored.
                        // lyricIndex has already moved past the last line here.
                        DeviceManager.sendConfigCommand(DeviceManager.getSavedMac(), "2", new MusicPlayEmptyResponseListener(activity));
                    }
                }
            } else {
                DeviceManager.sendConfigCommand(DeviceManager.getSavedMac(), "2", new MusicPlayEmptyResponseListener(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
