/*
 * Runs MusicLibraryActivity against a ContentServer, whose address the app takes from the
 * app.baseUrl system property. One test selects the 全部 category and checks the first page of 20 of
 * its 22 songs, then loads the second page. It taps song 20 and checks the started intent, the
 * cache and App.instance.playRecord, and finally checks that a reopened screen restores that
 * category and page. The other test searches by a listed title and by text with no match. Lists
 * are compared by title through the two titles helpers, one for each source.
 */
package com.up.liberlive_c1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonArray;
import com.up.liberlive_c1.App;
import com.up.liberlive_c1.vo.SongVo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cache.CacheManager;
import instrument.StandInInstrument;
import stub.server.ContentServer;

/** Job 9: the music library against the stand-in content server. */
@RunWith(RobolectricTestRunner.class)
public class MusicLibraryActivityTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the server take a free port; the property is set here, before any activity
        // is built.
        server = ContentServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
        // The status bar reads the instrument's settings.
        StandInInstrument.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void settle() {
        // lets the app's start-up language switch recreate what it recreates before the library is built
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsCategoryPagesTapOpensPlayerAndReopenRestores() throws IOException {
        MusicLibraryActivity activity = Robolectric.setupActivity(MusicLibraryActivity.class);
        await(() -> activity.songListAdapter.getItemCount() > 0);

        int all = 0;
        // The category's index is found by name rather than assumed; it is reused later as the
        // expected playRecord.totalCount and as the restored selection.
        while (!"全部".equals(activity.categoryAdapter.data.get(all).name)) {
            all++;
        }
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        activity.binding.bannerList.scrollToPosition(all);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.binding.bannerList.findViewHolderForAdapterPosition(all).itemView.performClick();
        JsonArray expected = server.songs("全部", "");
        // 22 songs with 20 to a page split into pages of 20 and 2.
        assertEquals(22, expected.size());
        // Waiting on both the count and the titles avoids passing on a 20-item list from before
        // the category switch.
        await(() -> activity.songListAdapter.getItemCount() == 20 && titles(expected, 20).equals(titles(activity.songListAdapter.data)));
        assertEquals(titles(expected, 20), titles(activity.songListAdapter.data));

        // autoLoadMore asks refreshLayout for the next page; items 20 and 21 must then follow the
        // first 20.
        activity.binding.refreshLayout.autoLoadMore();
        await(() -> activity.songListAdapter.getItemCount() > 20);
        assertEquals(titles(expected, 22), titles(activity.songListAdapter.data));

        // The first song of page 2 is saved as page 2, slot 0.
        activity.binding.songList.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.binding.songList.findViewHolderForAdapterPosition(20).itemView.performClick();
        String songId = String.valueOf(activity.songListAdapter.data.get(20).getId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(songId, next.getStringExtra("songId"));
        assertEquals(songId, CacheManager.getInstance().getString("music_song_id"));
        assertEquals(2, App.instance.playRecord.pageSize);
        assertEquals(0, App.instance.playRecord.pageIndex);
        // totalCount is expected to equal the category index found above, while pageSize holds 2
        // and pageIndex holds 0.
        assertEquals(all, App.instance.playRecord.totalCount);
        // Opening the player also finishes the library screen.
        assertTrue(activity.isFinishing());

        // Reopening restores the category and the page of the record.
        MusicLibraryActivity again = Robolectric.setupActivity(MusicLibraryActivity.class);
        await(() -> again.songListAdapter.getItemCount() > 0);
        assertEquals(all, again.categoryAdapter.selectedIndex);
        // Only the last two titles come back, so the reopened screen shows the second page rather
        // than the first.
        assertEquals(titles(expected, 22).subList(20, 22), titles(again.songListAdapter.data));
    }

    @Test
    public void searchNarrowsTheListAndNoMatchLeavesItEmpty() throws IOException {
        MusicLibraryActivity activity = Robolectric.setupActivity(MusicLibraryActivity.class);
        await(() -> activity.songListAdapter.getItemCount() > 0);
        // The first category is used and its last listed title becomes the search text, so the
        // search has at least one match.
        String category = activity.categoryAdapter.data.get(0).name;
        int all = activity.songListAdapter.getItemCount();
        String title = activity.songListAdapter.data.get(all - 1).getTitle();

        search(activity, title);
        await(() -> activity.songListAdapter.getItemCount() < all);
        // server.songs gives the expected matches for the same category and text; at most 20 are
        // compared, one page.
        assertEquals(titles(server.songs(category, title), 20), titles(activity.songListAdapter.data));
        assertTrue(activity.songListAdapter.getItemCount() < all);

        search(activity, "no-such-song-xyz");
        await(() -> activity.songListAdapter.getItemCount() == 0);
        assertEquals(0, activity.songListAdapter.getItemCount());
    }

    private static void search(MusicLibraryActivity activity, String text) {
        activity.binding.searchInput.setText(text);
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key and reaches the
        // field's editor action listener.
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Takes at most count titles from the server's JSON, or fewer if the array is shorter; count
     * 22 on 22 songs gives all of them.
     */
    private static List<String> titles(JsonArray songs, int count) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count && i < songs.size(); i++) {
            titles.add(songs.get(i).getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    private static List<String> titles(List<SongVo> songs) {
        List<String> titles = new ArrayList<>();
        for (SongVo song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }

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
