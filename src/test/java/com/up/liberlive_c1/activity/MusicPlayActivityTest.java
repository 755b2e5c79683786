/*
 * Drives MusicPlayActivity against a ContentServer and a StandInInstrument that connect links
 * before each test. Songs are opened by ARouter route or by a plain intent carrying songId. play
 * then holds one pad column, plays a chord and waits until the player's lyricIndex and
 * chordPosition match, while instrument.chordPrompt[0] shows the chord last sent. Other checks
 * cover the lyric view's drags starting SongVideoPlayActivity and the config dialog's recommended
 * set reaching the instrument. They also check that a destroyed player's dialog ignores key posts.
 * All waiting goes through idle: 50 ms of simulated main-looper time plus a 10 ms sleep.
 */
package com.up.liberlive_c1.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.device.DeviceManager;
import instrument.StandInInstrument;
import stub.server.ContentServer;

/** Job 10: the player follows a song from the content server with the stand-in instrument. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // LrcView lays its lines out by measured text

public class MusicPlayActivityTest {
    private static ContentServer server;
    private StandInInstrument instrument;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void connect() {
        instrument = StandInInstrument.start();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        DeviceManager.instance = null;
        // The connection is started but not awaited here; each test waits on the instrument's
        // state instead.
        DeviceManager.getInstance().connect(StandInInstrument.MAC, null, null);
        // also lets the app's language switch restart what it restarts before the player is built
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void opensByRouteShowsLyricsAndMovesOnWhenTheExpectedChordIsPlayed() {
        // 两只老虎: line 0 [C], line 1 [C] [G], line 2 no chord, line 3 [G] [C] [G7]
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // ARouter's navigation from home only records a start on home's shadow. The recorded
        // intent is then used to build the player, so songId arrives as the route put it.
        ARouter.getInstance().build("/app/music_play").withString("songId", "2").navigation(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class, intent).setup().get();
        assertEquals("2", player.songId);
        // Waits for both the first chord prompt and the parsed lyric lines, which arrive
        // separately.
        await(() -> instrument.chordPrompt[0] == 0 && !player.binding.lrcView.lines.isEmpty());
        assertEquals(4, player.binding.lrcView.lines.size());
        assertEquals("两只老虎 两只老虎", player.binding.lrcView.lines.get(0).getText());
        assertEquals(0, instrument.chordPrompt[0]); // C

        play(0, 0, player, 1, 0); // C: line 1, its C is sent
        play(4, 7, player, 1, 0); // G is not the expected C: nothing moves
        assertEquals(0, instrument.chordPrompt[0]);
        play(0, 0, player, 1, 1); // C: on to G
        assertEquals(4, instrument.chordPrompt[0]);
        play(4, 7, player, 2, 0); // G: the line without chords
        play(4, 7, player, 3, 0); // any chord passes it: line 3, its G is sent
        assertEquals(4, instrument.chordPrompt[0]);
        assertEquals(3, player.binding.lrcView.currentIndex);
        assertEquals(0f, player.binding.lrcView.measureLineWidth("", false), 0f); // a word without text or chord
    }

    /** Moves a finger from (50, 300) by dx, dy in 100 ms, holds it still and lifts it 1.4 s later. */
    private static void drag(View view, long time, float dx, float dy) {
        // All five events share downTime time, so they form one gesture from time + 0 to time +
        // 1500; with dx -100 the finger ends at (-50, 300).
        float[][] points = {{50, 300}, {50 + dx / 2, 300 + dy / 2}, {50 + dx, 300 + dy}, {50 + dx, 300 + dy}, {50 + dx, 300 + dy}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long[] times = {0, 50, 100, 1400, 1500};
        for (int i = 0; i < 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + times[i], actions[i], points[i][0], points[i][1], 0));
        }
        // One idle after the lift lets whatever the gesture posted run.
        idle();
    }

    @Test
    public void sharpChordGoesOutOnItsLettersSlot() {
        // London Bridge, line 0: [D] .. [#Fm]; opened as the song library opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPlayActivity.class);
        intent.putExtra("songId", "6");
        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class, intent).setup().get();
        // Waits until song 6's first chord prompt has been sent before any chord is played.
        await(() -> instrument.chordPrompt[0] == 1);
        play(1, 2, player, 0, 1);
        assertEquals(3, instrument.chordPrompt[0]); // #F on F's slot, not 0xF1
    }

    @Test
    public void recommendedSetInConfigDialogGoesToTheInstrument() {
        // 茉莉花: tone 0, tempo 72, drums 257 and 2, picks 102 and 201
        instrument.key = 5;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPlayActivity.class);
        intent.putExtra("songId", "3");
        ActivityController<MusicPlayActivity> controller = Robolectric.buildActivity(MusicPlayActivity.class, intent).setup();
        MusicPlayActivity player = controller.get();
        // The drags and the dialog wait for songDetails, which is loaded from the server.
        await(() -> player.songDetails != null);
        // a vertical drag released without a fling, then a swipe to the left opens the demo video
        drag(player.binding.lrcView, 0, 0, 100);
        // The second gesture starts at 2000, after the first ended at 1500, so the two do not
        // overlap.
        drag(player.binding.lrcView, 2000, -100, 0);
        assertEquals(SongVideoPlayActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        player.binding.ivConfig.performClick();
        assertEquals(R.id.rv_item_list, player.configDialog.binding.itemList.getId());
        player.configDialog.binding.recommendedTab.performClick();
        await(() -> instrument.bpm == 72);
        assertEquals(0, instrument.key);
        assertEquals(72, instrument.bpm);
        assertArrayEquals(new int[]{257, 2}, instrument.drumCode);
        // The picks arrive split in two: 102 becomes style 1 and type 2, and 201 becomes style 2
        // and type 1.
        assertArrayEquals(new int[]{1, 2}, instrument.pickStyle);
        assertArrayEquals(new int[]{2, 1}, instrument.pickType);

        // The dialog's key is saved before destroy so that the later post can be checked against
        // it.
        String key = player.configDialog.recommendedAdapter.key;
        controller.pause().stop().destroy(); // the closed player's dialog follows the key no more
        // Posting 9 on event_current_key after destroy must leave the saved key unchanged.
        LiveEventBus.get("event_current_key", String.class).post("9");
        idle();
        assertEquals(key, player.configDialog.recommendedAdapter.key);
    }

    /** Holds only the pad of the given slot, plays a chord and waits; then checks line and chord. */
    private void play(int slot, int level, MusicPlayActivity player, int line, int chord) {
        // Row 0 has seven pad columns; only slot is held and the rest are released, so no pad held
        // by an earlier call stays down.
        for (int column = 0; column < 7; column++) {
            instrument.holdPad(0, column, column == slot);
        }
        instrument.playChord(level, 0);
        // Forty idles, 2 s simulated, give a wrong move time to show. Without them, await would
        // return at once whenever the line and chord already match, as in the G-for-C step.
        settle();
        await(() -> player.lyricIndex == line && player.chordPosition == chord);
        assertEquals(line, player.lyricIndex);
        assertEquals(chord, player.chordPosition);
    }

    /** Lets a frame that should change nothing arrive before the next check. */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            idle();
        }
    }

    /**
     * No sleep of its own is needed here, because idle supplies the 10 ms pause.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
