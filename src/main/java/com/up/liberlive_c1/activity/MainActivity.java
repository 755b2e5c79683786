/*
 * Runs the main screen that mirrors a connected Bluetooth device. It shows which pads, strings,
 * picks and keys the device reports as pressed, the chord being played, and the key, tempo,
 * keyboard mode and pick and drum style names from the device settings. initView builds three view
 * bindings by hand over homeContent, loads the pick and drum style maps from CacheManager, resets
 * the labels, and then either applies the current settings or starts a reconnect to the saved MAC.
 * Observers registered in initViewModel receive LiveEventBus events, update the
 * DeviceSettingEntity held by DeviceManager, store it in CacheManager in several cases, and
 * refresh the views. Chord-play events go through setChord, which shows the chord overlay with a
 * pie sweep and has ChordHideHandler hide it when the chord's duration ends.
 */
package com.up.liberlive_c1.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.bugly.crashreport.CrashReport;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.ChordEntity;
import com.up.liberlive_c1.vo.ChordPlayEntity;
import com.up.liberlive_c1.vo.DeviceInfoEntity;
import com.up.liberlive_c1.vo.DeviceSettingEntity;
import com.up.liberlive_c1.vo.PickStyleEntity;
import com.up.liberlive_c1.vo.PickStyleVo;
import com.up.liberlive_c1.widget.HomeGuidePage;
import com.up.liberlive_c1.widget.PieView;
import com.wx.wheelview.widget.WheelView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Stack;

import app.ui.DrawerOpenClickListener;
import app.ui.MainTouchListener;
import app.ui.PickStyleMapType;
import app.ui.DrumCodeMapType;
import app.ui.PickStyleListMapType;
import app.ui.RotateClickListener;
import app.databinding.ChordBinding;
import app.databinding.MainInfoBinding;
import app.databinding.KeyBinding;
import app.databinding.HomeBindingBase;
import app.viewmodel.ChordViewModel;
import app.chord.ui.ChordHelper;
import app.chord.ui.Flip3DAnimation;
import app.camera.DensityUtils;
import app.camera.AppUtils;
import app.context.AppContext;
import app.adapter.DrawerMenuAdapter;
import app.device.DeviceManager;
import app.device.AutoConnectCallback;
import app.device.HexUtils;
import app.device.CommonUtils;
import app.dialog.ChordPopup;
import app.ui.dialog.ChordSelectorPopup;
import app.cache.CacheManager;
import stack.ActivityStack;
import app.chord.model.ChordInfo;
import app.log.Logger;
import pie.PieUpdateListener;

/**
 * The binding and viewModel fields used throughout come from CustomViewModelActivity. getLayoutId
 * and getViewModelClass give that base class the layout resource and the ChordViewModel class.
 */
public class MainActivity extends CustomViewModelActivity<HomeBindingBase, ChordViewModel> {
    /**
     * The chord, key and main info bindings are built in initView from views under homeContent and
     * stay null until then. Every observer and method that touches them relies on initView having
     * run first.
     */
    public ChordBinding chordBinding;
    public KeyBinding keyBinding;
    /**
     * Created in initView. setChord queues the delayed hide message on it, and onDestroy clears
     * its queue.
     */
    public ChordHideHandler chordHideHandler;
    public MainInfoBinding mainBinding;
    /**
     * Created lazily on the first showKeyDialPopup call, together with keyDialView as its anchor.
     * onResume dismisses its content popup whenever the popup exists.
     */
    public ChordPopup keyDialPopup;
    public View keyDialView;
    /**
     * Starts at 0, so on a normal clock the first back press is always more than 2000 ms later and
     * only shows the exit toast.
     */
    public long lastBackPressTime;
    /**
     * Maps a style key, built as style followed by a two-character pick type, to its display
     * names. initView loads it from the "pick_style_map" cache entry, and applySettings reloads it
     * if it is still null.
     */
    public LinkedTreeMap<String, PickStyleVo> pickStyleMap;
    /**
     * Drum style names keyed by drum code, loaded from the "drum_style_map" cache entry in the
     * same way as pickStyleMap.
     */
    public LinkedTreeMap<String, PickStyleVo> drumStyleMap;
    /**
     * The chord index, name and suffix of the last chord drawn by the device info observer, joined
     * into one string. It is null at first, so the first report always refreshes the chord views.
     */
    public String lastChordKey;

    // Hides the chord overlay once the chord duration has elapsed
    public class ChordHideHandler extends Handler {
        public ChordHideHandler(Activity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                MainActivity.this.binding.navContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running animation on homeContent, such as the flip started in onNewIntent,
        // once the activity is no longer visible.
        this.binding.homeContent.clearAnimation();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Collects screen metrics only to write them to the debug log at the end. None of the
        // values are kept or used elsewhere.
        Context applicationContext = getApplicationContext();
        //屏幕像素密度
        StringBuilder screen = new StringBuilder();
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        String screenResolution = screenWidth + "x" + screenHeight;

        // Converts pixels to dp with rounding. For example, 1080 px at density 2.75 gives 392.7 +
        // 0.5 = 393.2, which truncates to 393.
        int width = (int) (0.5f + screenWidth / Resources.getSystem().getDisplayMetrics().density);
        int height = (int) (0.5f + screenHeight / Resources.getSystem().getDisplayMetrics().density);

        String screenSize = width + "x" + height;

        // Get the device density
        float density = applicationContext.getResources().getDisplayMetrics().density;
        // Determine if it's a tablet based on screen size
        boolean isTablet = (applicationContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        // On tablets the screen height is used for the value-sw name
        int swWidth = isTablet ? screenHeight : screenWidth;

        String densityLevel;

        // Density buckets: [1.0, 1.5), [1.5, 2.0), [2.0, 3.0), [3.0, 4.0) and 4.0 or more. Only
        // the first bucket appends the raw pixel width. The others divide by density, so 1080 px
        // at 2.75 falls in the third bucket and logs 392.72726 as a float.
        if (density >= 1.0 && density < 1.5) {
            // mdpi (160)
            densityLevel = "屏幕级别：mdpi；屏幕密度：160；平板value命名：value-sw" + swWidth + "dp";
        } else if (density >= 1.5 && density < 2.0) {
            // hdpi (240)
            densityLevel = "屏幕级别：hdpi；屏幕密度：240；平板value命名：value-sw" + swWidth / density + "dp";
        } else if (density >= 2.0 && density < 3.0) {
            //xhdpi (320)
            densityLevel = "屏幕级别：xhdpi；屏幕密度：320；平板value命名：value-sw" + swWidth / density + "dp";

        } else if (density >= 3.0 && density < 4.0) {
            //xxhdpi (480)
            densityLevel = "屏幕级别：xxhdpi；屏幕密度：480；平板value命名：value-sw" + swWidth / density + "dp";

        } else if (density >= 4.0) {
            // xxxhdpi (640)
            densityLevel = "屏幕级别：xxxhdpi；屏幕密度：640；平板value命名：value-sw" + swWidth / density + "dp";
        } else {
            // Densities below 1.0, such as 0.75, land here, with the bucket text marked as
            // unknown.
            densityLevel = "屏幕级别：未知；屏幕密度：未知；平板value命名：value-sw" + swWidth / density + "dp";
        }

        // Builds one multi-line string of pixel size, dp size, density, density bucket text and
        // the tablet flag, separated by CRLF.
        String info = screen.append("屏幕像素：" + screenResolution)
                .append("\r\n")
                .append("屏幕DP：" + screenSize)
                .append("\r\n")
                .append("像素密度：" + density)
                .append("\r\n")
                .append(densityLevel)
                .append("\r\n")
                .append("是否为平板：" + isTablet)
                .append("\r\n")
                .toString();
        Log.d("TAG+++", info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps a delayed hide from touching navContainer after the
        // activity is gone.
        this.chordHideHandler.removeCallbacksAndMessages(null);
        // These three observers were added with observeForever and are not tied to the lifecycle,
        // so they must be removed here by the same instances stored in the fields below. The
        // observe(this) observers need no removal.
        LiveEventBus.get(DeviceInfoEntity.class).removeObserver(deviceInfoObserver);
        LiveEventBus.get(ChordPlayEntity.class).removeObserver(chordPlayObserver);
        LiveEventBus.get(DeviceSettingEntity.class).removeObserver(deviceSettingObserver);
    }

    /** The observers registered with observeForever, removed in onDestroy. */
    public Observer<DeviceInfoEntity> deviceInfoObserver;
    public Observer<ChordPlayEntity> chordPlayObserver;
    public Observer<DeviceSettingEntity> deviceSettingObserver;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flip runs only for an intent whose "from" extra is exactly "music_play". Any other
        // intent, or a null one, leaves the screen as it is.
        if (intent != null && "music_play".equals(intent.getStringExtra("from"))) {
            View view = this.binding.homeContent;
            // Builds a 200 ms Flip3DAnimation on homeContent, passing half the screen width and
            // half the screen height as its centre coordinates.
            Flip3DAnimation flip3DAnimation = new Flip3DAnimation(-90.0f, 0.0f, ScreenUtils.getScreenWidth() / 2.0f, ScreenUtils.getScreenHeight() / 2.0f, 450.0f, false);
            flip3DAnimation.setDuration(200L);
            view.startAnimation(flip3DAnimation);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = this.binding.drawer;
        // An open start drawer takes the first back press: the drawer closes with animation and
        // nothing else happens.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.binding.drawer.closeDrawer(GravityCompat.START, true);
            return;
        }
        // Otherwise the device whose MAC is cached under "key_device_mac" is disconnected before
        // the activity finishes and ExitHelper.onExit runs.
        DeviceManager.getBleClient().disconnect(CacheManager.getInstance().getString("key_device_mac"));
        finish();
        ExitHelper.onExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any content popup left open by the key dial popup is dismissed when the activity returns
        // to the foreground.
        ChordPopup chordPopup = this.keyDialPopup;
        if (chordPopup != null) {
            chordPopup.contentPopup.dismiss();
        }
    }

    @Override
    public Class<ChordViewModel> getViewModelClass() {
        return ChordViewModel.class;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // observeForever is not tied to this activity's lifecycle. This observer and the
        // ChordPlayEntity and DeviceSettingEntity observers below also fire while the activity is
        // stopped, until onDestroy removes them. The string and PickStyleEntity observers use
        // observe(this) and only deliver while the activity is at least started.
        LiveEventBus.get(DeviceInfoEntity.class).observeForever(deviceInfoObserver = new Observer<DeviceInfoEntity>() {
            @Override
            public void onChanged(DeviceInfoEntity deviceInfoEntity) {
                // A null entity is ignored. Everything below assumes a non-null entity with three
                // key rows and a stringKeys array.
                if (deviceInfoEntity != null) {
                    // The start time is used only for the UI timing log written after a chord
                    // refresh.
                    long currentTimeMillis = System.currentTimeMillis();
                    // The reported tempo is written into the shared setting and cached under
                    // "key_device_setting" before the views change. An empty tempo is stored as it
                    // came, and the "0" fallback below affects only the label.
                    DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
                    deviceSetting.setBpm(deviceInfoEntity.tempo);
                    DeviceManager.getInstance().deviceSetting = deviceSetting;
                    CacheManager.getInstance().putObject("key_device_setting", deviceSetting);
                    String tempo = deviceInfoEntity.tempo;
                    // An empty or null tempo is shown as "0bpm".
                    if (TextUtils.isEmpty(tempo)) {
                        tempo = "0";
                    }
                    String bpmText = String.format("%sbpm", tempo);

                    MainActivity.this.mainBinding.tvBpm.setText(bpmText);

                    // Each key row lights the pads of one column
                    int[][] keys = deviceInfoEntity.key;
                    // Row index i drives pad (i + 1) of that row's group. With keys[0] =
                    // {0,1,0,0,0,0,0}, only ivPad23 becomes visible in the first group. Each row
                    // needs at least seven entries, or the indexing throws
                    // ArrayIndexOutOfBoundsException inside the observer.
                    int[] firstRow = keys[0];
                    int[] secondRow = keys[1];
                    int[] thirdRow = keys[2];
                    MainActivity.this.keyBinding.ivPad13.setVisibility(firstRow[0] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad23.setVisibility(firstRow[1] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad33.setVisibility(firstRow[2] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad43.setVisibility(firstRow[3] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad53.setVisibility(firstRow[4] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad63.setVisibility(firstRow[5] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad73.setVisibility(firstRow[6] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad12.setVisibility(secondRow[0] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad22.setVisibility(secondRow[1] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad32.setVisibility(secondRow[2] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad42.setVisibility(secondRow[3] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad52.setVisibility(secondRow[4] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad62.setVisibility(secondRow[5] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad72.setVisibility(secondRow[6] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad11.setVisibility(thirdRow[0] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad21.setVisibility(thirdRow[1] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad31.setVisibility(thirdRow[2] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad41.setVisibility(thirdRow[3] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad51.setVisibility(thirdRow[4] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad61.setVisibility(thirdRow[5] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPad71.setVisibility(thirdRow[6] == 1 ? View.VISIBLE : View.INVISIBLE);
                    // stringKeys needs at least six entries. Entry n drives ivStrings(n + 1).
                    int[] stringKeys = deviceInfoEntity.stringKeys;
                    MainActivity.this.keyBinding.ivStrings6.setVisibility(stringKeys[5] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivStrings5.setVisibility(stringKeys[4] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivStrings4.setVisibility(stringKeys[3] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivStrings3.setVisibility(stringKeys[2] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivStrings2.setVisibility(stringKeys[1] == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivStrings1.setVisibility(stringKeys[0] == 1 ? View.VISIBLE : View.INVISIBLE);
                    // The drum pad and function key show only on a value of exactly 1, as the pads
                    // and strings do.
                    MainActivity.this.keyBinding.ivDrumPad.setVisibility(deviceInfoEntity.keyHit == 1 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivKeyFunc.setVisibility(deviceInfoEntity.keyFunc == 1 ? View.VISIBLE : View.INVISIBLE);
                    // Picks use greater than zero rather than equal to one, so any positive status
                    // such as 2 shows the indicator and 0 or a negative value hides it.
                    MainActivity.this.keyBinding.ivPickA.setVisibility(deviceInfoEntity.pick0Status > 0 ? View.VISIBLE : View.INVISIBLE);
                    MainActivity.this.keyBinding.ivPickB.setVisibility(deviceInfoEntity.pick1Status > 0 ? View.VISIBLE : View.INVISIBLE);
                    // A level or type of "-1" is only logged. Processing goes on, and "-1" parses
                    // to -1 for the chord lookup below.
                    if (TextUtils.equals(deviceInfoEntity.playing_level, "-1") || TextUtils.equals(deviceInfoEntity.playing_type, "-1")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("onChanged() called with: entity.playing_level = [");
                        sb.append(deviceInfoEntity.playing_level);
                        sb.append("] entity.playing_type=");
                        sb.append(deviceInfoEntity.playing_type);
                        Log.d("TAG+++", sb.toString());
                    }

                    // 和弦
                    String typeNo = ChordHelper.getChordSuffix(deviceInfoEntity.playing_type);
                    DeviceSettingEntity setting = DeviceManager.getInstance().getDeviceSetting();
                    // A level that is null or not numeric makes parseInt throw
                    // NumberFormatException inside the observer, so the chord views are not
                    // updated.
                    int levelNo = Integer.parseInt(deviceInfoEntity.playing_level);
                    // The key offset comes from the stored setting's key string. Without a setting
                    // it is 0, and a non-numeric key also throws here.
                    int keyIndex = setting != null ? Integer.parseInt(setting.getKey()) : 0;
                    // The chord slot is chosen by ChordHelper from the whole entity. Slots 0 to 6
                    // select one of the seven label and marker pairs below.
                    int chord = ChordHelper.getMaxKeyIndex(deviceInfoEntity);
                    String chordName = ChordHelper.getChordNameByOffset(levelNo, chord, keyIndex);
                    StringBuilder tempChord = new StringBuilder();
                    tempChord.append(chord);
                    tempChord.append(chordName);
                    tempChord.append(typeNo);

                    // Only refresh the chord views when the chord changed
                    if (!tempChord.toString().equals(MainActivity.this.lastChordKey)) {
                        Log.d("TAG+++", "onChanged() called with: chord = [" + chord + "]");

                        // The new key is stored before the views change, so a repeat of the same
                        // index, name and suffix in the next report is skipped entirely.
                        MainActivity.this.lastChordKey = tempChord.toString();

                        // Each slot 0 to 6 makes one text label and its marker visible, sets the
                        // text to name plus suffix, and hides the other twelve views. For example,
                        // slot 3 shows tvBbmaj and vBbmaj with the shifted name, and hides the F,
                        // G, A, C, D and E pairs.
                        if (chord == 0) {
                            MainActivity.this.chordBinding.tvFmaj.setVisibility(View.VISIBLE);
                            MainActivity.this.chordBinding.vFmaj.setVisibility(View.VISIBLE);

                            MainActivity.this.chordBinding.tvFmaj.setText(String.format("%s%s", chordName, typeNo));
                            MainActivity.this.chordBinding.tvGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvEdim.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vEdim.setVisibility(View.INVISIBLE);

                        } else if (1 == chord) {
                            MainActivity.this.chordBinding.tvGmin.setVisibility(View.VISIBLE);
                            MainActivity.this.chordBinding.vGmin.setVisibility(View.VISIBLE);

                            MainActivity.this.chordBinding.tvGmin.setText(String.format("%s%s", chordName, typeNo));
                            MainActivity.this.chordBinding.tvFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvEdim.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vEdim.setVisibility(View.INVISIBLE);

                        } else if (2 == chord) {
                            MainActivity.this.chordBinding.tvAmin.setVisibility(View.VISIBLE);
                            MainActivity.this.chordBinding.vAmin.setVisibility(View.VISIBLE);

                            MainActivity.this.chordBinding.tvAmin.setText(String.format("%s%s", chordName, typeNo));
                            MainActivity.this.chordBinding.tvGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvEdim.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vEdim.setVisibility(View.INVISIBLE);

                        } else if (3 == chord) {
                            MainActivity.this.chordBinding.tvBbmaj.setVisibility(View.VISIBLE);
                            MainActivity.this.chordBinding.vBbmaj.setVisibility(View.VISIBLE);

                            MainActivity.this.chordBinding.tvBbmaj.setText(String.format("%s%s", chordName, typeNo));
                            MainActivity.this.chordBinding.tvGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvEdim.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vEdim.setVisibility(View.INVISIBLE);

                        } else if (4 == chord) {
                            MainActivity.this.chordBinding.tvCmaj.setVisibility(View.VISIBLE);
                            MainActivity.this.chordBinding.vCmaj.setVisibility(View.VISIBLE);

                            MainActivity.this.chordBinding.tvCmaj.setText(String.format("%s%s", chordName, typeNo));
                            MainActivity.this.chordBinding.tvGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvEdim.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vEdim.setVisibility(View.INVISIBLE);

                        } else if (5 == chord) {
                            MainActivity.this.chordBinding.tvDmin.setVisibility(View.VISIBLE);
                            MainActivity.this.chordBinding.vDmin.setVisibility(View.VISIBLE);

                            MainActivity.this.chordBinding.tvDmin.setText(String.format("%s%s", chordName, typeNo));
                            MainActivity.this.chordBinding.tvGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvEdim.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vEdim.setVisibility(View.INVISIBLE);

                        } else if (6 == chord) {
                            MainActivity.this.chordBinding.tvEdim.setVisibility(View.VISIBLE);
                            MainActivity.this.chordBinding.vEdim.setVisibility(View.VISIBLE);

                            MainActivity.this.chordBinding.tvEdim.setText(String.format("%s%s", chordName, typeNo));
                            MainActivity.this.chordBinding.tvGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vFmaj.setVisibility(View.INVISIBLE);

                        } else {
                            MainActivity.this.chordBinding.tvFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vFmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.tvEdim.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vGmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vAmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vBbmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vCmaj.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vDmin.setVisibility(View.INVISIBLE);
                            MainActivity.this.chordBinding.vEdim.setVisibility(View.INVISIBLE);
                        }

                        // Logs the milliseconds since the report arrived. It is written only when
                        // the chord views were refreshed.
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("UI耗时：");
                        sb2.append(System.currentTimeMillis() - currentTimeMillis);
                        Log.w("TAG---", sb2.toString());
                    }
                }
            }
        });
        LiveEventBus.get(ChordPlayEntity.class).observeForever(chordPlayObserver = new Observer<ChordPlayEntity>() {
            @Override
            public void onChanged(ChordPlayEntity chordPlayEntity) {
                // Null entities are dropped. The level, type and tempo strings go to setChord
                // unchanged, and the chord slot there comes from DeviceManager's pending device
                // info, not from this entity.
                if (chordPlayEntity != null) {
                    MainActivity.this.
                            setChord(chordPlayEntity.level, chordPlayEntity.type, chordPlayEntity.chord_tempo);
                }
            }
        });
        LiveEventBus.get("event_current_key", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String key) {
                // The key string is cached under "key_device_level" and also written into the
                // shared setting, which is cached under "key_device_setting". setChord and the
                // device info observer later read the same key as their offset.
                CacheManager.getInstance().putValue("key_device_level", key);
                DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
                deviceSetting.setKey(key);
                DeviceManager.getInstance().deviceSetting = deviceSetting;
                CacheManager.getInstance().putObject("key_device_setting", deviceSetting);
                // Only the colour and text change here. vKeyLine keeps its visibility, so after
                // resetLabels has hidden it the line stays hidden until applySettings shows it
                // again.
                MainActivity.this.mainBinding.vKeyLine.setBackgroundColor(ChordHelper.getChordColor(ChordHelper.getNoteName(key)));
                MainActivity.this.mainBinding.tvFKey.setText(String.format(AppContext.getString(R.string.f_key), ChordHelper.getNoteName(key)));
            }
        });
        LiveEventBus.get("event_key_current_mode", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String mode) {
                // Mode "0" shows the basic label. Any other value, including null, since
                // TextUtils.equals accepts null, shows the custom label.
                MainActivity.this.mainBinding.tvCustom.setText(AppContext.getString(TextUtils.equals(mode, "0") ? R.string.basic : R.string.custom));
                // The mode goes into the setting's cache field in memory only. Unlike the key and
                // tempo observers, nothing is written to CacheManager here.
                DeviceManager.getInstance().getDeviceSetting().setKboard_mode_cache(mode);
            }
        });
        LiveEventBus.get("event_tempo", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String tempo) {
                // The tempo is stored and cached before the label updates. Unlike the device info
                // path, there is no fallback for an empty value here, so "" is shown as "bpm".
                DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
                deviceSetting.setBpm(tempo);
                DeviceManager.getInstance().deviceSetting = deviceSetting;
                CacheManager.getInstance().putObject("key_device_setting", deviceSetting);
                MainActivity.this.mainBinding.tvBpm.setText(String.format("%sbpm", tempo));
            }
        });
        LiveEventBus.get(PickStyleEntity.class).observe(this, new Observer<PickStyleEntity>() {
            @Override
            public void onChanged(PickStyleEntity pickStyleEntity) {
                String styleKey;
                String name;
                boolean mapEmpty = false;
                LinkedTreeMap<String, PickStyleVo> pickMap = MainActivity.this.pickStyleMap;
                // With no pick map loaded, or an empty one, the event is ignored completely:
                // neither label nor setting changes.
                if (pickMap == null || pickMap.size() == 0) {
                    mapEmpty = true;
                }
                if (!mapEmpty) {
                    // Any locale language other than "zh" uses the English name from the style
                    // entry.
                    boolean useEnglish = !"zh".equals(MainActivity.this.getResources().getConfiguration().locale.getLanguage());
                    // A one-character pick type is padded with a "0" to build the map key. For
                    // example, style "3" with type "5" gives "305", while type "12" gives "312"
                    // with no padding.
                    if (pickStyleEntity.pick_type.length() == 1) {
                        styleKey = String.format("%s0%s", pickStyleEntity.style, pickStyleEntity.pick_type);
                    } else {
                        styleKey = String.format("%s%s", pickStyleEntity.style, pickStyleEntity.pick_type);
                    }
                    // An unknown key leaves both the label and the setting unchanged, so the map
                    // decides which pick events are accepted.
                    if (!TextUtils.isEmpty(styleKey) && MainActivity.this.pickStyleMap.containsKey(styleKey)) {
                        if (useEnglish) {
                            name = MainActivity.this.pickStyleMap.get(styleKey).getName_en();
                        } else {
                            name = MainActivity.this.pickStyleMap.get(styleKey).getName();
                        }
                        DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
                        // Pick id "0" updates the first pick's label and its type, style and star
                        // fields. Any other id, including null, updates the second pick's label
                        // and fields.
                        if (TextUtils.equals("0", pickStyleEntity.pick_id)) {
                            MainActivity.this.mainBinding.tvRock.setText(name);
                            deviceSetting.setPick0_type(pickStyleEntity.pick_type);
                            deviceSetting.setPick0_style(pickStyleEntity.style);
                            deviceSetting.setPick0_star(pickStyleEntity.star);
                        } else {
                            deviceSetting.setPick1_type(pickStyleEntity.pick_type);
                            deviceSetting.setPick1_style(pickStyleEntity.style);
                            deviceSetting.setPick1_star(pickStyleEntity.star);
                            MainActivity.this.mainBinding.tvRb.setText(name);
                        }
                        // This observer stores the setting through setDeviceSetting, whereas the
                        // other observers assign the field directly and call putObject.
                        DeviceManager.getInstance().setDeviceSetting(deviceSetting);
                    }
                }
            }
        });
        LiveEventBus.get("event_drum_code", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String drumCode) {
                // An empty code or one missing from the drum map (or no map) leaves both labels
                // unchanged, but the code is still written into the setting below.
                boolean useEnglish = !"zh".equals(MainActivity.this.getResources().getConfiguration().locale.getLanguage());
                boolean hasFirst = !TextUtils.isEmpty(drumCode) && MainActivity.this.drumStyleMap != null && MainActivity.this.drumStyleMap.get(drumCode) != null;
                boolean hasSecond = !TextUtils.isEmpty(drumCode) && MainActivity.this.drumStyleMap != null && MainActivity.this.drumStyleMap.get(drumCode) != null;
                // Both drum labels receive the same style name, looked up from the one incoming
                // code.
                if (hasFirst) {
                    MainActivity.this.mainBinding.tvJazz.setText(useEnglish ? MainActivity.this.drumStyleMap.get(drumCode).getName_en() : MainActivity.this.drumStyleMap.get(drumCode).getName());
                }
                if (hasSecond) {
                    TextView textView = MainActivity.this.mainBinding.tvBritpop;
                    PickStyleVo node = MainActivity.this.drumStyleMap.get(drumCode);
                    textView.setText(useEnglish ? node.getName_en() : node.getName());
                }
                DeviceSettingEntity deviceSetting = DeviceManager.getInstance().getDeviceSetting();
                // The single code is written into both drum code slots and the setting is cached,
                // even when no label changed above.
                deviceSetting.setDrum_code1(drumCode);
                deviceSetting.setDrum_code0(drumCode);
                DeviceManager.getInstance().deviceSetting = deviceSetting;
                CacheManager.getInstance().putObject("key_device_setting", deviceSetting);
            }
        });
        LiveEventBus.get(DeviceSettingEntity.class).observeForever(deviceSettingObserver = new Observer<DeviceSettingEntity>() {
            @Override
            public void onChanged(DeviceSettingEntity deviceSettingEntity) {
                // Settings pushed on the bus are handled exactly like the initial settings in
                // initView, and a null entity is ignored inside applySettings.
                MainActivity.this.applySettings(deviceSettingEntity);
            }
        });
    }

    @Override
    public void onDeviceDisconnected(String mac) {
        // On disconnect the labels go back to the "na" text, the key line is hidden, and every
        // pad, string, drum pad, function key, pick, chord label and chord marker view is hidden.
        // These are the same views the device info observer can show.
        resetLabels();
        MainActivity.this.keyBinding.ivPad13.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad23.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad33.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad43.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad53.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad63.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad73.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad12.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad22.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad32.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad42.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad52.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad62.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad72.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad11.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad21.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad31.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad41.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad51.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad61.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPad71.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivStrings6.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivStrings5.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivStrings4.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivStrings3.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivStrings2.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivStrings1.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivDrumPad.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivKeyFunc.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPickA.setVisibility(View.INVISIBLE);
        MainActivity.this.keyBinding.ivPickB.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.tvFmaj.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.vFmaj.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.tvGmin.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.tvAmin.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.tvBbmaj.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.tvCmaj.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.tvDmin.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.tvEdim.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.vGmin.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.vAmin.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.vBbmaj.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.vCmaj.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.vDmin.setVisibility(View.INVISIBLE);
        MainActivity.this.chordBinding.vEdim.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public final void showHomeGuide() {
        // The flag defaults to true, so the guide shows on first run. onCompleted writes false,
        // and later calls return here before touching the guide page.
        if (!CacheManager.getInstance().getBoolean("home_page_guide", true)) {
            return;
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        // A "zh" locale language picks the Chinese guide images and any other language picks the
        // English ones. Each set has eight pages, shown in the order added.
        if ("zh".equals(getResources().getConfiguration().locale.getLanguage())) {
            arrayList.add(R.mipmap.img_guide_home_1_zh);
            arrayList.add(R.mipmap.img_guide_home_2_zh);
            arrayList.add(R.mipmap.img_guide_home_3_zh);
            arrayList.add(R.mipmap.img_guide_home_4_zh);
            arrayList.add(R.mipmap.img_guide_home_5_zh);
            arrayList.add(R.mipmap.img_guide_home_6_zh);
            arrayList.add(R.mipmap.img_guide_home_7_zh);
            arrayList.add(R.mipmap.img_guide_home_8_zh);
        } else {
            arrayList.add(R.mipmap.img_guide_home_1_en);
            arrayList.add(R.mipmap.img_guide_home_2_en);
            arrayList.add(R.mipmap.img_guide_home_3_en);
            arrayList.add(R.mipmap.img_guide_home_4_en);
            arrayList.add(R.mipmap.img_guide_home_5_en);
            arrayList.add(R.mipmap.img_guide_home_6_en);
            arrayList.add(R.mipmap.img_guide_home_7_en);
            arrayList.add(R.mipmap.img_guide_home_8_en);
        }
        // Completing the guide hides the page and clears the flag. Until it completes, the guide
        // stays visible over the home content.
        this.binding.guidePage.setOnCompletedListener(new HomeGuidePage.OnCompletedListener() {
            @Override
            public void onCompleted() {
                MainActivity.this.binding.guidePage.setVisibility(View.GONE);
                CacheManager.getInstance().putValue("home_page_guide", Boolean.FALSE);
            }
        });
        this.binding.guidePage.setData(arrayList);
        this.binding.guidePage.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        super.initView();
        // initView runs the guide check before the handler, maps and bindings are set up, and the
        // rest of the activity depends on the objects created below.
        this.binding.ivGoLive.setImageResource(R.drawable.selector_bg_go_live);
        showHomeGuide();
        // setChord and onDestroy use this handler, so neither may run before initView.
        this.chordHideHandler = new ChordHideHandler(this);
        // Both maps are read with the type from PickStyleListMapType. applySettings reloads a map
        // that is still null, using PickStyleMapType for picks or DrumCodeMapType for drums.
        Type styleMapType = new PickStyleListMapType(this).getType();
        this.pickStyleMap = CacheManager.getInstance().getObject("pick_style_map", styleMapType);
        this.drumStyleMap = CacheManager.getInstance().getObject("drum_style_map", styleMapType);
        // Seeds the stored key level with "0" only when the cache has no value yet, so an earlier
        // choice survives.
        CacheManager.getInstance().putIfAbsent("key_device_level", "0");
        // The layout's chord list is bound to viewModel.chords, which setChord replaces with each
        // new ChordEntity.
        this.binding.setChordList(this.viewModel.chords);
        // The attached status view shows only its menu button, which opens the drawer through
        // DrawerOpenClickListener.
        this.binding.statusView.attach(this);
        this.binding.statusView.leftView.setVisibility(View.GONE);
        this.binding.statusView.centerView.setVisibility(View.GONE);
        this.binding.statusView.rightView.setVisibility(View.GONE);
        this.binding.statusView.menuView.setVisibility(View.VISIBLE);
        this.binding.statusView.menuView.setOnClickListener(new DrawerOpenClickListener(this));
        this.binding.openPage.rootLayout.setVisibility(View.GONE);
        this.binding.openPage.ivWelcome.setVisibility(View.GONE);
        // requireNonNull throws NullPointerException here if DeviceManager has no BLE client,
        // before any Bluetooth call is made.
        Objects.requireNonNull(DeviceManager.getBleClient());
        // Bluetooth is switched on only when BLE is supported and an adapter exists. The boolean
        // result of enable is ignored.
        if (BluetoothUtils.isBleSupported()) {
            Objects.requireNonNull(DeviceManager.getBleClient());
            BluetoothAdapter bluetoothAdapter = BluetoothUtils.getBluetoothAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.enable();
            }
        }

        // Chord views
        View chordRoot = this.binding.homeContent;
        // Each lookup below follows one rule: a missing id throws NullPointerException with
        // "Missing required view with ID: " followed by the full name from getResourceName, in
        // package:id/name form. The layout under homeContent must therefore contain each of these
        // ids.
        TextView tvAmin = (TextView) ViewBindings.findChildViewById(chordRoot, R.id.tv_amin);
        if (tvAmin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.tv_amin)));
        }
        TextView tvBbmaj = (TextView) ViewBindings.findChildViewById(chordRoot, R.id.tv_bbmaj);
        if (tvBbmaj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.tv_bbmaj)));
        }
        TextView tvCmaj = (TextView) ViewBindings.findChildViewById(chordRoot, R.id.tv_cmaj);
        if (tvCmaj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.tv_cmaj)));
        }
        TextView tvDmin = (TextView) ViewBindings.findChildViewById(chordRoot, R.id.tv_dmin);
        if (tvDmin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.tv_dmin)));
        }
        TextView tvEdim = (TextView) ViewBindings.findChildViewById(chordRoot, R.id.tv_edim);
        if (tvEdim == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.tv_edim)));
        }
        TextView tvFmaj = (TextView) ViewBindings.findChildViewById(chordRoot, R.id.tv_fmaj);
        if (tvFmaj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.tv_fmaj)));
        }
        TextView tvGmin = (TextView) ViewBindings.findChildViewById(chordRoot, R.id.tv_gmin);
        if (tvGmin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.tv_gmin)));
        }
        ImageView vAmin = (ImageView) ViewBindings.findChildViewById(chordRoot, R.id.v_amin);
        if (vAmin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.v_amin)));
        }
        ImageView vBbmaj = (ImageView) ViewBindings.findChildViewById(chordRoot, R.id.v_bbmaj);
        if (vBbmaj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.v_bbmaj)));
        }
        View vChordV1 = ViewBindings.findChildViewById(chordRoot, R.id.v_chord_v_1);
        if (vChordV1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.v_chord_v_1)));
        }
        ImageView vCmaj = (ImageView) ViewBindings.findChildViewById(chordRoot, R.id.v_cmaj);
        if (vCmaj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.v_cmaj)));
        }
        ImageView vDmin = (ImageView) ViewBindings.findChildViewById(chordRoot, R.id.v_dmin);
        if (vDmin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.v_dmin)));
        }
        ImageView vEdim = (ImageView) ViewBindings.findChildViewById(chordRoot, R.id.v_edim);
        if (vEdim == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.v_edim)));
        }
        ImageView vFmaj = (ImageView) ViewBindings.findChildViewById(chordRoot, R.id.v_fmaj);
        if (vFmaj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.v_fmaj)));
        }
        ImageView vGmin = (ImageView) ViewBindings.findChildViewById(chordRoot, R.id.v_gmin);
        if (vGmin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(chordRoot.getResources().getResourceName(R.id.v_gmin)));
        }
        // The chord binding holds the seven chord labels, their seven markers and vChordV1, all
        // under homeContent.
        this.chordBinding = new ChordBinding(chordRoot, tvAmin, tvBbmaj, tvCmaj, tvDmin, tvEdim, tvFmaj, tvGmin,
                vAmin, vBbmaj, vChordV1, vCmaj, vDmin, vEdim, vFmaj, vGmin);

        // Key, pad, pick and string views
        View keyRoot = this.binding.homeContent;
        ImageView ivDrumPad = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_drum_pad);
        if (ivDrumPad == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_drum_pad)));
        }
        ImageView ivKeyDial = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_key_dial);
        if (ivKeyDial == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_key_dial)));
        }
        ImageView ivKeyFunc = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_key_func);
        if (ivKeyFunc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_key_func)));
        }
        ImageView ivPad11 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_1_1);
        if (ivPad11 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_1_1)));
        }
        ImageView ivPad12 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_1_2);
        if (ivPad12 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_1_2)));
        }
        ImageView ivPad13 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_1_3);
        if (ivPad13 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_1_3)));
        }
        ImageView ivPad21 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_2_1);
        if (ivPad21 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_2_1)));
        }
        ImageView ivPad22 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_2_2);
        if (ivPad22 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_2_2)));
        }
        ImageView ivPad23 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_2_3);
        if (ivPad23 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_2_3)));
        }
        ImageView ivPad31 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_3_1);
        if (ivPad31 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_3_1)));
        }
        ImageView ivPad32 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_3_2);
        if (ivPad32 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_3_2)));
        }
        ImageView ivPad33 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_3_3);
        if (ivPad33 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_3_3)));
        }
        ImageView ivPad41 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_4_1);
        if (ivPad41 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_4_1)));
        }
        ImageView ivPad42 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_4_2);
        if (ivPad42 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_4_2)));
        }
        ImageView ivPad43 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_4_3);
        if (ivPad43 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_4_3)));
        }
        ImageView ivPad51 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_5_1);
        if (ivPad51 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_5_1)));
        }
        ImageView ivPad52 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_5_2);
        if (ivPad52 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_5_2)));
        }
        ImageView ivPad53 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_5_3);
        if (ivPad53 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_5_3)));
        }
        ImageView ivPad61 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_6_1);
        if (ivPad61 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_6_1)));
        }
        ImageView ivPad62 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_6_2);
        if (ivPad62 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_6_2)));
        }
        ImageView ivPad63 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_6_3);
        if (ivPad63 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_6_3)));
        }
        ImageView ivPad71 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_7_1);
        if (ivPad71 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_7_1)));
        }
        ImageView ivPad72 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_7_2);
        if (ivPad72 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_7_2)));
        }
        ImageView ivPad73 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pad_7_3);
        if (ivPad73 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pad_7_3)));
        }
        ImageView ivPickA = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pick_a);
        if (ivPickA == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pick_a)));
        }
        ImageView ivPickB = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_pick_b);
        if (ivPickB == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_pick_b)));
        }
        ImageView ivStrings1 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_strings_1);
        if (ivStrings1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_strings_1)));
        }
        ImageView ivStrings2 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_strings_2);
        if (ivStrings2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_strings_2)));
        }
        ImageView ivStrings3 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_strings_3);
        if (ivStrings3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_strings_3)));
        }
        ImageView ivStrings4 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_strings_4);
        if (ivStrings4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_strings_4)));
        }
        ImageView ivStrings5 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_strings_5);
        if (ivStrings5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_strings_5)));
        }
        ImageView ivStrings6 = (ImageView) ViewBindings.findChildViewById(keyRoot, R.id.iv_strings_6);
        if (ivStrings6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(keyRoot.getResources().getResourceName(R.id.iv_strings_6)));
        }
        // The key binding holds the drum pad, key dial, function key, the 21 pad views, both picks
        // and the six string views.
        this.keyBinding = new KeyBinding(keyRoot, ivDrumPad, ivKeyDial, ivKeyFunc, ivPad11, ivPad12, ivPad13,
                ivPad21, ivPad22, ivPad23, ivPad31, ivPad32, ivPad33, ivPad41, ivPad42, ivPad43,
                ivPad51, ivPad52, ivPad53, ivPad61, ivPad62, ivPad63, ivPad71, ivPad72, ivPad73,
                ivPickA, ivPickB, ivStrings1, ivStrings2, ivStrings3, ivStrings4, ivStrings5, ivStrings6);
        // Each touch target gets its own code for MainTouchListener: 5 for the key dial here, and
        // 0 to 4 for the info labels below.
        ivKeyDial.setOnTouchListener(new MainTouchListener(this, 5));

        // Key, bpm, drum style and pick info views
        View infoRoot = this.binding.homeContent;
        View lBpmHit = ViewBindings.findChildViewById(infoRoot, R.id.l_bpm_hit);
        if (lBpmHit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.l_bpm_hit)));
        }
        View lDrumStyleWire = ViewBindings.findChildViewById(infoRoot, R.id.l_drum_style_wire);
        if (lDrumStyleWire == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.l_drum_style_wire)));
        }
        View lKeyHit = ViewBindings.findChildViewById(infoRoot, R.id.l_key_hit);
        if (lKeyHit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.l_key_hit)));
        }
        View lPadHit = ViewBindings.findChildViewById(infoRoot, R.id.l_pad_hit);
        if (lPadHit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.l_pad_hit)));
        }
        View lRockRb = ViewBindings.findChildViewById(infoRoot, R.id.l_rock_rb);
        if (lRockRb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.l_rock_rb)));
        }
        LinearLayout llJazzBritpop = (LinearLayout) ViewBindings.findChildViewById(infoRoot, R.id.ll_jazz_britpop);
        if (llJazzBritpop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.ll_jazz_britpop)));
        }
        LinearLayout llRockRb = (LinearLayout) ViewBindings.findChildViewById(infoRoot, R.id.ll_rock_rb);
        if (llRockRb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.ll_rock_rb)));
        }
        TextView tvBpm = (TextView) ViewBindings.findChildViewById(infoRoot, R.id.tv_bpm);
        if (tvBpm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.tv_bpm)));
        }
        TextView tvBritpop = (TextView) ViewBindings.findChildViewById(infoRoot, R.id.tv_britpop);
        if (tvBritpop == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.tv_britpop)));
        }
        TextView tvCustom = (TextView) ViewBindings.findChildViewById(infoRoot, R.id.tv_custom);
        if (tvCustom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.tv_custom)));
        }
        TextView tvFKey = (TextView) ViewBindings.findChildViewById(infoRoot, R.id.tv_f_key);
        if (tvFKey == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.tv_f_key)));
        }
        TextView tvJazz = (TextView) ViewBindings.findChildViewById(infoRoot, R.id.tv_jazz);
        if (tvJazz == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.tv_jazz)));
        }
        TextView tvRb = (TextView) ViewBindings.findChildViewById(infoRoot, R.id.tv_rb);
        if (tvRb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.tv_rb)));
        }
        TextView tvRock = (TextView) ViewBindings.findChildViewById(infoRoot, R.id.tv_rock);
        if (tvRock == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.tv_rock)));
        }
        View vGuideLineDrumPadHCenter = ViewBindings.findChildViewById(infoRoot, R.id.v_guide_line_drum_pad_h_center);
        if (vGuideLineDrumPadHCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.v_guide_line_drum_pad_h_center)));
        }
        View vGuideLineGuitarVCenter = ViewBindings.findChildViewById(infoRoot, R.id.v_guide_line_guitar_v_center);
        if (vGuideLineGuitarVCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.v_guide_line_guitar_v_center)));
        }
        View vGuideLinePickabHCenter = ViewBindings.findChildViewById(infoRoot, R.id.v_guide_line_pickab_h_center);
        if (vGuideLinePickabHCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.v_guide_line_pickab_h_center)));
        }
        View vGuideLineTunerVCenter = ViewBindings.findChildViewById(infoRoot, R.id.v_guide_line_tuner_v_center);
        if (vGuideLineTunerVCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.v_guide_line_tuner_v_center)));
        }
        View vKeyLine = ViewBindings.findChildViewById(infoRoot, R.id.v_key_line);
        if (vKeyLine == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(infoRoot.getResources().getResourceName(R.id.v_key_line)));
        }
        // The main info binding groups the key, mode, bpm, drum and pick labels with their hit
        // areas, guide lines and key line, all under homeContent.
        this.mainBinding = new MainInfoBinding(infoRoot, lBpmHit, lDrumStyleWire, lKeyHit, lPadHit, lRockRb,
                llJazzBritpop, llRockRb, tvBpm, tvBritpop, tvCustom, tvFKey, tvJazz, tvRb, tvRock,
                vGuideLineDrumPadHCenter, vGuideLineGuitarVCenter, vGuideLinePickabHCenter, vGuideLineTunerVCenter,
                vKeyLine);
        tvFKey.setOnTouchListener(new MainTouchListener(this, 0));
        this.mainBinding.tvCustom.setOnTouchListener(new MainTouchListener(this, 1));
        this.mainBinding.tvBpm.setOnTouchListener(new MainTouchListener(this, 2));
        this.mainBinding.llJazzBritpop.setOnTouchListener(new MainTouchListener(this, 3));
        this.mainBinding.llRockRb.setOnTouchListener(new MainTouchListener(this, 4));
        // The go-live image uses RotateClickListener, and the drawer menu list gets a vertical
        // LinearLayoutManager and a DrawerMenuAdapter.
        this.binding.ivGoLive.setOnClickListener(new RotateClickListener(this));
        this.binding.menuList.setLayoutManager(new LinearLayoutManager(this));
        DrawerMenuAdapter drawerMenuAdapter = new DrawerMenuAdapter(this);
        this.binding.menuList.setAdapter(drawerMenuAdapter);
        // Menu item callbacks are handled by MainActivityListener, which holds this activity.
        drawerMenuAdapter.callback = new MainActivityListener(this);
        // The labels are reset first, so any label that applySettings cannot fill from the style
        // maps keeps the "na" text.
        resetLabels();
        // An already connected device has its current settings applied at once. Otherwise a saved
        // MAC triggers a connect with 3000 ms connect and service-discovery timeouts, and an empty
        // saved MAC starts no connection.
        if (DeviceManager.getInstance().connectedMac != null) {
            applySettings(DeviceManager.getInstance().getDeviceSetting());
        } else {
            String savedMac = DeviceManager.getSavedMac();
            if (!TextUtils.isEmpty(savedMac)) {
                DeviceManager deviceManager = DeviceManager.getInstance();
                BleConnectOptions.Builder builder = new BleConnectOptions.Builder();
                builder.setConnectTimeout(3000);
                builder.setServiceDiscoverTimeout(3000);
                BleConnectOptions options = builder.build();
                // AutoConnectCallback receives the DeviceManager instance and handles the result
                // of this connect attempt.
                DeviceManager.getInstance().connect(savedMac, options, new AutoConnectCallback(deviceManager));
            }
        }
        //Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Puts every info label back to the "na" string and hides the key line. Both initView and
     * onDeviceDisconnected call it, and applySettings makes the key line visible again.
     */
    public final void resetLabels() {
        this.mainBinding.vKeyLine.setVisibility(View.INVISIBLE);
        this.mainBinding.tvFKey.setText(AppContext.getString(R.string.na));
        this.mainBinding.tvCustom.setText(AppContext.getString(R.string.na));
        this.mainBinding.tvBpm.setText(AppContext.getString(R.string.na));
        this.mainBinding.tvJazz.setText(AppContext.getString(R.string.na));
        this.mainBinding.tvBritpop.setText(AppContext.getString(R.string.na));
        this.mainBinding.tvRock.setText(AppContext.getString(R.string.na));
        this.mainBinding.tvRb.setText(AppContext.getString(R.string.na));
    }

    public final void applySettings(DeviceSettingEntity deviceSettingEntity) {
        // A null setting changes nothing, and the labels keep whatever text they had.
        if (deviceSettingEntity != null) {
            // A map still missing from initView is loaded again from the cache. If the cache has
            // no entry, the map stays null and the matching labels are skipped below.
            if (this.pickStyleMap == null) {
                this.pickStyleMap = CacheManager.getInstance().getObject("pick_style_map", new PickStyleMapType(this).getType());
            }
            LinkedTreeMap<String, PickStyleVo> pickMap = this.pickStyleMap;
            if (this.drumStyleMap == null) {
                this.drumStyleMap = CacheManager.getInstance().getObject("drum_style_map", new DrumCodeMapType(this).getType());
            }
            LinkedTreeMap<String, PickStyleVo> drumMap = this.drumStyleMap;
            String bpm;
            boolean pickMapEmpty = true;
            // Any locale language other than "zh" selects the English names, as in the bus
            // observers.
            boolean useEnglish = !"zh".equals(getResources().getConfiguration().locale.getLanguage());
            // The key line is shown, coloured for the note name of the stored key, and the key
            // label is formatted from the same note name.
            this.mainBinding.vKeyLine.setVisibility(View.VISIBLE);
            this.mainBinding.vKeyLine.setBackgroundColor(ChordHelper.getChordColor(ChordHelper.getNoteName(deviceSettingEntity.getKey())));
            this.mainBinding.tvFKey.setText(String.format(AppContext.getString(R.string.f_key), ChordHelper.getNoteName(deviceSettingEntity.getKey())));
            // Keyboard mode "0" shows the basic label. Anything else, including null, shows the
            // custom label.
            this.mainBinding.tvCustom.setText(AppContext.getString(TextUtils.equals(deviceSettingEntity.getKboard_mode(), "0") ? R.string.basic : R.string.custom));
            TextView textView = this.mainBinding.tvBpm;
            // A null or empty bpm is shown as "0bpm". For example, "96" shows "96bpm".
            if (!TextUtils.isEmpty(deviceSettingEntity.getBpm())) {
                bpm = deviceSettingEntity.getBpm();
            } else {
                bpm = "0";
            }
            textView.setText(String.format("%sbpm", bpm));
            // Without a "drum_style_map" cache entry the drum labels keep their text.
            if (!TextUtils.isEmpty(deviceSettingEntity.getDrum_code0()) && drumMap != null && drumMap.containsKey(deviceSettingEntity.getDrum_code0())) {
                this.mainBinding.tvJazz.setText(useEnglish ? drumMap.get(deviceSettingEntity.getDrum_code0()).getName_en() : drumMap.get(deviceSettingEntity.getDrum_code0()).getName());
            }
            if (!TextUtils.isEmpty(deviceSettingEntity.getDrum_code1()) && drumMap != null && drumMap.containsKey(deviceSettingEntity.getDrum_code1())) {
                this.mainBinding.tvBritpop.setText(useEnglish ? drumMap.get(deviceSettingEntity.getDrum_code1()).getName_en() : drumMap.get(deviceSettingEntity.getDrum_code1()).getName());
            }
            // The pick labels are updated only when the pick map has entries. With an empty or
            // missing map, both pick labels keep their text.
            if (pickMap != null && pickMap.size() != 0) {
                pickMapEmpty = false;
            }
            if (!pickMapEmpty) {
                String pick0Key;
                // The pick key is built the same way as in the pick observer: style "2" with type
                // "7" gives "207", and a two-character type is appended unpadded. A key missing
                // from the map leaves that label unchanged.
                if (deviceSettingEntity.getPick0_type().length() == 1) {
                    pick0Key = String.format("%s0%s", deviceSettingEntity.getPick0_style(), deviceSettingEntity.getPick0_type());
                } else {
                    pick0Key = String.format("%s%s", deviceSettingEntity.getPick0_style(), deviceSettingEntity.getPick0_type());
                }
                if (!TextUtils.isEmpty(pick0Key) && pickMap.containsKey(pick0Key)) {
                    this.mainBinding.tvRock.setText(useEnglish ? pickMap.get(pick0Key).getName_en() : pickMap.get(pick0Key).getName());
                }
                String pick1Key;
                if (deviceSettingEntity.getPick1_type().length() == 1) {
                    pick1Key = String.format("%s0%s", deviceSettingEntity.getPick1_style(), deviceSettingEntity.getPick1_type());
                } else {
                    pick1Key = String.format("%s%s", deviceSettingEntity.getPick1_style(), deviceSettingEntity.getPick1_type());
                }
                if (!TextUtils.isEmpty(pick1Key) && pickMap.containsKey(pick1Key)) {
                    this.mainBinding.tvRb.setText(useEnglish ? pickMap.get(pick1Key).getName_en() : pickMap.get(pick1Key).getName());
                }
            }
        }
    }

    /**
     * Shows the chord overlay for one chord-play event. It sets the chord text, colour and
     * background on the view model, restarts the pie sweep, and schedules the hide. The chord slot
     * comes from DeviceManager's pending device info, and level, key and tempo must be numeric
     * strings.
     */
    private void setChord(String play_level, String play_type, String chord_tempo) {
        Log.d("TAG---", "setChord() called with: play_level = [" + play_level + "], play_type = [" + play_type + "], tempo = [" + chord_tempo + "]");

        // A null or non-numeric level throws NumberFormatException, so no overlay is shown for
        // that event.
        int levelNo = Integer.parseInt(play_level);

        DeviceSettingEntity setting = DeviceManager.getInstance().getDeviceSetting();
        // The key offset is read from the current setting, or taken as 0 when there is none, just
        // as the device info observer does.
        int keyIndex = setting != null ? Integer.parseInt(setting.getKey()) : 0;

        int chordIdx = ChordHelper.getMaxKeyIndex(DeviceManager.getInstance().pendingDeviceInfo);
        // Two names are built from the same slot. chord is the name without the key offset and
        // drives the colour and the background lookup. shownChord includes the key offset and is
        // the text shown.
        String chord = ChordHelper.getChordName("" + levelNo, chordIdx);
        String shownChord = ChordHelper.getChordNameByOffset(levelNo, chordIdx, keyIndex);
        String suffix = ChordHelper.getChordSuffix(play_type);
        // Duration of one chord in seconds, relative to 120 bpm
        float beatSeconds = 120.0f / Float.valueOf(chord_tempo);

        // The colour is derived from the name without the key offset, so transposing the key
        // changes the displayed text but not the colour.
        int color = ChordHelper.getChordColor(chord);

        // The displayed text is the key-shifted name plus the type suffix.
        ChordEntity chordItem = new ChordEntity();
        chordItem.chordText = shownChord + suffix;
        chordItem.chordColor = color;
        // A chord found by name with index 0 to 6 gets the matching background image. If no chord
        // is found, or the index is outside that range, the background is null.
        ChordInfo tempChord = ChordHelper.findChord(chord);
        Drawable chordBg = null;
        if (null != tempChord) {
            int i = tempChord.index;
            if (i == 0) {
                chordBg = AppContext.getDrawable(R.mipmap.bg_fmaj);
            } else if (i == 1) {
                chordBg = AppContext.getDrawable(R.mipmap.bg_gmin);
            } else if (i == 2) {
                chordBg = AppContext.getDrawable(R.mipmap.bg_amin);
            } else if (i == 3) {
                chordBg = AppContext.getDrawable(R.mipmap.bg_bbmaj);
            } else if (i == 4) {
                chordBg = AppContext.getDrawable(R.mipmap.bg_cmaj);
            } else if (i == 5) {
                chordBg = AppContext.getDrawable(R.mipmap.bg_dmin);
            } else if (i == 6) {
                chordBg = AppContext.getDrawable(R.mipmap.bg_edim);
            }
        }
        chordItem.chordBg = chordBg;
        // Replacing the observable entity updates the chord list bound in initView. The nav
        // container is then shown for the duration of this chord.
        this.viewModel.chords.set(chordItem);
        this.binding.navContainer.setVisibility(View.VISIBLE);
        // Any hide still pending from the previous chord is removed, so the previous chord's hide
        // does not cut this one short.
        this.chordHideHandler.removeMessages(1);

        int mainColor = ChordHelper.getChordColor(chord);
        PieView pieView = this.binding.pieView;
        pieView.setColor(mainColor);
        // The duration in ms is 120 / tempo × 1000. Tempo "120" gives 1000 ms, "60" gives 2000 ms
        // and "240" gives 500 ms. Tempo "0" makes the division Infinity, which the cast turns into
        // Long.MAX_VALUE.
        long next = (long) (beatSeconds * 1000.0f);
        ValueAnimator valueAnimator = pieView.animator;
        // A sweep still running is ended before a new animator replaces it, so only one animator
        // drives the pie at a time.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            pieView.animator.end();
        }
        // The pie sweeps from 0 to 360 degrees at a constant rate over the chord duration, and
        // PieUpdateListener passes each value to the view.
        pieView.animator = ValueAnimator.ofFloat(0.0f, 360.0f);
        pieView.animator.setInterpolator(new LinearInterpolator());
        pieView.animator.setDuration(next);
        pieView.animator.addUpdateListener(new PieUpdateListener(pieView));
        pieView.animator.start();
        // The hide message uses the same delay as the sweep, so the overlay disappears when the
        // circle completes.
        this.chordHideHandler.sendEmptyMessageDelayed(1, next);
    }

    /**
     * Shows the key selector popup next to the key dial, then wires the selection and dismiss
     * listeners. Choosing a key sends it to the device and stores it, and dismissing resets the
     * dial and key label.
     */
    public final void showKeyDialPopup() {
        // The popup and its anchor are created once, on the first call, and reused afterwards.
        if (this.keyDialPopup == null) {
            this.keyDialView = this.binding.homeContent.findViewById(R.id.iv_key_dial);
            this.keyDialPopup = new ChordPopup(this, this.keyDialView, R.style.anim_top_to_bottom);
        }
        // getHeight returns 0 if the dial has not been laid out yet, and the vertical offset then
        // depends only on the wheel height.
        int anchorHeight = this.keyDialView.getHeight();
        int contentWidth = this.keyDialPopup.contentWidth;
        // The wheel area is three rows of 35 dp. At density 3.0 that is 105 px per row, or 315 px.
        int wheelHeight = DensityUtils.dpToPx(this, 35.0f) * 3;
        ChordSelectorPopup selectorPopup = this.keyDialPopup;
        // The negative content width moves the popup its own width to the left of the dial's left
        // edge.
        int xOffset = -contentWidth;
        // The vertical offset is minus half of the anchor height plus the wheel height, truncated
        // toward zero. With an anchor of 150 px and a wheel of 315 px: -(465 / 2.0) = -232.5,
        // which becomes -232.
        int yOffset = (int) (-(anchorHeight + wheelHeight) / 2.0f);
        PopupWindow popupWindow = selectorPopup.popupWindow;
        // A popup that is already showing is not shown again, but the listeners below are still
        // replaced on every call.
        if (!(popupWindow != null && popupWindow.isShowing())) {
            View anchor = selectorPopup.anchorView;
            if (anchor != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 24 the popup drops down under the anchor with zero offsets, so xOffset
                // and yOffset take effect only on API 24 and later.
                if (sdkInt < Build.VERSION_CODES.N) {
                    selectorPopup.popupWindow.showAsDropDown(anchor, 0, 0);
                } else {
                    int screenHeight = ScreenUtils.getScreenHeight();
                    int[] location = new int[2];
                    selectorPopup.anchorView.getLocationOnScreen(location);
                    // On API 25 the popup height is limited to the space below the anchor
                    if (sdkInt == Build.VERSION_CODES.N_MR1) {
                        int popupHeight = selectorPopup.popupWindow.getHeight();
                        // A match-parent height, or one at least as tall as the screen, is cut
                        // down to the space left below the anchor, minus the navigation bar.
                        if (popupHeight == ViewGroup.LayoutParams.MATCH_PARENT || screenHeight <= popupHeight) {
                            // For example, a 2400 px screen, an anchor top at 1800 px, a 100 px
                            // navigation bar and a 150 px anchor leave 2400 - 1800 - 100 - 150 =
                            // 350 px for the popup.
                            selectorPopup.popupWindow.setHeight(screenHeight - location[1] - com.blankj.utilcode.util.BarUtils.getNavBarHeight() - selectorPopup.anchorView.getHeight());
                        }
                    }
                    PopupWindow window = selectorPopup.popupWindow;
                    View anchorView = selectorPopup.anchorView;
                    // NO_GRAVITY makes x and y absolute screen coordinates. y starts
                    // at the anchor's bottom edge (location[1] + height) and then adds the
                    // negative yOffset.
                    window.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + xOffset, anchorView.getHeight() + location[1] + yOffset);
                }
            }
        }
        // A wheel selection hides the dial, clears the key label's selected state, sends the
        // chosen key to the saved device, and updates the key line, the label, the cache and the
        // shared setting.
        this.keyDialPopup.binding.wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object obj) {
                String item = (String) obj;
                MainActivity.this.keyBinding.ivKeyDial.setVisibility(View.INVISIBLE);
                MainActivity.this.mainBinding.tvFKey.setSelected(false);
                MainActivity.this.mainBinding.lKeyHit.setSelected(false);
                // MainActivityRunnable is posted to homeContent, so it runs on a later pass of the
                // main thread rather than inside this callback.
                MainActivity.this.binding.homeContent.post(new MainActivityRunnable(this));
                String mac = DeviceManager.getSavedMac();
                // The level sent to the device comes from the selected note name and must parse as
                // an int. The value stored below is instead the wheel position.
                String levelNo = ChordHelper.getLevelByNoteName(item);
                // The command is the identifier byte, then the two length bytes, then the bytes of
                // the level in upper-case hex, joined in that order by concatBytes.
                byte[] id = {24};
                byte[] len = {0x01, 0x00};
                byte[] keyByte = HexUtils.hexToBytes(AppUtils.toHexUpper(Integer.parseInt(levelNo)));
                byte[] all = CommonUtils.concatBytes(id, len, keyByte);
                Logger.log("id=" + id.toString() + ";len=" + len.toString() + ";keyByte=" + keyByte.toString() + ";all=" + all.toString());
                // The command goes to the MAC from getSavedMac, and MainActivityIndexListener
                // handles the write result.
                DeviceManager.writeCommand(mac, all, new MainActivityIndexListener(this));
                MainActivity.this.mainBinding.vKeyLine.setBackgroundColor(ChordHelper.getChordColor(item));
                MainActivity.this.mainBinding.tvFKey.setText(String.format(AppContext.getString(R.string.f_key), item));
                // The wheel position, not the level, is cached as the key, so later offsets read
                // from the setting use the position index.
                CacheManager.getInstance().putValue("key_device_level", String.valueOf(position));
                DeviceSettingEntity setting = DeviceManager.getInstance().getDeviceSetting();
                // Without a current setting the cached key level is still updated, but no setting
                // object is changed or stored.
                if (setting != null) {
                    setting.setKey(String.valueOf(position));
                    DeviceManager.getInstance().deviceSetting = setting;
                    CacheManager.getInstance().putObject("key_device_setting", setting);
                }
            }
        });
        // Dismissing the popup by any means resets the dial visibility and both selected states,
        // as a selection does.
        this.keyDialPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MainActivity.this.keyBinding.ivKeyDial.setVisibility(View.INVISIBLE);
                MainActivity.this.mainBinding.tvFKey.setSelected(false);
                MainActivity.this.mainBinding.lKeyHit.setSelected(false);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the back key is handled here; with the drawer open it closes the drawer.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // With the drawer open, back goes to onBackPressed, which only closes the drawer, and the
        // key is consumed.
        if (this.binding.drawer.isDrawerOpen(GravityCompat.START)) {
            onBackPressed();
            return true;
        }
        // A back press is always consumed, because the method returns true.
        // A second press more than 2000 ms after the last recorded one only shows the toast again.
        // A second press within 2000 ms exits. For example, presses at 0 and 1500 ms exit, while
        // presses at 0 and 2500 ms show the toast twice.
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            ToastUtils.showShort(R.string.confirm_exit);
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            // Exit finishes each activity still referenced in ActivityStack, skipping cleared
            // references, and then empties the stack.
            ActivityStack activityStack = ActivityStack.getInstance();
            Stack<WeakReference<Activity>> activities = activityStack.activities;
            if (activities != null) {
                for (WeakReference<Activity> weakReference : activities) {
                    Activity activity = weakReference.get();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                activityStack.activities.clear();
            }
            // After the activities are finished, the process is killed and System.exit is called,
            // so no further lifecycle code in this class can be relied on.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        return true;
    }
}
