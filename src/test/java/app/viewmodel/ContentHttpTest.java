/*
 * Checks the app's HTTP calls against a ContentServer that is started once for the class and
 * serves files from stubs/data. The splash screen must fill the four style caches; the song view
 * model must page, search and load the full list; and a server with no data must leave the caches
 * empty. The server's URL reaches the app through the app.baseUrl property, and awaitHttp waits on
 * the OkHttp dispatcher that ApiClient uses before any result is read.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.up.liberlive_c1.activity.SplashActivity;
import com.up.liberlive_c1.vo.PickStyleVo;
import com.up.liberlive_c1.vo.SongVo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.CacheManager;
import app.net.ApiClient;
import com.altavex.network.vo.LoadState;
import data.Resource;
import okhttp3.Dispatcher;
import stub.server.ContentServer;

/** The HTTP job against the content server stand-in: splash style preload, song paging/search, errors. */
@RunWith(RobolectricTestRunner.class)
public class ContentHttpTest {
    /**
     * Relative to the working directory. codes() reads the same files the server answers with to
     * build the expected keys.
     */
    private static final File DATA = new File("stubs/data");
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.start(0);
        // Set before any activity or view model is built, so requests go to this server.
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshCache() {
        // Restored before each test because the error test points the server at an empty
        // directory.
        server.dataDir = DATA;
        // App keeps the first test's CacheManager; give this test's application its own.
        CacheManager.instance = new CacheManager(RuntimeEnvironment.getApplication(), "MMKVDAta");
    }

    /** Waits until no HTTP call is running, then runs the callbacks posted to the main thread. */
    private static void awaitHttp() throws InterruptedException {
        Dispatcher dispatcher = ApiClient.client.dispatcher();
        // Caps the wait at 10 s. The do-while sleeps and idles at least once, even when the
        // dispatcher is already empty.
        long end = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                && System.currentTimeMillis() < end);
        // One last idle runs any callbacks posted when the final call finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the expected cache keys: each style's complete_code (for picks) or code (for drums)
     * from the file. It is a set, so it compares directly with a map's keySet.
     */
    private static Set<String> codes(String file, boolean complete) throws IOException {
        List<PickStyleVo> styles = new Gson().fromJson(
                new String(Files.readAllBytes(new File(DATA, file).toPath()), StandardCharsets.UTF_8),
                new TypeToken<List<PickStyleVo>>() {}.getType());
        Set<String> codes = new HashSet<>();
        for (PickStyleVo style : styles) {
            codes.add(complete ? style.getComplete_code() : style.getCode());
        }
        return codes;
    }

    @Test
    public void splashPreloadFillsStyleCachesFromServer() throws Exception {
        // Building the splash activity starts the preload. The pick map must be keyed by complete
        // code and the drum map by code, and each list must hold as many entries as its map.
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitHttp();

        CacheManager cache = CacheManager.getInstance();
        Map<String, PickStyleVo> pickMap = cache.get("pick_style_map", new TypeToken<Map<String, PickStyleVo>>() {}.getType());
        Map<String, PickStyleVo> drumMap = cache.get("drum_style_map", new TypeToken<Map<String, PickStyleVo>>() {}.getType());
        List<PickStyleVo> pickList = cache.get("pick_style_list", new TypeToken<List<PickStyleVo>>() {}.getType());
        List<PickStyleVo> drumList = cache.get("drum_style_list", new TypeToken<List<PickStyleVo>>() {}.getType());
        assertEquals(codes("pick_styles.json", true), pickMap.keySet());
        assertEquals(codes("drum_styles.json", false), drumMap.keySet());
        assertEquals(pickMap.size(), pickList.size());
        assertEquals(drumMap.size(), drumList.size());
    }

    @Test
    public void songQueryPagesSearchesAndFiltersByCategory() throws Exception {
        SongViewModel viewModel = new SongViewModel();
        List<List<SongVo>> published = new ArrayList<>();
        viewModel.songListLiveData.observeForever(published::add);

        // Three searches, each publishing one list. The first is page 1 of the first category with
        // no query (20 songs), then page 2 (2 songs), then page 1 of the second category with
        // query ROW (1 song). setPageNum(1) resets the page so the search is not asked at page 2.
        viewModel.searchSongs("全部", "");
        awaitHttp();
        viewModel.setPageNum(2);
        viewModel.searchSongs("全部", "");
        awaitHttp();
        viewModel.setPageNum(1);
        viewModel.searchSongs("英文", "ROW");
        awaitHttp();

        assertEquals(3, published.size());
        assertEquals(20, published.get(0).size());
        assertEquals(2, published.get(1).size());
        // Ids are collected across both pages: 20 + 2 distinct ids shows that no song repeats.
        Set<Integer> ids = new HashSet<>();
        for (List<SongVo> page : published.subList(0, 2)) {
            for (SongVo song : page) {
                ids.add(song.getId());
            }
        }
        assertEquals("the two pages hold different songs", 22, ids.size());
        assertEquals(1, published.get(2).size());
        assertEquals("Row, Row, Row Your Boat", published.get(2).get(0).getTitle());

        List<Resource> results = new ArrayList<>(); // the whole list, in the {code, msg, data} envelope
        viewModel.getResult().observeForever(results::add);
        // Only the last Resource is checked, since earlier states may be delivered first. It must
        // be SUCCESS with all 22 songs.
        viewModel.load("songList");
        awaitHttp();
        assertEquals(LoadState.SUCCESS, results.get(results.size() - 1).status);
        assertEquals(22, ((List<?>) results.get(results.size() - 1).data).size());
    }

    @Test
    public void serverErrorLeavesPreloadCachesEmptyWithoutCrash() throws Exception {
        // An empty data directory gives the server nothing to answer with. setup must still
        // return, and both map caches must stay null.
        server.dataDir = Files.createTempDirectory("no-data").toFile();
        Robolectric.buildActivity(SplashActivity.class).setup();
        awaitHttp();

        assertNull(CacheManager.getInstance().getString("pick_style_map"));
        assertNull(CacheManager.getInstance().getString("drum_style_map"));
    }
}
