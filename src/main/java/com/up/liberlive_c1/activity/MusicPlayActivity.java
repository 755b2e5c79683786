/*
 * Shows a song's lyrics with their chords and plays along with a connected device. loadData resets
 * the position and asks the view model for the song by songId, and the details observer builds the
 * lyric lines plus chordIndexMap, which holds the chord list of each line. The shared pair
 * lyricIndex and chordPosition marks the chord being played. sendCurrentChord writes that chord to
 * the device at the saved MAC, and each ChordPlayEntity event runs handleChordResult, which
 * compares the expected chord's line number with the device's report and, on a match or a skipped
 * check, posts ChordAdvanceRunnable. Config, result, key and close events arrive over
 * LiveEventBus.
 */
package com.up.liberlive_c1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.lifecycle.Observer;

import anim.AnimConfig;
import app.callback.ResponseCallback;
import app.cache.CacheManager;
import app.ui.ChordAdvanceRunnable;
import app.ui.GuideDismissListener;
import app.ui.MusicPlayCallback;
import app.ui.MusicPlayResponseListener;
import app.ui.MusicPlayRunnable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.ChordIndex;
import com.up.liberlive_c1.vo.ChordPlayEntity;
import com.up.liberlive_c1.vo.DeviceSettingEntity;
import com.up.liberlive_c1.vo.SongDetailsVo;
import com.up.liberlive_c1.widget.lrc.LrcLine;
import com.up.liberlive_c1.widget.lrc.LrcView;

import app.camera.AppUtils;
import app.databinding.PlayerBinding;
import app.device.CommonUtils;
import app.device.DeviceManager;
import app.device.HexUtils;
import app.dialog.MusicConfigDialog;
import app.dialog.PlayMenuDialog;
import app.chord.model.ChordInfo;
import app.chord.ui.ChordHelper;
import app.chord.ui.Flip3DAnimation;
import app.viewmodel.SongDetailsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放歌曲
 */
@Route(path =  "/app/music_play")
public class MusicPlayActivity extends CustomViewModelActivity<PlayerBinding, SongDetailsViewModel> {

    /**
     * Starting value of both lyricIndex and chordPosition; handleChordResult also treats the pair
     * at this value as the song's first chord.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Filled from the "songId" extra by the generated injector, and by onNewIntent from a new
     * intent's "songId" extra.
     */
    @Autowired
    public String songId;

    /**
     * 歌词的index
     */
    public int lyricIndex = DEFAULT_POSITION;

    /**
     * 和弦的position
     */
    public int chordPosition = DEFAULT_POSITION;

    /**
     * 歌曲信息
     */
    public SongDetailsVo songDetails;

    /**
     * 弹奏设置信息
     */
    public DeviceSettingEntity deviceSetting;

    /**
     * 歌词对应的和弦集合
     */
    public Map<Integer, List<ChordIndex>> chordIndexMap = new HashMap<>();
    /**
     * Chords of the line being played. sendCurrentChord and handleChordResult replace it with the
     * chordIndexMap entry for lyricIndex, so it is null when that line has no entry.
     */
    public List<ChordIndex> currentChordIndexes = new ArrayList<>();


    /**
     * Both dialogs are created on first use and then reused, so each shows the data set just
     * before its show().
     */
    public PlayMenuDialog resultDialog;
    public MusicConfigDialog configDialog;
    /**
     * Bound to the main looper, so the retry and reconnect tasks run on the UI thread; onDestroy
     * and onDeviceConnected drop every pending task.
     */
    public Handler handler = new Handler(Looper.getMainLooper());//用于重试校验和延时任务


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String songId = bundle.getString("songId");
                // Only a different, non-null id reloads; the same id keeps the current song and
                // its play position.
                if (songId != null && !songId.equals(this.songId)) {
                    this.songId = songId;
                    loadData();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending chord retries and the reconnect task are dropped, so none of them touches the
        // binding after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen is kept on only between onResume and onPause, while the player is in the
        // foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_music_play;
    }

    @Override
    public Class<SongDetailsViewModel> getViewModelClass() {
        return SongDetailsViewModel.class;
    }

    @Override
    public void initView() {
        super.initView();
        // Fills songId from the launch intent's "songId" extra through the generated injector.
        ARouter.getInstance().inject(this);
        DeviceSettingEntity deviceSettingEntity = DeviceManager.getInstance().getDeviceSetting();
        if (deviceSettingEntity != null) {
            try {
                // A clone is kept rather than the manager's instance; if cloning fails,
                // deviceSetting stays null and the config dialog gets null.
                deviceSetting = deviceSettingEntity.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        // The last key level the device reported, which the event_current_key observer stores; it
        // is "0" before any report.
        String keyLevel = CacheManager.getInstance().getString("key_device_level", "0");
        binding.setNote(keyLevel);
        binding.lrcView.setHeadNoteResId(ChordHelper.getChordHeadnoteIcon(keyLevel));
        //是否开启线谱
        binding.setPlaying(viewModel.lineSpectrum);
        // The line-spectrum switch is persisted under MUSIC_LINE_SPECTRUM and starts off when
        // nothing was stored.
        boolean open = CacheManager.getInstance().getBoolean("MUSIC_LINE_SPECTRUM", false);
        viewModel.lineSpectrum.set(open);
        binding.statusView.observeEvents(this);
        binding.statusView.closeIcon.setOnClickListener(v -> backToMain());

        AnimConfig animConfig = new AnimConfig(currentActivity, 0);
        animConfig.startX = SizeUtils.dp2px(0);
        animConfig.startY = SizeUtils.dp2px(0);
        animConfig.endX = SizeUtils.dp2px(0);
        animConfig.endY = SizeUtils.dp2px(200);

        //打开曲库
        binding.ivExplore.setOnClickListener(v -> {
            startActivity(new Intent(currentActivity, MusicLibraryActivity.class));
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        });

        //切换线谱显示
        binding.ivLineSpectrum.setOnClickListener(v -> {
            viewModel.lineSpectrum.set(!viewModel.lineSpectrum.get());
            binding.setPlaying(viewModel.lineSpectrum);
            // The new state is saved, so the next open of the player restores it.
            CacheManager.getInstance().put("MUSIC_LINE_SPECTRUM", viewModel.lineSpectrum.get());
        });

        //显示歌曲配置
        binding.ivConfig.setOnClickListener((v) -> {
            if (configDialog == null) {
                configDialog = new MusicConfigDialog(currentActivity);
            }
            // keyLevel is the value read when the view was set up; later key reports change
            // binding.note but not what the dialog receives.
            configDialog.setData(songDetails, keyLevel, deviceSetting);
            configDialog.setCallback(new MusicConfigDialog.ChordConfigCallback() {
                @Override
                public void onRecommendedSelected() {
                    // The song's whole set; a pick pattern is the style and a two-digit type ("101": 1, 01).
                    if (songDetails == null) {
                        // Without loaded song details there is nothing to send.
                        return;
                    }
                    DeviceSettingEntity recommended = new DeviceSettingEntity();
                    recommended.setKey(songDetails.getTone());
                    recommended.setBpm(songDetails.getTempo());
                    recommended.setDrum_code0(songDetails.getRhythmic_drum_A());
                    recommended.setDrum_code1(songDetails.getRhythmic_drum_B());
                    String pickA = songDetails.getRhythmic_pattern_A();
                    String pickB = songDetails.getRhythmic_pattern_B();
                    // Each pattern needs at least two characters: for "101" the style is "1" and
                    // the type is "01", while a shorter string makes substring throw.
                    recommended.setPick0_style(pickA.substring(0, pickA.length() - 2));
                    recommended.setPick0_type(pickA.substring(pickA.length() - 2));
                    recommended.setPick1_style(pickB.substring(0, pickB.length() - 2));
                    recommended.setPick1_type(pickB.substring(pickB.length() - 2));
                    sendSetting(recommended);
                }

                @Override
                public void onCustomSelected(String tempo) {
                }
            });
            configDialog.show();
        });

        //退回到主页
        binding.ivBackstage.setOnClickListener(v -> {
            backToMain();
        });

        //歌词监听器
        binding.lrcView.setOnConfigListener(new LrcView.OnConfigListener() {
            @Override
            public int getColor(String chord) {
                return ChordHelper.getChordColor(chord);
            }

            @Override
            public String getChordLabel(String chord) {
                // With the line spectrum on, the chord shows as its line number 1..7 (C..B, a sharp
                // or flat on its letter's line, as handleChordResult counts lines).
                return viewModel.lineSpectrum.get() && !chord.isEmpty() ? String.valueOf("CDEFGAB".indexOf(chord.charAt(chord.length() - 1)) + 1) : chord;
            }
        });

        binding.lrcView.setOnTapListener(new MusicPlayTapListener() {
        });

        binding.lrcView.setOnLineListener(new LrcView.OnLineListener() {
            @Override
            public void onLineChanged(int index) {
                // The line shown (after a chord advance, a drag or a reset) becomes the line
                // played, from its first chord.
                lyricIndex = index;
                chordPosition = 0;
                binding.lrcView.setJumpIndex(0);
                // This runs after chordPosition is reset, so the first chord of the new line is
                // the one sent.
                sendCurrentChord(MusicPlayActivity.this);
            }
        });

        //首次进入显示引导页
        if (CacheManager.getInstance().getBoolean("MUSIC_PLAY_PAGE_GUIDE", true)) {
            ArrayList<Integer> resources = new ArrayList<>();
            // Only a "zh" system language gets the Chinese guide images; every other language gets
            // the English set.
            if ("zh".equals(getResources().getConfiguration().locale.getLanguage())) {
                resources.add(R.mipmap.img_guide_music_1_zh);
                resources.add(R.mipmap.img_guide_music_2_zh);
                resources.add(R.mipmap.img_guide_music_3_zh);
                resources.add(R.mipmap.img_guide_music_4_zh);
                resources.add(R.mipmap.img_guide_music_5_zh);
                resources.add(R.mipmap.img_guide_music_6_zh);
                resources.add(R.mipmap.img_guide_music_7_zh);
                resources.add(R.mipmap.img_guide_music_8_zh);
            } else {
                resources.add(R.mipmap.img_guide_music_1_en);
                resources.add(R.mipmap.img_guide_music_2_en);
                resources.add(R.mipmap.img_guide_music_3_en);
                resources.add(R.mipmap.img_guide_music_4_en);
                resources.add(R.mipmap.img_guide_music_5_en);
                resources.add(R.mipmap.img_guide_music_6_en);
                resources.add(R.mipmap.img_guide_music_7_en);
                resources.add(R.mipmap.img_guide_music_8_en);
            }
            binding.guidePage.setOnCompletedListener(new GuideDismissListener(this));
            binding.guidePage.setData(resources);
            binding.guidePage.setVisibility(View.VISIBLE);
        }
        //执行旋转
        View rootView = binding.getRoot();
        // The entry flip runs from 90 to 0 about the screen centre over 200 ms; backToMain plays
        // the reverse.
        Flip3DAnimation rotation = new Flip3DAnimation(90, 0,
                (float) ScreenUtils.getScreenWidth() / 2,
                (float) ScreenUtils.getScreenHeight() / 2,
                450.0f, false);
        rotation.setDuration(200);
        rootView.startAnimation(rotation);
    }

    /**
     * The close icon, the backstage button, the back key and the event_play_close event all lead
     * here. MainActivity starts only when the flip ends, with "from" set to "music_play" and no
     * transition; finish() is not called here.
     */
    public final void backToMain() {
        View rootView = binding.getRoot();
        Flip3DAnimation rotation = new Flip3DAnimation(0, 90,
                (float) ScreenUtils.getScreenWidth() / 2,
                (float) ScreenUtils.getScreenHeight() / 2,
                450.0f, true);
        rotation.setDuration(200);
        // Keeps the last, edge-on frame, so the page does not snap back before MainActivity covers
        // it.
        rotation.setFillAfter(true);
        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Intent intent = new Intent(MusicPlayActivity.this, MainActivity.class);
                intent.putExtra("from", "music_play");
                startActivity(intent);
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(rotation);
    }

    @Override
    public void loadData() {
        super.loadData();
        //重置歌词和和弦位置
        chordIndexMap.clear();
        lyricIndex = DEFAULT_POSITION;
        chordPosition = DEFAULT_POSITION;
        // The lyrics view starts again at the first line too (a running player gets a new song).
        binding.lrcView.currentIndex = DEFAULT_POSITION;
        // Both the lyrics view's scroll and its jump index go back to the top, as the view's own
        // state would otherwise keep the old song's line.
        binding.lrcView.scrollOffset = 0;
        binding.lrcView.setJumpIndex(DEFAULT_POSITION);
        // The details result drives the observer in initViewModel, which rebuilds the lyric lines
        // and chordIndexMap for this songId.
        viewModel.getSongDetails(songId);
        viewModel.getLyrics(songId);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel.details.observe(this, new MusicPlayHolder() {
            @Override
            public void onChanged(SongDetailsVo songDetailsVo) {
                //更新UI
                songDetails = songDetailsVo;
                binding.setSongDetails(songDetails);
                LrcView lrcView = binding.lrcView;

                ArrayList<LrcLine> lines = new ArrayList<>();
                // Null details give the lyrics view null data and leave chordIndexMap as loadData
                // cleared it.
                if (songDetails == null) {
                    lines = null;
                } else {
                    List<List<SongDetailsVo.LyricsBean>> lyrics = songDetails.getLyrics();
                    for (int i = 0; i < lyrics.size(); i++) {
                        List<SongDetailsVo.LyricsBean> lyricLine = lyrics.get(i);
                        LrcLine line = new LrcLine();
                        ArrayList<LrcLine.LrcWord> words = new ArrayList<>();
                        StringBuilder s = new StringBuilder();
                        List<ChordIndex> list = new ArrayList<>();
                        // For example, the words "Hel" (mainKey C), "lo" (no key) and " you"
                        // (mainKey G) give the text "Hello you" and the chords (index 0, C) and
                        // (index 2, G); index is the word's position in the line.
                        for (int j = 0; j < lyricLine.size(); j++) {
                            LrcLine.LrcWord word = new LrcLine.LrcWord();
                            SongDetailsVo.LyricsBean lyricWord = lyricLine.get(j);
                            word.text = lyricWord.getWord();
                            word.mainKey = lyricWord.getMainKey();
                            word.attachKey = lyricWord.getAttachKey();
                            word.chordId = lyricWord.getChordId();
                            s.append(lyricWord.getWord());
                            words.add(word);
                            //和弦不为空才记录
                            if (!TextUtils.isEmpty(lyricWord.getMainKey())) {
                                ChordIndex index = new ChordIndex();
                                index.index = j;
                                index.level = lyricWord.getMainKey();
                                index.id = lyricWord.getChordId();
                                list.add(index);
                            }
                        }
                        line.text = s.toString();
                        line.words = words;
                        lines.add(line);
                        //保存每一句歌词对应的和弦
                        chordIndexMap.put(i, list);
                    }
                }
                lrcView.setData(lines);
                // After new lyrics the device state is asked for again, and
                // MusicPlayResponseListener handles the reply.
                queryDeviceState(MusicPlayActivity.this);
                if (songDetails != null
                        && !TextUtils.isEmpty(songDetails.getVideo())) {
                    binding.musicPlayVideo.setVisibility(View.VISIBLE);
                    binding.musicPlayVideo.setOnClickListener(new OpenSongVideoListener(this));
                } else {
                    // INVISIBLE rather than GONE keeps the button's space, and
                    // MusicPlayTapListener clicks it only while it is VISIBLE.
                    binding.musicPlayVideo.setVisibility(View.INVISIBLE);
                }
            }
        });

        LiveEventBus.get("event_play_close").observe(this, (s) -> backToMain());
        LiveEventBus.get(DeviceSettingEntity.class).observe(this, (deviceSettingEntity) -> {
            // Any device-setting broadcast updates the shown key from its key field.
            binding.setNote(deviceSettingEntity.getKey());
        });

        LiveEventBus.get("event_play_result", String.class).observe(this, (s) -> {
            if (resultDialog == null) {
                resultDialog = new PlayMenuDialog(currentActivity);
            }
            // The dialog gets the key shown at that moment, the result string and a callback bound
            // to this activity.
            resultDialog.setInfo(binding.note, s, new MusicPlayCallback(MusicPlayActivity.this));
            resultDialog.show();
        });

        LiveEventBus.get("event_current_key", String.class).observe(this, (s) -> {
            //记录当前调
            CacheManager.getInstance().put("key_device_level", s);
            binding.setNote(s);
            binding.lrcView.setHeadNoteResId(ChordHelper.getChordHeadnoteIcon(s));
        });

        //主要处理收到的和弦
        LiveEventBus.get(ChordPlayEntity.class).observe(this, new Observer<ChordPlayEntity>() {
            @Override
            public void onChanged(ChordPlayEntity entity) {
                // Each report goes in with retry TRUE, so one failed check can schedule a second
                // attempt.
                handleChordResult(MusicPlayActivity.this, entity, Boolean.TRUE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        backToMain();
    }

    @Override
    public void onDeviceConnected(String macAddress) {
        // Clearing first cancels a pending chord retry or an earlier reconnect task, so repeated
        // connections leave one task.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 300 ms the line shown in the lyrics view becomes the played line again
                // from its first chord, and the device state is queried to resync.
                lyricIndex = binding.lrcView.getPosition();
                chordPosition = 0;
                binding.lrcView.setJumpIndex(0);
                queryDeviceState(MusicPlayActivity.this);
            }
        }, 300);

    }

    public static void queryDeviceState(MusicPlayActivity activity) {
        // Sends config command "1" to the saved device.
        DeviceManager.sendConfigCommand(DeviceManager.getSavedMac(), "1", new MusicPlayResponseListener(activity));
    }

    /**
     * 发送当前和弦
     */
    public static void sendCurrentChord(MusicPlayActivity activity) {
        // Nothing is sent while the map is empty or the current line has no chords.
        // currentChordIndexes is still replaced, and chordPosition must be below the line's chord
        // count or get() throws.
        Map<Integer, List<ChordIndex>> map = activity.chordIndexMap;
        if (map != null && !map.isEmpty()) {
            List<ChordIndex> list = activity.chordIndexMap.get(activity.lyricIndex);
            activity.currentChordIndexes = list;
            if (list != null && !list.isEmpty()) {
                activity.sendChord(activity.currentChordIndexes.get(activity.chordPosition).level, "0");
            }
        }
    }

    /**
     * 发送和弦数据
     */
    public final void sendChord(String level, String type) {
        Log.d("TAG---", "sendChord() called with: level = [" + level + "], type = [" + type + "]");
        List<ChordInfo> allChords = ChordHelper.flatChords;
        String result = "-1";
        // Only the letters C to B map to "0" to "6", and a sharp or flat goes out on its letter's
        // slot as handleChordResult counts it ("#C" as C, "bE" as E); other text keeps "-1".
        level = level.substring(level.length() - 1);
        if (TextUtils.equals(level, "C")) {
            result = "0";
        } else if (TextUtils.equals(level, "D")) {
            result = "1";
        } else if (TextUtils.equals(level, "E")) {
            result = "2";
        } else if (TextUtils.equals(level, "F")) {
            result = "3";
        } else if (TextUtils.equals(level, "G")) {
            result = "4";
        } else if (TextUtils.equals(level, "A")) {
            result = "5";
        } else if (TextUtils.equals(level, "B")) {
            result = "6";
        }

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(int code) {

            }
        };

        String macAddress = DeviceManager.getSavedMac();
        byte[] headValue = {0x0C};
        byte[] cmdValue = {0x03, 0x00};
        byte[] keyValue = HexUtils.hexToBytes(result);
        byte[] bpmValue = HexUtils.hexToBytes(type);
        byte[] stringValue = {0x00};

        // Frame order: head 0x0C, command 0x03 0x00, the key slot bytes, the type bytes, then
        // 0x00.
        byte[] verifyValue = CommonUtils.concatBytes(headValue, cmdValue, keyValue, bpmValue, stringValue);
        // The response callback does nothing, so a failed write is not reported here.
        DeviceManager.writeCommand(macAddress, verifyValue, callback);
    }

    /**
     * 发送设置
     */
    public final void sendSetting(DeviceSettingEntity setting) {
        Log.d("TAG---", "sendSetting() called with: entity = [" + setting + "]");
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(int code) {

            }
        };
        byte[] headValue = {0x23};
        byte[] lengthValue = {0x0C, 0x00};
        // A null setting sends nothing, and any field that is not a decimal number makes parseInt
        // throw before the write.
        if (setting != null) {
            byte[] keyValue = HexUtils.hexToBytes(AppUtils.toHexUpper(Integer.parseInt(setting.getKey())));
            int bpm = Integer.parseInt(setting.getBpm());
            // BPM goes out low byte first: for 120 the bytes are 0x78 then 0x00, and for 300 they
            // are 0x2C (300 & 255 = 44) then 0x01.
            byte[] bpmLeft = HexUtils.hexToBytes(AppUtils.toHexUpper((bpm >> 0) & 0x00FF));
            byte[] bpmRight = HexUtils.hexToBytes(AppUtils.toHexUpper((bpm >> 8) & 0x00FF));
            // Each drum code is split into a low and a high byte in the same way as the BPM.
            byte[] m0Left = HexUtils.hexToBytes(AppUtils.toHexUpper((Integer.parseInt(setting.getDrum_code0()) >> 0) & 0x00FF));
            byte[] m0Right = HexUtils.hexToBytes(AppUtils.toHexUpper((Integer.parseInt(setting.getDrum_code0()) >> 8) & 0x00FF));
            byte[] m1Left = HexUtils.hexToBytes(AppUtils.toHexUpper((Integer.parseInt(setting.getDrum_code1()) >> 0) & 0x00FF));
            byte[] m1Right = HexUtils.hexToBytes(AppUtils.toHexUpper((Integer.parseInt(setting.getDrum_code1()) >> 8) & 0x00FF));
            byte[] pick0Style = HexUtils.hexToBytes(AppUtils.toHexUpper(Integer.parseInt(setting.getPick0_style())));
            byte[] pick0Type = HexUtils.hexToBytes(AppUtils.toHexUpper(Integer.parseInt(setting.getPick0_type())));
            byte[] pick1Style = HexUtils.hexToBytes(AppUtils.toHexUpper(Integer.parseInt(setting.getPick1_style())));
            byte[] pick1Type = HexUtils.hexToBytes(AppUtils.toHexUpper(Integer.parseInt(setting.getPick1_type())));
            byte[] stringValue = HexUtils.hexToBytes("0");
            // Twelve fields follow the length: key, two BPM bytes, four drum bytes, four pick
            // values and the trailing "0", matching 0x0C when each field gives one byte.
            byte[] verifyValue = CommonUtils.concatBytes(headValue, lengthValue, keyValue,
                    bpmLeft, bpmRight,
                    m0Left, m0Right, m1Left, m1Right,
                    pick0Style, pick0Type, pick1Style, pick1Type,
                    stringValue);

            Log.d("TAG---", "设置歌曲全套配置:" + HexUtils.toHex(verifyValue));
            String macAddress = DeviceManager.getSavedMac();
            DeviceManager.writeCommand(macAddress, verifyValue, callback);
        }
    }

    /**
     * Checks a device chord report against the chord expected at lyricIndex and chordPosition. The
     * expected chord text gives a line number 0..6, which is compared with
     * ChordHelper.getMaxKeyIndex of DeviceManager's pendingDeviceInfo. A mismatch drops the report
     * and, only when retry is true, schedules MusicPlayRunnable 50 ms later; a pass posts
     * ChordAdvanceRunnable on the root view. A null entity does nothing.
     */
    public static void handleChordResult(MusicPlayActivity activity, ChordPlayEntity entity, Boolean retry) {
        if (entity != null) {
            activity.currentChordIndexes = activity.chordIndexMap.get(activity.lyricIndex);
            Log.d("TAG----", "和弦弹奏:" + ChordHelper.getNoteName(entity.level)
                    + ";;entity.level:" + entity.level);
            // A line whose list is empty (no chords) skips the check too.
            if (activity.currentChordIndexes != null && !activity.currentChordIndexes.isEmpty()) {
                int lineNumByLevelStr = -1;//表示和弦按照上报数据计算的线谱号
                //上报为15且不在首句第一个和弦时不做校验
                boolean ignoreCheck = "15".equals(entity.level)
                        && (activity.lyricIndex != DEFAULT_POSITION || activity.chordPosition != DEFAULT_POSITION);

                if (TextUtils.equals("0", entity.level)
                        || TextUtils.equals("1", entity.level)) {
                    lineNumByLevelStr = 0;
                } else if (TextUtils.equals("2", entity.level)
                        || TextUtils.equals("3", entity.level)) {
                    lineNumByLevelStr = 1;
                } else if (TextUtils.equals("4", entity.level)) {
                    lineNumByLevelStr = 2;
                } else if (TextUtils.equals("5", entity.level)
                        || TextUtils.equals("6", entity.level)) {
                    lineNumByLevelStr = 3;
                } else if (TextUtils.equals("7", entity.level)
                        || TextUtils.equals("8", entity.level)) {
                    lineNumByLevelStr = 4;
                } else if (TextUtils.equals("9", entity.level)
                        || TextUtils.equals("10", entity.level)) {
                    lineNumByLevelStr = 5;
                } else if (TextUtils.equals("11", entity.level)) {
                    lineNumByLevelStr = 6;
                }

                // chordPosition must be below the line's chord count, or get() throws.
                String level = activity.currentChordIndexes.get(activity.chordPosition).level;

                int lineNumByChordText = -1;//表示歌词中和弦按照线谱号
                // Sharps and flats share a line: "#D" and "bD" give 1 like D, and "bG" gives 4.
                // Chord text not listed here stays -1 and passes only if the device index is also
                // -1 or the check is skipped.
                if ("C".equals(level) || "#C".equals(level)) { // #C按照C
                    lineNumByChordText = 0;
                } else if ("bD".equals(level) || "D".equals(level) || "#D".equals(level)) {
                    lineNumByChordText = 1;
                } else if ("bE".equals(level) || "E".equals(level)) { // bE按照E
                    lineNumByChordText = 2;
                } else if ("F".equals(level) || "#F".equals(level)) {
                    lineNumByChordText = 3;
                } else if ("bG".equals(level) || "G".equals(level) || "#G".equals(level)) {
                    lineNumByChordText = 4;
                } else if ("bA".equals(level) || "A".equals(level) || "#A".equals(level)) {
                    lineNumByChordText = 5;
                } else if ("bB".equals(level) || "B".equals(level)) {
                    lineNumByChordText = 6;
                }
                //设备上报的蓝牙信息
                int lineNumByDeviceInfo = ChordHelper.getMaxKeyIndex(DeviceManager.getInstance().pendingDeviceInfo);
                Log.d("TAG===", "是否是重试的：" + !retry + "lineNumByChordText："
                        + lineNumByChordText + ",lineNumByDeviceInfo:"
                        + lineNumByDeviceInfo + ",lineNumByLevelStr:" + lineNumByLevelStr);
                // The device's key index decides the check; the chord text must land on the same
                // line number.
                if (lineNumByChordText != lineNumByDeviceInfo && !ignoreCheck) {
                    Log.e("TAG===", "entity.level:"
                            + entity.level + ",,,chordIndexList.get(index).level:"
                            + activity.currentChordIndexes.get(activity.chordPosition).level
                            + "\n,lineNumByChordText："
                            + lineNumByChordText + ",lineNumByDeviceInfo:"
                            + lineNumByDeviceInfo + ",lineNumByLevelStr:" + lineNumByLevelStr);
                    if (retry) {
                        //重试一下
                        activity.handler.postDelayed(new MusicPlayRunnable(activity, entity), 50);
                    }
                    return;
                } else {
                    if (!retry) {
                        Log.e("TAG===", "重试后通过的");
                    }
                }
            }
            // The advance is also posted when the line has no chords (a null or empty list), so a
            // chordless line moves on after any report.
            activity.binding.getRoot().post(new ChordAdvanceRunnable(activity));
        }
    }

    /**
     * Observer of the song details; OpenSongVideoListener reaches the activity through it.
     */
    public abstract class MusicPlayHolder implements Observer<SongDetailsVo> {
        /**
         * Set when the holder is created, so it always refers to the enclosing activity.
         */
        public final MusicPlayActivity musicPlayActivity = MusicPlayActivity.this;
    }

    /**
     * Taps on the lyrics: a swipe to the left opens the song's demo video when it has one.
     */
    public class MusicPlayTapListener implements LrcView.OnTapListener {
        @Override
        public void onSongNameTapped() {
            // The video button is visible only when the loaded song has a non-empty video, so for
            // other songs the tap does nothing.
            if (binding.musicPlayVideo.getVisibility() == View.VISIBLE) {
                binding.musicPlayVideo.callOnClick();
            }
        }

        @Override
        public void onHeadNoteTapped() {
        }
    }
}
