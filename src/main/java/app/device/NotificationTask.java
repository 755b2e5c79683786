/*
 * Decodes one notification frame from the instrument on whatever thread runs the task, and sends
 * what it decodes on to other code. A full state frame replaces DeviceManager's deviceInfo and
 * goes to DeviceInfoEntity subscribers. Chord and pick-style frames become entities, and
 * single-value frames become named string events. A frame must pass a header check, a
 * declared-length check and then its own type's minimum length, so a short frame is dropped
 * instead of throwing.
 */
package app.device;

import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.up.liberlive_c1.vo.ChordPlayEntity;
import com.up.liberlive_c1.vo.DeviceInfoEntity;
import com.up.liberlive_c1.vo.PickStyleEntity;

import app.chord.ui.ChordHelper;

/**
 * The app's own notification parser: made with a notification's bytes, it parses the instrument's
 * notification and posts what it reports (NotifyCallback runs it off the main thread).
 * A notification is {@code id lenLo lenHi payload}:
 * <ul>
 * <li>0x01 state: battery, battery %, volume, tempo, pick A, pick B, playing type, playing level
 * (signed), power key, function key, drum pad, pick A held, pick B held, strings (bit n = string n+1),
 * pad rows 0..2 (bit n = column n) -> DeviceInfoEntity, kept in DeviceManager.deviceInfo, and in
 * pendingDeviceInfo while a pad is held</li>
 * <li>0x0C chord played: level, type, rhythm, tempo -> ChordPlayEntity</li>
 * <li>0x16 pick style: pick, style, type, star -> PickStyleEntity</li>
 * <li>0x17 drum style: code (u16) -> "event_drum_code"</li>
 * <li>0x18 key -> "event_current_key"; 0x1A tempo -> "event_tempo"; 0x1B keyboard mode ->
 * "event_key_current_mode"; 0x24 play result -> "event_play_result"</li>
 * </ul>
 */
public final class NotificationTask implements Runnable {
    private final Context context;
    private final byte[] value;

    /**
     * A task built this way has no bytes, so its run() returns without doing anything.
     */
    public NotificationTask(Context context) {
        this.context = context;
        this.value = null;
    }

    public NotificationTask(byte[] value) {
        this.context = null;
        this.value = value;
    }

    @Override
    public void run() {
        if (value != null) {
            parse(value);
        }
    }

    private static void parse(byte[] frame) {
        if (frame.length < 3) {
            return;
        }
        // Little-endian length: a frame starting 0x01 0x11 0x00 declares 0x11 = 17 bytes, the size
        // a state frame needs.
        int length = (frame[1] & 0xff) | (frame[2] & 0xff) << 8;
        // A frame shorter than its declared length is dropped whole; bytes past 3 + length are
        // ignored.
        if (frame.length < 3 + length) {
            return;
        }
        // Copying the payload lets every case index from 0, and p.length equals the declared
        // length.
        byte[] p = new byte[length];
        System.arraycopy(frame, 3, p, 0, length);
        switch (frame[0] & 0xff) {
            case 0x01:
                // The state layout reads p[0] through p[16]; a shorter payload changes nothing.
                if (length >= 17) {
                    DeviceInfoEntity info = deviceInfo(p);
                    DeviceManager manager = DeviceManager.getInstance();
                    manager.deviceInfo = info;
                    // pendingDeviceInfo moves only when ChordHelper.getMaxKeyIndex returns a
                    // non-negative index; otherwise it keeps the last frame that did.
                    if (ChordHelper.getMaxKeyIndex(info) >= 0) {
                        manager.pendingDeviceInfo = info;
                    }
                    manager.lastActivityTime = System.currentTimeMillis();
                    // The manager fields are set before the post, so a subscriber that reads
                    // DeviceManager sees the same frame it receives.
                    LiveEventBus.get(DeviceInfoEntity.class).post(info);
                }
                break;
            case 0x0C:
                if (length >= 4) {
                    // Level and type keep the byte's sign, while rhythm and tempo do not: 0xFF
                    // gives "-1" for level but "255" for rhythm.
                    ChordPlayEntity chord = new ChordPlayEntity(String.valueOf(p[0]));
                    chord.type = String.valueOf(p[1]);
                    chord.rhythm_code = String.valueOf(p[2] & 0xff);
                    chord.chord_tempo = String.valueOf(p[3] & 0xff);
                    LiveEventBus.get(ChordPlayEntity.class).post(chord);
                }
                break;
            case 0x16:
                if (length >= 4) {
                    PickStyleEntity pick = new PickStyleEntity();
                    pick.pick_id = String.valueOf(p[0] & 0xff);
                    pick.style = String.valueOf(p[1] & 0xff);
                    pick.pick_type = String.valueOf(p[2] & 0xff);
                    pick.star = String.valueOf(p[3] & 0xff);
                    LiveEventBus.get(PickStyleEntity.class).post(pick);
                }
                break;
            case 0x17:
                if (length >= 2) {
                    // Two-byte little-endian code: 0x34 0x12 gives 0x1234 = 4660.
                    post("event_drum_code", (p[0] & 0xff) | (p[1] & 0xff) << 8);
                }
                break;
            case 0x18:
                // An empty payload maps to -1, which post() drops, so no event is sent; a masked
                // byte is 0..255 and always passes.
                post("event_current_key", p.length > 0 ? p[0] & 0xff : -1);
                break;
            case 0x1A:
                post("event_tempo", p.length > 0 ? p[0] & 0xff : -1);
                break;
            case 0x1B:
                post("event_key_current_mode", p.length > 0 ? p[0] & 0xff : -1);
                break;
            case 0x24:
                post("event_play_result", p.length > 0 ? p[0] & 0xff : -1);
                break;
            default:
                break;
        }
    }

    /**
     * Values go out as decimal strings, so 120 becomes "120", and observers must subscribe with
     * String.class.
     */
    private static void post(String event, int value) {
        if (value >= 0) {
            LiveEventBus.get(event, String.class).post(String.valueOf(value));
        }
    }

    /**
     * All fields are unsigned bytes except playing type and level, which keep their sign, so 0xFE
     * gives "-2".
     */
    private static DeviceInfoEntity deviceInfo(byte[] p) {
        DeviceInfoEntity info = new DeviceInfoEntity();
        info.battery = String.valueOf(p[0] & 0xff);
        info.bat_perc = String.valueOf(p[1] & 0xff);
        info.volume = String.valueOf(p[2] & 0xff);
        info.tempo = String.valueOf(p[3] & 0xff);
        info.pick0 = String.valueOf(p[4] & 0xff);
        info.pick1 = String.valueOf(p[5] & 0xff);
        info.playing_type = String.valueOf(p[6]);
        info.playing_level = String.valueOf(p[7]);
        info.keyPower = p[8] & 0xff;
        info.keyFunc = p[9] & 0xff;
        info.keyHit = p[10] & 0xff;
        info.pick0Status = p[11] & 0xff;
        info.pick1Status = p[12] & 0xff;
        info.stringKeys = new int[6];
        // Bit i of p[13] is string i+1: 0x05 sets stringKeys to 1,0,1,0,0,0, and bits 6 and 7 are
        // dropped.
        for (int i = 0; i < 6; i++) {
            info.stringKeys[i] = (p[13] >> i) & 1;
        }
        info.key = new int[3][7];
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 7; column++) {
                // Rows come from p[14]..p[16], with bit n as column n: 0x41 marks columns 0 and 6,
                // and bit 7 is never read.
                info.key[row][column] = (p[14 + row] >> column) & 1;
            }
        }
        return info;
    }
}
