/*
 * Drives the home screen against StandInInstrument in three ways. The status bar's search finds
 * the instrument, connects to it and reads its settings; a saved address reconnects it at launch;
 * and pad, string and chord events reach the app's state and event bus until the link drops. setUp
 * resets DeviceManager's singleton and the saved address so no test inherits a connection, and it
 * idles the looper before any activity is built. tearDown destroys the home activity.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.activity.MainActivity;
import com.up.liberlive_c1.vo.ChordPlayEntity;
import com.up.liberlive_c1.vo.DeviceSettingEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.DeviceListAdapter;
import app.cache.CacheManager;
import app.dialog.DeviceSearchDialog;
import instrument.StandInInstrument;

/** Job 2 (connect) and the notification rules live play rests on, against the stand-in instrument. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectTest {
    /**
     * Started fresh for each test; its public fields (key, pickStar, bpm) set what the app must
     * read back.
     */
    private StandInInstrument instrument;
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        instrument = StandInInstrument.start();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        // Cleared so that each test starts without the manager an earlier test connected.
        DeviceManager.instance = null;
        CacheManager.getInstance().put("key_device_mac", null); // the cache outlives a test's app
        // App.onCreate's language set-up restarts the activities once it applied: let it finish first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        if (home != null) {
            home.pause().stop().destroy(); // no live activity is left for a later test's language restart
        }
    }

    @Test
    public void statusBarSearchListsInstrumentAndTapConnectsAndReadsSettings() throws Exception {
        // Values the app must read back after connecting: key 7 returns as "7", and pickStar[1] =
        // 2 returns as pick1 star "2".
        instrument.key = 7;
        instrument.pickStar[1] = 2;
        // only what the manifest declares: an undeclared permission is refused without a prompt
        String[] declared = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Granting these before setup lets the tap go straight to searching.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Arrays.stream(declared).filter(p -> p.contains("BLUETOOTH")).toArray(String[]::new));
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = home.get();
        // The tap opens the search dialog. Four seconds of looper time let its delayed steps
        // finish before the results are read, which must be exactly one entry with the
        // instrument's name.
        activity.findViewById(R.id.ll_bluetooth_power_volume).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        DeviceSearchDialog dialog = (DeviceSearchDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.adapter.getItemCount());
        assertEquals(StandInInstrument.NAME, dialog.adapter.results.get(0).getName());

        RecyclerView list = dialog.deviceList;
        // A RecyclerView creates row holders only after measure and layout; without this,
        // findViewHolderForAdapterPosition(0) would give null.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the tap the manager holds the instrument's address and the settings it read. Key
        // "7" must also show on the home title as the f_key text with G.
        assertEquals(StandInInstrument.MAC, DeviceManager.getInstance().connectedMac);
        DeviceSettingEntity setting = DeviceManager.getInstance().getDeviceSetting();
        assertEquals("7", setting.getKey());
        assertEquals("2", setting.getPick1_star());
        assertEquals(activity.getString(R.string.f_key, "G"),
                ((TextView) activity.findViewById(R.id.tv_title_key)).getText().toString());
        // Laid out again so that the first row is bound with the connected state, whose icon must
        // then be visible.
        layout(list);
        DeviceListAdapter.DeviceViewHolder row =
                (DeviceListAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.binding.ivIcon.getVisibility());
    }

    @Test
    public void savedInstrumentReconnectsAtStart() {
        // With the address saved under key_device_mac, building MainActivity connects without any
        // tap and reads key "4".
        instrument.key = 4;
        CacheManager.getInstance().putString("key_device_mac", StandInInstrument.MAC);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StandInInstrument.MAC, DeviceManager.getInstance().connectedMac);
        assertEquals("4", DeviceManager.getInstance().getDeviceSetting().getKey());
    }

    @Test
    public void playReachesAppInOrderAndLostLinkDisconnects() {
        List<ChordPlayEntity> chords = new ArrayList<>();
        List<Object> disconnects = new ArrayList<>();
        // These observers collect every chord and disconnect event posted on the bus during the
        // test.
        LiveEventBus.get(ChordPlayEntity.class).observeForever(chords::add);
        LiveEventBus.get("event_device_disconnected").observeForever(disconnects::add);
        // Connects directly with null for the other two arguments; one idle lets the connection
        // finish.
        DeviceManager.getInstance().connect(StandInInstrument.MAC, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Pad (1, 4) and string 2 are held down, then a chord at level 7 of type 1 is played. The
        // manager's grid must mark row 1 at column 4 but not row 0. The chord event must carry
        // "7", "1" and the instrument's bpm as text.
        instrument.holdPad(1, 4, true);
        instrument.holdString(2, true);
        instrument.playChord(7, 1);
        // The chord event can arrive after several looper turns, so await polls instead of relying
        // on one idle.
        await(() -> chords.size() == 1);
        assertEquals(1, chords.size());

        DeviceManager manager = DeviceManager.getInstance();
        assertEquals(1, manager.deviceInfo.key[1][4]);
        assertEquals(0, manager.deviceInfo.key[0][4]);
        assertEquals(1, manager.deviceInfo.stringKeys[2]);
        assertEquals("7", manager.deviceInfo.playing_level);
        assertNotNull(manager.pendingDeviceInfo);
        assertEquals("7", chords.get(0).level);
        assertEquals("1", chords.get(0).type);
        assertEquals(String.valueOf(instrument.bpm), chords.get(0).chord_tempo);

        // Losing the link must post exactly one disconnect event and clear the connected address.
        instrument.dropLink();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, disconnects.size());
        assertNull(manager.connectedMac);
    }

    /**
     * Gives the view an exact 600×600 size, which is enough for the first row to be created.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms each time, so about 3 s in
     * all. On timeout it returns without failing, leaving the caller's assertion to report it. An
     * interrupt becomes an AssertionError.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
