/*
 * Exercises MainActivity once it has reconnected by itself to the StandInInstrument whose MAC is
 * stored in the cache. The tests check that playing lights a pad and shows the chord in the title
 * for one beat, that the key dial and the tempo dialog send their picks to the instrument, and
 * that Back closes an open drawer without leaving. setUp writes the cache before building the
 * activity, then waits for both the device setting and the connection. tearDown destroys the
 * activity unless a test already did. The static helpers await, dragOneRow, touch, frames and
 * centerX are shared with the other tests in this package.
 */
package com.up.liberlive_c1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.up.liberlive_c1.R;
import com.wx.wheelview.widget.WheelView;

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
import java.util.function.BooleanSupplier;

import app.cache.CacheManager;
import app.databinding.HomeBindingBase;
import app.device.DeviceManager;
import app.dialog.BpmSettingDialog;
import instrument.StandInInstrument;

/** Jobs 3-6 on the home screen, reconnected by the app itself to the stand-in instrument. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInInstrument instrument;
    /**
     * Kept so that a test can drive the lifecycle itself and tearDown can tell whether destroy
     * already happened.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        instrument = StandInInstrument.start();
        shadowOf(Looper.getMainLooper()).idle(); // an earlier test's instrument leaves the air
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        DeviceManager.instance = null;
        CacheManager.instance = new CacheManager(RuntimeEnvironment.getApplication(), "MMKVDAta");
        CacheManager.getInstance().put("home_page_guide", false);
        // No connect call is made in this class; the only route to the instrument is the MAC
        // written into the cache before setup.
        CacheManager.getInstance().putString("key_device_mac", StandInInstrument.MAC);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Both conditions are polled together, since the device setting and the connection may
        // arrive in either order.
        await(() -> DeviceManager.getInstance().getDeviceSetting() != null && instrument.isConnected());
    }

    @After
    public void tearDown() {
        // A test that already destroyed the activity must not have it destroyed a second time
        // through the controller.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void playLightsPadAndShowsChordUntilItsBeatEnds() {
        instrument.holdPad(0, 2, true);
        instrument.playChord(4, 1);
        HomeBindingBase home = (HomeBindingBase) activity.binding;
        assertEquals(View.INVISIBLE, home.navContainer.getVisibility());
        await(() -> "Em".equals(home.titleText.getText().toString()));

        // The pie animator runs for 120000 / bpm ms, which is two beats of 60000 / bpm; at 120 bpm
        // that is 1000 ms.
        assertEquals(120_000 / instrument.bpm, home.pieView.animator.getDuration());
        assertEquals(View.VISIBLE, activity.keyBinding.ivPad33.getVisibility());
        assertEquals(View.INVISIBLE, activity.keyBinding.ivPad13.getVisibility());
        assertEquals("Em", activity.chordBinding.tvAmin.getText().toString());
        // Screen coordinates are compared with a tolerance of 2 px, so the chord label must sit
        // over the lit pad even though the two live in different bindings.
        assertEquals(centerX(activity.keyBinding.ivPad33), centerX(activity.chordBinding.tvAmin), 2); // over its column
        assertEquals("Em", home.titleText.getText().toString());
        assertEquals(R.id.tv_device, home.titleText.getId());
        // Idling 100 ms past the animator's duration (1100 ms at 120 bpm) lets the beat end before
        // the container is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120_000 / instrument.bpm + 100));
        assertEquals(View.INVISIBLE, home.navContainer.getVisibility());

        controller.pause().stop().destroy(); // a closed home screen follows the instrument no more
        // Blanking tvBpm first gives a value that any late update would overwrite; 200 ms of
        // main-looper time gives such an update the chance to arrive.
        activity.mainBinding.tvBpm.setText("");
        instrument.holdPad(0, 3, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("", activity.mainBinding.tvBpm.getText().toString());
    }

    @Test
    public void keyDialPickSendsKey() {
        // The dial gets a raw down and up pair at its top edge, horizontally centred, through
        // touch rather than performClick.
        touch(activity.keyBinding.ivKeyDial, MotionEvent.ACTION_DOWN, 0);
        touch(activity.keyBinding.ivKeyDial, MotionEvent.ACTION_UP, 0);
        // Runs the main looper so the popup has been shown before isShowing is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.keyDialPopup.contentPopup.isShowing());

        dragOneRow(activity.keyDialPopup.binding.wheelView);
        // One row down from the starting position must send key 1 to the instrument, shown in the
        // label as #C.
        await(() -> instrument.key == 1);
        assertEquals(1, instrument.key);
        assertEquals(activity.getString(R.string.f_key, "#C"), activity.mainBinding.tvFKey.getText().toString());
    }

    @Test
    public void tempoDialogPickSendsBpm() {
        instrument.turnTempo(100); // turned on the instrument: shown at once and kept for the dialog
        await(() -> "100bpm".equals(activity.mainBinding.tvBpm.getText().toString()));
        assertEquals("100", DeviceManager.getInstance().getDeviceSetting().getBpm());
        touch(activity.mainBinding.tvBpm, MotionEvent.ACTION_DOWN, 0);
        touch(activity.mainBinding.tvBpm, MotionEvent.ACTION_UP, 0);
        shadowOf(Looper.getMainLooper()).idle();
        BpmSettingDialog dialog = (BpmSettingDialog) ShadowDialog.getLatestDialog();
        // The wheel's rows start at 40 bpm, so a tempo of 100 is expected at row 60.
        assertEquals(instrument.bpm - 40, dialog.wheelView.getSelection());

        // Captured before the drag because the lambda needs an effectively final value, and
        // instrument.bpm changes once the pick lands.
        int expected = instrument.bpm + 1;
        dragOneRow(dialog.wheelView);
        await(() -> instrument.bpm == expected);
        assertEquals(expected, instrument.bpm);
    }

    @Test
    public void backClosesOpenDrawerAndStays() {
        HomeBindingBase home = (HomeBindingBase) activity.binding;
        home.statusView.menuIcon.performClick();
        frames(home.drawer);
        assertTrue(home.drawer.isDrawerOpen(GravityCompat.START));

        // A full press, down and then up, is dispatched through the activity so that its own key
        // handling sees it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(home.drawer);
        assertFalse(home.drawer.isDrawerOpen(GravityCompat.START));
        // isFinishing staying false shows that the drawer consumed Back instead of the activity
        // finishing.
        assertFalse(activity.isFinishing());
    }

    /**
     * Horizontal centre in screen coordinates, so that views with different parents can be
     * compared; for example, a 40 px wide view at x 100 gives 120.
     */
    static float centerX(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] + view.getWidth() / 2f;
    }

    /** Runs one second of frames: the drawer slides in computeScroll, which drawing calls. */
    static void frames(View view) {
        // 60 steps of 16 ms give about 0.96 s, and computeScroll is called by hand after each step
        // to advance the slide.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    /** Drags the wheel up by one row and lets go: the next row is picked. */
    static void dragOneRow(WheelView<?> wheel) {
        // Starts at the vertical middle and moves up by exactly getRowHeight; with height 300 and
        // rows of 60, the finger goes from 150 to 90.
        float y = wheel.getHeight() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, y);
        touch(wheel, MotionEvent.ACTION_MOVE, y - wheel.getRowHeight());
        touch(wheel, MotionEvent.ACTION_UP, y - wheel.getRowHeight());
    }

    static void touch(View view, int action, float y) {
        // Each event has downTime equal to eventTime, x at the view's horizontal centre and
        // metaState 0, and it is recycled once it has been dispatched.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void await(BooleanSupplier done) {
        // Up to 300 rounds of idling plus a 10 ms sleep, at least 3 s of real time; the sleep
        // gives other threads time to post to the main looper. On a timeout it returns without
        // failing, leaving that to the caller's assertion.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into an AssertionError so that the test fails rather than
                // continuing.
                throw new AssertionError(e);
            }
        }
    }
}
