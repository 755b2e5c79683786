/*
 * Checks the pick-style screen against a ContentServer started on port 0 and a StandInInstrument
 * that DeviceManager connects to through Robolectric's Bluetooth shadows. The server's address
 * reaches the app through the app.baseUrl system property, which is set once before any test in
 * the class runs. DeviceManager's static singleton is cleared so that the connection starts fresh.
 * The test then taps a category tab, picks the first item under it for slot B and cycles that
 * slot's star. After each step it compares the screen's state, DeviceManager's setting and the
 * instrument's own pick arrays, waiting in await first because none of these results is ready at
 * once.
 */
package com.up.liberlive_c1.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.up.liberlive_c1.vo.DeviceSettingEntity;
import com.up.liberlive_c1.vo.PickItemEntity;
import com.up.liberlive_c1.vo.PickStyleVo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.adapter.StyleTitleAdapter;
import app.device.DeviceManager;
import instrument.StandInInstrument;
import stub.server.ContentServer;

/** Job 7: the pick-style screen against the stand-in server and instrument. */
@RunWith(RobolectricTestRunner.class)
public class StyleActivityTest {
    /**
     * Shared by the whole class: started before the first test and stopped after the last.
     */
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void slotBTakesTheChosenStyleAndItsOwnStar() {
        StandInInstrument instrument = StandInInstrument.start();
        // Slot B is index 1 of the instrument's arrays and starts at star 2, style 1 and type 3,
        // while slot A's star is 0. The later check that pick1_star still reads "2" after a style
        // is picked rests on these values.
        instrument.pickStar[0] = 0;
        instrument.pickStar[1] = 2;
        instrument.pickStyle[1] = 1;
        instrument.pickType[1] = 3;
        // Bluetooth LE support and an enabled adapter are set on Robolectric's shadows before
        // DeviceManager tries to connect.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        // Clearing the static instance makes getInstance build a new manager instead of reusing
        // one left by an earlier test in the same process.
        DeviceManager.instance = null;
        DeviceManager.getInstance().connect(StandInInstrument.MAC, null, null);
        // Waits until the connection has produced a device setting; every check below reads it.
        await(() -> DeviceManager.getInstance().getDeviceSetting() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleActivity.class).putExtra("style", 1);
        StyleActivity activity = Robolectric.buildActivity(StyleActivity.class, intent).setup().get();
        // More than two rows are needed because the row after category 1's header is used below.
        // starLevels[1] reaching 2 shows that the screen has taken slot B's star from the
        // instrument.
        await(() -> activity.itemAdapter.items != null && activity.itemAdapter.items.size() > 2
                && activity.starLevels[1] == 2);
        // The screen scrolls to the instrument's style 100 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // A tab jumps to its category's header.
        ((StyleTitleAdapter.StyleTitleViewHolder) activity.binding.rvStyle.findViewHolderForAdapterPosition(1))
                .binding.child.performClick();
        // positions gives the adapter row of a category's header; category 1 belongs to the tab
        // tapped just above at tab position 1.
        int header = activity.itemAdapter.positions.get(1);
        // await returns even when it runs out of rounds, so the assertEquals after it is what
        // fails if the grid never scrolls there.
        await(() -> activity.gridLayoutManager.findFirstVisibleItemPosition() == header);
        assertEquals(header, activity.gridLayoutManager.findFirstVisibleItemPosition());

        // Chooses slot B, so the item tap below writes slot B's fields, which are the pick1_*
        // values and index 1 of the instrument's arrays.
        activity.binding.btnPickB.performClick();
        // The first row after the header is category 1's first item.
        int row = header + 1;
        PickItemEntity item = activity.itemAdapter.items.get(row);
        PickStyleVo style = item.getPickStyleVo();
        activity.binding.rvStyleContent.findViewHolderForAdapterPosition(row).itemView.performClick();
        // complete_code carries the style in its first character and the type in the next two. A
        // code such as "205" would give style "2" and type "05" in the setting, and 2 and 5 in the
        // instrument's int arrays.
        String code = style.getComplete_code();
        // Only the type is waited for; the style, the selection and the star are then read from
        // the same setting.
        await(() -> code.substring(1, 3).equals(DeviceManager.getInstance().getDeviceSetting().getPick1_type()));
        DeviceSettingEntity setting = DeviceManager.getInstance().getDeviceSetting();
        assertEquals(code.substring(0, 1), setting.getPick1_style());
        assertEquals(row, activity.itemAdapter.selectedPosition);
        // Still "2": picking a style for slot B leaves the star it already had.
        assertEquals("2", setting.getPick1_star());
        assertEquals(Integer.parseInt(code.substring(0, 1)), instrument.pickStyle[1]);
        assertEquals(Integer.parseInt(code.substring(1, 3)), instrument.pickType[1]);

        // The star is read back from the screen rather than assumed. The level button cycles 0, 1,
        // 2, 0, so from 2 the expected next star is (2 + 1) % 3 = 0.
        int starB = activity.starLevels[1];
        activity.binding.ivLevel.performClick();
        int next = (starB + 1) % 3;
        await(() -> String.valueOf(next).equals(DeviceManager.getInstance().getDeviceSetting().getPick1_star()));
        assertEquals(next, instrument.pickStar[1]);
        assertEquals(String.valueOf(next), DeviceManager.getInstance().getDeviceSetting().getPick1_star());
    }

    /**
     * Polls done up to 300 times; each round runs 50 ms of main-looper time and then sleeps 10 ms
     * of real time so that work off the main thread can finish. It never fails by itself: after
     * the last round (15 s of looper time) it simply returns, and the assertion that follows each
     * call reports the timeout.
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
