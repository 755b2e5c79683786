package instrument;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in instrument (the real device is not rebuilt). It sits "on the air" for the BluetoothKit
 * stand-in, advertises a name containing "UpGt", keeps its settings, applies the command frames the
 * app writes and answers its setting queries, and its public play and turn calls send notifications.
 *
 * <p>Its identity is made up here: the GATT service with a write, a command (read) and a notify
 * characteristic, and a key that must lead every frame written. {@link #start()} sets the app's
 * settings (system properties ble.serviceUuid, ble.writeUuid, ble.commandUuid, ble.notifyUuid,
 * ble.encryptionKey) to these values.
 *
 * <p>Written frames, after the key: {@code id [payload]}; a query is {@code 02 q} and its answer is
 * read from the command characteristic. Notifications: {@code id lenLo lenHi payload}, with
 * 0x01 state, 0x0C chord played, 0x16 pick style, 0x17 drum style, 0x18 key, 0x1A tempo,
 * 0x1B keyboard mode, 0x24 play result (0x1B written is a pad mapping).
 */
public class StandInInstrument {
    public static final UUID SERVICE = UUID.fromString("5e7a1c00-3b9d-4f21-8c6a-0d4e2f9b7a10");
    public static final UUID WRITE = UUID.fromString("5e7a1c01-3b9d-4f21-8c6a-0d4e2f9b7a10");
    public static final UUID COMMAND = UUID.fromString("5e7a1c02-3b9d-4f21-8c6a-0d4e2f9b7a10");
    public static final UUID NOTIFY = UUID.fromString("5e7a1c03-3b9d-4f21-8c6a-0d4e2f9b7a10");
    public static final String KEY = "A55A";
    public static final String MAC = "C0:FF:EE:5A:17:01";
    public static final String NAME = "UpGt-S01";
    public static final String FIRMWARE = "S01-1.0.3,Mar 14 2026 09:30:00,";

    private static final List<StandInInstrument> AIR = new CopyOnWriteArrayList<>();

    /** The app's end of a connection. */
    public interface Central {
        void onNotify(UUID service, UUID character, byte[] value);

        void onLinkLost();
    }

    /** Sets the app's BLE settings to this instrument's values and puts a fresh one on the air. */
    public static StandInInstrument start() {
        System.setProperty("ble.serviceUuid", SERVICE.toString());
        System.setProperty("ble.writeUuid", WRITE.toString());
        System.setProperty("ble.commandUuid", COMMAND.toString());
        System.setProperty("ble.notifyUuid", NOTIFY.toString());
        System.setProperty("ble.encryptionKey", KEY);
        for (StandInInstrument old : AIR) {
            old.powerOff();
        }
        StandInInstrument device = new StandInInstrument(MAC, NAME);
        AIR.add(device);
        return device;
    }

    public static List<StandInInstrument> nearby() {
        return AIR;
    }

    public static StandInInstrument find(String mac) {
        for (StandInInstrument device : AIR) {
            if (device.mac.equalsIgnoreCase(String.valueOf(mac))) {
                return device;
            }
        }
        return null;
    }

    public final String mac;
    public final String name;
    private Central central;
    private byte[] answer = new byte[0];

    // settings
    public int key = 0;
    public int bpm = 100;
    public int keyboardMode = 0;
    public int autoBass = 0;
    public int previewStyle = 0;
    public int previewDrum = 0;
    public final int[] pickStyle = {1, 2};
    public final int[] pickType = {1, 1};
    public final int[] pickStar = {1, 1};
    public final int[] drumCode = {1, 2};
    /** Volumes by type: index 0 is type 2, index 1 is type 3 (0x19 frames). */
    public final int[] volume = {80, 80};
    public int powerOffMinutes = 10;
    public int switchOn = 1;
    /** Mode set by 0x24: 0 normal, 1 play along, 2 (song over, or chord mapping). */
    public int config = 0;
    /** Custom chord per pad (row * 7 + column): root 0..11 and type 0..5, set by 0x1B. */
    public final int[][] mapping = new int[21][2];
    /** The last frame applied, without the key. */
    public byte[] lastFrame = new byte[0];
    /** The chord the app last prompted with 0x0C: slot (pad column 0..6, or -1) and type. */
    public final int[] chordPrompt = {-1, 0};
    public int batteryPercent = 76;
    public boolean charging = false;

    // what is held now
    public final int[][] pads = new int[3][7];
    public final int[] strings = new int[6];
    public final int[] pickHeld = new int[2];
    public int drumPad;
    public int functionKey;
    public int playingLevel = -1;
    public int playingType = -1;
    private int prompts;
    private int hits;

    public StandInInstrument(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    // --- radio side, used by the BluetoothKit stand-in ---

    public int rssi() {
        return -52;
    }

    /** Advertising record: flags, then the complete local name (AD type 0x09). */
    public byte[] advertisement() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[3 + 2 + n.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (n.length + 1);
        record[4] = 0x09;
        System.arraycopy(n, 0, record, 5, n.length);
        return record;
    }

    public Map<UUID, List<UUID>> services() {
        Map<UUID, List<UUID>> services = new HashMap<>();
        services.put(SERVICE, Arrays.asList(WRITE, COMMAND, NOTIFY));
        return services;
    }

    public synchronized boolean connect(Central central) {
        if (this.central != null || !AIR.contains(this)) {
            return false;
        }
        this.central = central;
        return true;
    }

    public synchronized void disconnect(Central central) {
        if (this.central == central) {
            this.central = null;
        }
    }

    public boolean canNotify(UUID service, UUID character) {
        return SERVICE.equals(service) && NOTIFY.equals(character);
    }

    public synchronized byte[] read(UUID service, UUID character) {
        return SERVICE.equals(service) && COMMAND.equals(character) ? answer.clone() : null;
    }

    /** Applies a written frame. False when the characteristic is not writable. */
    public synchronized boolean write(UUID service, UUID character, byte[] value) {
        if (!SERVICE.equals(service) || !WRITE.equals(character)) {
            return false;
        }
        byte[] key = hex(KEY);
        if (value.length <= key.length || !Arrays.equals(Arrays.copyOf(value, key.length), key)) {
            return true; // written, but not a frame of this instrument: ignored
        }
        apply(Arrays.copyOfRange(value, key.length, value.length));
        return true;
    }

    private void apply(byte[] f) {
        lastFrame = f;
        switch (f[0] & 0xff) {
            case 0x02:
                answer = answer(u(f, 1));
                break;
            case 0x0C: // 0C 03 00 slot type 00
                chordPrompt[0] = (byte) f[3];
                chordPrompt[1] = u(f, 4);
                prompts++;
                break;
            case 0x16: // 16 slot style type star preview
                pickStyle[slot(f[1])] = u(f, 2);
                pickType[slot(f[1])] = u(f, 3);
                pickStar[slot(f[1])] = u(f, 4);
                previewStyle = u(f, 5);
                break;
            case 0x17: // 17 codeLo codeHi slot preview autoBass
                drumCode[slot(f[3])] = u(f, 1) | u(f, 2) << 8;
                previewDrum = u(f, 4);
                autoBass = u(f, 5);
                break;
            case 0x18: // 18 01 00 key
                key = u(f, 3);
                break;
            case 0x19: // 19 value type
                volume[u(f, 2) == 3 ? 1 : 0] = u(f, 1);
                break;
            case 0x1A: // 1A 02 00 bpm
                bpm = u(f, 3);
                break;
            case 0x1B: // 1B 03 00 pad root type
                if (u(f, 3) < mapping.length) {
                    mapping[u(f, 3)][0] = u(f, 4);
                    mapping[u(f, 3)][1] = u(f, 5);
                }
                break;
            case 0x21: // 21 slot star
                pickStar[slot(f[1])] = u(f, 2);
                break;
            case 0x23: // 23 0C 00 key bpmLo bpmHi d0Lo d0Hi d1Lo d1Hi style0 type0 style1 type1 00
                key = u(f, 3);
                bpm = u(f, 4) | u(f, 5) << 8;
                drumCode[0] = u(f, 6) | u(f, 7) << 8;
                drumCode[1] = u(f, 8) | u(f, 9) << 8;
                pickStyle[0] = u(f, 10);
                pickType[0] = u(f, 11);
                pickStyle[1] = u(f, 12);
                pickType[1] = u(f, 13);
                prompts = 0;
                hits = 0;
                break;
            case 0x24: // 24 mode; 2 after chords were prompted: the song is over, report the result
                config = u(f, 1);
                if (config == 2 && prompts > 0) {
                    notifyFrame(0x24, prompts == 0 ? 0 : hits * 100 / prompts);
                    prompts = 0;
                    hits = 0;
                }
                break;
            case 0x25:
                previewStyle = u(f, 1);
                break;
            case 0x26:
                previewDrum = u(f, 1);
                break;
            case 0x27:
                autoBass = u(f, 1);
                break;
            case 0x29:
                powerOffMinutes = u(f, 1);
                break;
            case 0x2A:
                switchOn = u(f, 1);
                break;
            default:
                break;
        }
    }

    /** The answer to query {@code 02 q}, read back from the command characteristic. */
    private byte[] answer(int query) {
        switch (query) {
            case 0x01:
                return state();
            case 0x02:
                return FIRMWARE.getBytes(StandardCharsets.US_ASCII);
            case 0x07:
                return new byte[]{(byte) pickStyle[0], (byte) pickType[0], (byte) pickStar[0],
                        (byte) pickStyle[1], (byte) pickType[1], (byte) pickStar[1],
                        (byte) previewDrum, (byte) previewStyle, (byte) keyboardMode, (byte) autoBass, (byte) key,
                        (byte) drumCode[0], (byte) (drumCode[0] >> 8), (byte) drumCode[1], (byte) (drumCode[1] >> 8)};
            case 0x09:
                return new byte[]{(byte) (pickStar[0] + 1), (byte) (pickStar[1] + 1)};
            default:
                return new byte[0];
        }
    }

    /** State payload: battery, %, volume, tempo, pick A, pick B, type, level, power, function, drum pad,
     * pick A held, pick B held, strings (bit n), pad rows 0..2 (bit n = column n). */
    private byte[] state() {
        byte[] s = new byte[17];
        s[0] = (byte) (charging ? 1 : 0);
        s[1] = (byte) batteryPercent;
        s[2] = (byte) volume[0];
        s[3] = (byte) bpm;
        s[4] = (byte) pickStyle[0];
        s[5] = (byte) pickStyle[1];
        s[6] = (byte) playingType;
        s[7] = (byte) playingLevel;
        s[8] = 1;
        s[9] = (byte) functionKey;
        s[10] = (byte) drumPad;
        s[11] = (byte) pickHeld[0];
        s[12] = (byte) pickHeld[1];
        s[13] = (byte) bits(strings);
        for (int row = 0; row < 3; row++) {
            s[14 + row] = (byte) bits(pads[row]);
        }
        return s;
    }

    // --- the player's side: each call changes what is held and notifies ---

    public synchronized void holdPad(int row, int column, boolean held) {
        pads[row][column] = held ? 1 : 0;
        notifyState();
    }

    public synchronized void holdString(int string, boolean held) {
        strings[string] = held ? 1 : 0;
        notifyState();
    }

    public synchronized void holdPick(int slot, boolean held) {
        pickHeld[slot] = held ? 1 : 0;
        notifyState();
    }

    public synchronized void hitDrumPad(boolean held) {
        drumPad = held ? 1 : 0;
        notifyState();
    }

    public synchronized void holdFunctionKey(boolean held) {
        functionKey = held ? 1 : 0;
        notifyState();
    }

    /**
     * Plays a chord (level 0..11 or 15, type 0..5) on the pads held, at the current tempo: the state,
     * then the chord. It counts as a hit when the highest column held is the slot the app prompted.
     */
    public synchronized void playChord(int level, int type) {
        playingLevel = level;
        playingType = type;
        notifyState();
        int column = -1;
        for (int[] row : pads) {
            for (int j = 0; j < row.length; j++) {
                if (row[j] == 1) {
                    column = Math.max(column, j);
                }
            }
        }
        if (chordPrompt[0] >= 0 && chordPrompt[0] == column) {
            hits++;
        }
        notifyFrame(0x0C, level, type, drumCode[0] & 0xff, bpm);
    }

    public synchronized void turnKey(int key) {
        this.key = key;
        notifyFrame(0x18, key);
    }

    public synchronized void turnTempo(int bpm) {
        this.bpm = bpm;
        notifyFrame(0x1A, bpm);
    }

    public synchronized void switchKeyboardMode(int mode) {
        keyboardMode = mode;
        notifyFrame(0x1B, mode);
    }

    public synchronized void switchPick(int slot, int style, int type, int star) {
        pickStyle[slot] = style;
        pickType[slot] = type;
        pickStar[slot] = star;
        notifyFrame(0x16, slot, style, type, star);
    }

    public synchronized void switchDrum(int slot, int code) {
        drumCode[slot] = code;
        notifyFrame(0x17, code & 0xff, code >> 8);
    }

    /** The link drops (out of range): the app sees a disconnect. */
    public void dropLink() {
        Central c;
        synchronized (this) {
            c = central;
            central = null;
        }
        if (c != null) {
            c.onLinkLost();
        }
    }

    /** Switched off: it leaves the air and drops its link. */
    public void powerOff() {
        AIR.remove(this);
        dropLink();
    }

    public synchronized boolean isConnected() {
        return central != null;
    }

    private void notifyState() {
        byte[] s = state();
        int[] payload = new int[s.length];
        for (int i = 0; i < s.length; i++) {
            payload[i] = s[i] & 0xff;
        }
        notifyFrame(0x01, payload);
    }

    private void notifyFrame(int id, int... payload) {
        byte[] frame = new byte[3 + payload.length];
        frame[0] = (byte) id;
        frame[1] = (byte) payload.length;
        frame[2] = (byte) (payload.length >> 8);
        for (int i = 0; i < payload.length; i++) {
            frame[3 + i] = (byte) payload[i];
        }
        if (central != null) {
            central.onNotify(SERVICE, NOTIFY, frame);
        }
    }

    private static int bits(int[] held) {
        int bits = 0;
        for (int i = 0; i < held.length; i++) {
            bits |= (held[i] == 1 ? 1 : 0) << i;
        }
        return bits;
    }

    private static int slot(byte b) {
        return b == 1 ? 1 : 0;
    }

    private static int u(byte[] f, int i) {
        return i < f.length ? f[i] & 0xff : 0;
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
