package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.vo.ChordPlayEntity;
import com.up.liberlive_c1.vo.DeviceSettingEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.DeviceListAdapter;
import app.dialog.DeviceSearchDialog;
import instrument.StandInInstrument;

/** Job 2 (connect) and the notification rules live play rests on, against the stand-in instrument. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectTest {
    private StandInInstrument instrument;

    @Before
    public void setUp() {
        instrument = StandInInstrument.start();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        DeviceManager.instance = null;
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchListsInstrumentAndTapConnectsAndReadsSettings() {
        instrument.key = 7;
        instrument.pickStar[1] = 2;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceManager.getInstance();
        DeviceSearchDialog dialog = new DeviceSearchDialog(activity);
        dialog.searchDevice();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(1, dialog.adapter.getItemCount());
        assertEquals(StandInInstrument.NAME, dialog.adapter.results.get(0).getName());

        RecyclerView list = dialog.deviceList;
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StandInInstrument.MAC, DeviceManager.getInstance().connectedMac);
        DeviceSettingEntity setting = DeviceManager.getInstance().getDeviceSetting();
        assertEquals("7", setting.getKey());
        assertEquals("2", setting.getPick1_star());
        layout(list);
        System.out.println("DBG attached=" + list.isAttachedToWindow() + " w=" + list.getWidth() + " children=" + list.getChildCount() + " layoutReq=" + list.isLayoutRequested());
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("DBG child " + i + " " + ((DeviceListAdapter.DeviceViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding.ivIcon.getVisibility());
        System.out.println("DBG next=" + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime() + " now=" + android.os.SystemClock.uptimeMillis() + " mac=" + DeviceManager.getInstance().connectedMac + " res=" + dialog.adapter.results.get(0).getAddress());
        dialog.adapter.notifyDataSetChanged(); layout(list);
        System.out.println("DBG after manual notify " + ((DeviceListAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(0)).binding.ivIcon.getVisibility());
        DeviceListAdapter.DeviceViewHolder row =
                (DeviceListAdapter.DeviceViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.binding.ivIcon.getVisibility());
    }

    @Test
    public void playReachesAppInOrderAndLostLinkDisconnects() {
        List<ChordPlayEntity> chords = new ArrayList<>();
        List<Object> disconnects = new ArrayList<>();
        LiveEventBus.get(ChordPlayEntity.class).observeForever(chords::add);
        LiveEventBus.get("event_device_disconnected").observeForever(disconnects::add);
        DeviceManager.getInstance().connect2(StandInInstrument.MAC, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        instrument.holdPad(1, 4, true);
        instrument.holdString(2, true);
        instrument.playChord(7, 1);
        await(() -> chords.size() == 1);
        assertEquals(1, chords.size());

        DeviceManager manager = DeviceManager.getInstance();
        assertEquals(1, manager.deviceInfo.key[1][4]);
        assertEquals(0, manager.deviceInfo.key[0][4]);
        assertEquals(1, manager.deviceInfo.key1[2]);
        assertEquals("7", manager.deviceInfo.playing_level);
        assertNotNull(manager.pendingDeviceInfo);
        assertEquals("7", chords.get(0).level);
        assertEquals("1", chords.get(0).type);
        assertEquals(String.valueOf(instrument.bpm), chords.get(0).chord_tempo);

        instrument.dropLink();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, disconnects.size());
        assertNull(manager.connectedMac);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
    }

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
