/*
 * Drives ChordMappingActivity against a StandInInstrument reached over Robolectric's Bluetooth.
 * Start must set instrument.config to 2. A held pad and a played chord must then show key42 on the
 * guitar chord view. A wheel pick in the ChordMappingDialog must land in instrument.mapping and
 * relabel the tapped custom chord. Stop must bring config back to 0. The connection is awaited
 * before the activity is built, and every later check polls with MainActivityTest.await because
 * the instrument's replies arrive asynchronously.
 */
package com.up.liberlive_c1.activity;

import static com.up.liberlive_c1.activity.MainActivityTest.await;
import static com.up.liberlive_c1.activity.MainActivityTest.dragOneRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.cache.CacheManager;
import app.device.DeviceManager;
import app.dialog.ChordMappingDialog;
import instrument.StandInInstrument;

/** Job 8: start/stop reach the instrument, the grid follows it while mapping, a picked chord is mapped. */
@RunWith(RobolectricTestRunner.class)
public class ChordMappingActivityTest {

    @Test
    public void startLightsGridPickedChordIsMappedStopEnds() {
        StandInInstrument instrument = StandInInstrument.start();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        // Nulling the static instance before getInstance gives this test its own DeviceManager
        // rather than one left over from an earlier test in the same JVM.
        DeviceManager.instance = null;
        CacheManager.instance = new CacheManager(RuntimeEnvironment.getApplication(), "MMKVDAta");
        DeviceManager.getInstance().connect(StandInInstrument.MAC, null, null);
        await(instrument::isConnected);
        ActivityController<ChordMappingActivity> controller = Robolectric.buildActivity(ChordMappingActivity.class).setup();
        ChordMappingActivity activity = controller.get();

        activity.startButton.performClick();
        // await returns quietly when it gives up, so the assertEquals after it is what fails the
        // test on a timeout; the same pairing is used for every wait below.
        await(() -> instrument.config == 2);
        assertEquals(2, instrument.config);
        instrument.holdPad(1, 3, true);
        instrument.playChord(5, 0);
        View key = activity.binding.guitarChordView.binding.key42;
        await(() -> key.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, key.getVisibility());

        activity.binding.buttonRight.performClick();
        activity.binding.customChord.tvCustom11.performClick();
        ChordMappingDialog dialog = (ChordMappingDialog) ShadowDialog.getLatestDialog();
        // dragOneRow takes the wheel's middle from getHeight, so the dialog must be laid out
        // first; at height 0 the drag would start at y = 0 and move above the wheel.
        await(() -> dialog.binding.wheelCable.getHeight() > 0);
        dragOneRow(dialog.binding.wheelCable);
        // One row dragged on the dialog's wheel is expected to write 1 into mapping[14][1], and
        // the tapped custom chord then reads Cm.
        await(() -> instrument.mapping[14][1] == 1);
        assertEquals(1, instrument.mapping[14][1]);
        assertEquals("Cm", activity.binding.customChord.tvCustom11.getText().toString());

        activity.stopButton.performClick();
        await(() -> instrument.config == 0);
        assertEquals(0, instrument.config);
        controller.pause().stop().destroy();
    }
}
