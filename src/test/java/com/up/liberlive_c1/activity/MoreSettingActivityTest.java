/*
 * Checks that setting MoreSettingActivity's second seek bar to 42 and ending the touch sends 42 to
 * instrument.volume[1]. A newly set up activity must then show 42 again. The instrument is
 * connected and its device setting awaited before the first activity is set up.
 */
package com.up.liberlive_c1.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.cache.CacheManager;
import app.device.DeviceManager;
import instrument.StandInInstrument;

/** Job 12: a more-settings slider reaches the instrument, is kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingActivityTest {

    @Test
    public void sliderIsSentKeptAndShownOnReturn() {
        StandInInstrument instrument = StandInInstrument.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CacheManager.instance = new CacheManager(RuntimeEnvironment.getApplication(), "MMKVDAta");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        DeviceManager.instance = null;
        DeviceManager.getInstance().connect(StandInInstrument.MAC, null, null);
        await(() -> DeviceManager.getInstance().getDeviceSetting() != null);

        MoreSettingActivity activity = Robolectric.setupActivity(MoreSettingActivity.class);
        activity.binding.seekbarTwo.setProgress(42);
        // setProgress alone does not call onStopTrackingTouch, so the listener is fetched through
        // the shadow and called as a finger lift would call it.
        shadowOf(activity.binding.seekbarTwo).getOnSeekBarChangeListener().onStopTrackingTouch(activity.binding.seekbarTwo);
        await(() -> instrument.volume[1] == 42);
        assertEquals(42, instrument.volume[1]);

        // A second activity reads the kept value; 42 there shows the value was stored and not only
        // sent.
        MoreSettingActivity again = Robolectric.setupActivity(MoreSettingActivity.class);
        assertEquals(42, again.binding.seekbarTwo.getProgress());
    }

    /**
     * Unlike MainActivityTest.await, each round advances the main looper by 50 ms of simulated
     * time, so posts delayed by up to 15 s in total also run.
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
