/*
 * Covers the tutorial list, the tutorial player it opens and the song demo screen, all on
 * Robolectric with a class-wide ContentServer whose address goes into the app.baseUrl property.
 * Before each test, settle starts a StandInInstrument, points utilcode at the current Application
 * and runs the main looper for one second of its time. The list test builds its expected titles
 * from stubs/data/tutorials.json and checks that the adapter shows exactly those. It then follows
 * the intent of a tapped row into the player, which must reach playing once Robolectric's media
 * player knows the video. The song test needs no server data: it builds its screen from a local
 * entity.
 */
package com.up.liberlive_c1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.up.liberlive_c1.vo.SongTeachDetailEntity;
import com.up.liberlive_c1.vo.TutorialListVo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import instrument.StandInInstrument;
import stub.server.ContentServer;

/** Job 11: the tutorial list and player, and the song demo video screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @Before
    public void settle() {
        StandInInstrument.start();
        // utilcode keeps the first test's Application in a static; point it at this one so the
        // app's language reaches the screens.
        Utils.init(RuntimeEnvironment.getApplication());
        // App.onCreate applies the language on the main looper: let it finish before any screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tutorialListInAppLanguageAndTapPlaysThatVideo() throws IOException {
        VideoTeachListActivity list = Robolectric.setupActivity(VideoTeachListActivity.class);
        // Waits until the tutorials from the server have reached the adapter.
        await(() -> list.videoAdapter.getItemCount() > 0);
        List<String> expected = new ArrayList<>();
        // The expected list is every entry of stubs/data/tutorials.json whose language is "zh", in
        // file order. The path is relative to the test's working directory.
        for (JsonElement t : JsonParser.parseReader(new FileReader("stubs/data/tutorials.json")).getAsJsonArray()) {
            if ("zh".equals(t.getAsJsonObject().get("language").getAsString())) {
                expected.add(t.getAsJsonObject().get("title").getAsString());
            }
        }
        List<String> shown = new ArrayList<>();
        for (TutorialListVo.ResultsBean bean : list.videoAdapter.videos) {
            shown.add(bean.getTitle());
        }
        // List equality checks both order and count, so an entry in another language, a missing
        // entry or a reordering all fail here.
        assertEquals(expected, shown);

        // Row 1 is the second tutorial, so the data needs at least two "zh" entries.
        list.binding.videoList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric records the started intent instead of opening the screen; the player is
        // built from this same intent below.
        Intent next = shadowOf(list).getNextStartedActivity();
        TutorialListVo.ResultsBean bean = (TutorialListVo.ResultsBean) next.getSerializableExtra("data");
        assertEquals(VideoTeachingPlayActivity.class.getName(), next.getComponent().getClassName());
        // Only the video URL is compared, against the row that was tapped.
        assertEquals(list.videoAdapter.videos.get(1).getVideo(), bean.getVideo());

        // Registers the tapped video's URL with Robolectric's media player as a clip of 60000 ms
        // with no preparation delay, so that the video view has a known source to prepare and
        // play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bean.getVideo()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<VideoTeachingPlayActivity> controller = Robolectric.buildActivity(VideoTeachingPlayActivity.class, next).setup();
        VideoTeachingPlayActivity player = controller.get();
        await(() -> player.binding.videoView.isPlaying());
        assertTrue(player.binding.videoView.isPlaying());
        // Takes the player through pause, stop and destroy so that its activity has ended before
        // the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void songWithoutVideoShowsNothingToPlay() {
        // The last two fields are empty strings. With them the screen must leave both the video
        // view and the song name hidden and must not start playing.
        SongTeachDetailEntity song = new SongTeachDetailEntity("两只老虎", "儿歌", "", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongVideoPlayActivity.class).putExtra("data", song);
        SongVideoPlayActivity activity = Robolectric.buildActivity(SongVideoPlayActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.binding.videoView.getVisibility());
        assertEquals(View.GONE, activity.binding.tvSongName.getVisibility());
        assertFalse(activity.binding.videoView.isPlaying());
    }

    /**
     * Same polling as in the other test class: up to 300 rounds of 50 ms of looper time plus 10 ms
     * of real sleep. It returns without failing when the rounds run out, so the assertion after
     * each call reports the timeout.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
