/*
 * Static helpers that turn chord and note codes into display names, suffixes, colours, backgrounds
 * and icons. Notes arrive as decimal strings "0" to "11", one per semitone from C, and chord
 * qualities as "0" to "5". Two twelve-entry lists, filled once by the static block, let
 * getChordNameByOffset transpose a chord by indexing with a semitone level. Most lookups return an
 * empty string, a transparent colour or an unselected or gray resource on unknown input; findChord
 * returns null and getChordNameByOffset can throw instead. getMaxKeyIndex separately scans a
 * device's key matrix.
 */
package app.chord.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.up.liberlive_c1.R;
import com.up.liberlive_c1.vo.DeviceInfoEntity;

import app.chord.model.ChordInfo;
import app.context.AppContext;

import java.util.ArrayList;
import java.util.List;

public class ChordHelper {


    /**
     * Indexed by semitone level 0 to 11. getChordNameByOffset reads from this list when the base
     * chord's name starts with "b". The order of the add calls in the static block is the index
     * mapping.
     */
    public static List<ChordInfo> flatChords = new ArrayList<>();
    /**
     * Same indexing as flatChords, read by getChordNameByOffset when the base chord's name does
     * not start with "b".
     */
    public static List<ChordInfo> sharpChords = new ArrayList<>();
    static {
        flatChords.add(ChordInfo.C);
        flatChords.add(ChordInfo.bD);

        flatChords.add(ChordInfo.D);
        flatChords.add(ChordInfo.bE);

        flatChords.add(ChordInfo.E);
        flatChords.add(ChordInfo.F);
        flatChords.add(ChordInfo.bG);

        flatChords.add(ChordInfo.G);
        flatChords.add(ChordInfo.bA);

        // Index 9 in both lists holds ChordInfo.x and index 11 holds ChordInfo.A. Reordering these
        // calls changes which name a transposition returns.
        flatChords.add(ChordInfo.x);
        flatChords.add(ChordInfo.bB);

        flatChords.add(ChordInfo.A);

        sharpChords.add(ChordInfo.C);
        sharpChords.add(ChordInfo._C);

        sharpChords.add(ChordInfo.D);
        sharpChords.add(ChordInfo._D);

        sharpChords.add(ChordInfo.E);
        sharpChords.add(ChordInfo.F);
        sharpChords.add(ChordInfo._F);

        sharpChords.add(ChordInfo.G);
        sharpChords.add(ChordInfo._G);

        sharpChords.add(ChordInfo.x);
        sharpChords.add(ChordInfo._A);

        sharpChords.add(ChordInfo.A);
    }

    /**
     * Resolves the chord by exact name, then maps its colorIndex 0 to 6 to one of seven colour
     * resources. An unknown name or any other index gives transparent.
     */
    public static int getChordColor(String chordStr) {
        ChordInfo chordInfo =  findChord(chordStr);
        if(chordInfo == null){
            return AppContext.getColor(android.R.color.transparent);
        }
        if(chordInfo.colorIndex == 0){
           return AppContext.getColor(R.color.c_ff293c);
        }else  if(chordInfo.colorIndex == 1){
            return AppContext.getColor(R.color.c_ff7748);
        }else  if(chordInfo.colorIndex == 2){
            return AppContext.getColor(R.color.c_ffc027);
        }else  if(chordInfo.colorIndex == 3){
            return AppContext.getColor(R.color.c_00e688);
        }else  if(chordInfo.colorIndex == 4){
            return AppContext.getColor(R.color.c_54d1fc);
        }else  if(chordInfo.colorIndex == 5){
            return AppContext.getColor(R.color.c_3a42ff);
        }else  if(chordInfo.colorIndex == 6){
            return AppContext.getColor(R.color.c_813bff);
        }
        return AppContext.getColor(android.R.color.transparent);
    }

    /**
     * Linear scan of every ChordInfo constant comparing name with equals, returning the first
     * match. No match, including a null argument, returns null.
     */
    public static ChordInfo findChord(String chodStr){
        ChordInfo[] all =  ChordInfo.values();
        for (ChordInfo chordInfo : all){
            if(chordInfo.name.equals(chodStr)){
                return  chordInfo;
            }
        }
        return  null;
    }


    /**
     * Maps "0" to "11" to a sharp-spelled note name, so "6" gives "#F". Any other string,
     * including null (TextUtils.equals accepts null), gives "".
     */
    public static String getNoteName(String noteStr) {
        String keyName  = "";
        if(TextUtils.equals("0",noteStr)){//C
            keyName = "C";
        }else if(TextUtils.equals("1",noteStr)){//#C
            keyName = "#C";
        }else if(TextUtils.equals("2",noteStr)){//D
            keyName = "D";
        }else if(TextUtils.equals("3",noteStr)){//#D
            keyName = "#D";
        }else if(TextUtils.equals("4",noteStr)){//E
            keyName = "E";
        }else if(TextUtils.equals("5",noteStr)){//F
            keyName = "F";
        }else if(TextUtils.equals("6",noteStr)){//#F
            keyName = "#F";
        }else if(TextUtils.equals("7",noteStr)){//G
            keyName = "G";
        }else if(TextUtils.equals("8",noteStr)){//#G
            keyName = "#G";
        }else if(TextUtils.equals("9",noteStr)){//A
            keyName = "A";
        }else if(TextUtils.equals("10",noteStr)){//#A
            keyName = "#A";
        }else if(TextUtils.equals("11",noteStr)){//B
            keyName = "B";
        }
        return keyName;
    }


    /**
     * Natural notes ignore styleIndex. For an accidental id only two styleIndex values match, and
     * each id has its own pair. Every other styleIndex falls through to "".
     */
    public static String getChordName(String chordId,int styleIndex) {
        Log.d("TAG++++", "getChordNameByLevelAndLineNum() called with: levelStr = [" + chordId + "], lineNum = [" + styleIndex + "]");
        if(TextUtils.equals("0",chordId)){//C
            return "C";
        }else if(TextUtils.equals("1",chordId)){//#C
            // Example: ("1", 0) gives "#C" and ("1", 1) gives "bD". "3" needs 1 or 2, so ("3", 0)
            // returns "".
            if(styleIndex == 0){
                return "#C";
            }else   if(styleIndex == 1){
                return "bD";
            }

        }else if(TextUtils.equals("2",chordId)){//D
            return "D";
        }else if(TextUtils.equals("3",chordId)){//#D
            if(styleIndex == 1){
                return "#D";
            }else   if(styleIndex == 2){
                return "bE";
            }
        }else if(TextUtils.equals("4",chordId)){//E
            return "E";
        }else if(TextUtils.equals("5",chordId)){//F
            return "F";
        }else if(TextUtils.equals("6",chordId)){//#F
            if(styleIndex == 3){
                return "#F";
            }else   if(styleIndex == 4){
                return "bG";
            }
        }else if(TextUtils.equals("7",chordId)){//G
            return "G";
        }else if(TextUtils.equals("8",chordId)){//#G
            if(styleIndex == 4){
                return "#G";
            }else   if(styleIndex == 5){
                return "bA";
            }
        }else if(TextUtils.equals("9",chordId)){//A
            return "A";
        }else if(TextUtils.equals("10",chordId)){//#A
            if(styleIndex == 5){
                return "#A";
            }else if(styleIndex == 6){
                return "bB";
            }
        }else if(TextUtils.equals("11",chordId)){//B
            return "B";
        }

        // Reached for unknown ids and for accidental ids whose styleIndex matched neither branch.
        return "";
    }


    public static String getChordNameWrapped(String chordId,int styleIndex) {
        // Folds styleIndex into 0 to 6, so ("3", 9) becomes ("3", 2) and gives "bE". A negative
        // index stays negative under Java's %, for example -1 % 7 is -1, so accidentals then give
        // "".
        return getChordName(chordId, styleIndex % 7);
    }


    /**
     * 根据基础音符level和颜色编号colorIndex，计算指定和弦在升/降音/全音/半音偏移后的和弦名，
     */
    public static String getChordNameByOffset(int level, int colorIndex, int offset) {
        // The base is the first constant with both level and colorIndex equal. Without one the
        // method returns "".
        ChordInfo base = null;
        for (ChordInfo chord : ChordInfo.values()) {
            if (chord.level == level && chord.colorIndex == colorIndex) {
                base = chord;
                break;
            }
        }
        if (base == null) {
            return "";
        }
        // 判断当前调性风格（升号/降号）
        boolean isFlatStyle = base.name.startsWith("b");
        // Example: level 10 with offset 3 gives 13 % 12 = 1, which is bD in flatChords. level +
        // offset must be non-negative: a negative remainder is passed to List.get, which throws
        // IndexOutOfBoundsException.
        int newLevel = (level + offset) % 12;
        if (isFlatStyle) {
            return flatChords.get(newLevel).name;
        } else {
            return sharpChords.get(newLevel).name;
        }
    }

    /**
     * Same as getChordSuffixWithMajor with isMaj false, so the major code "0" yields no suffix.
     */
    public static String getChordSuffix(String chordStr) {
        return getChordSuffixWithMajor(chordStr, false);
    }

    /**
     * Maps quality codes "0" to "5" to a name suffix. Only "0" depends on isMaj, yielding "Maj" or
     * "". Unknown codes and null yield "".
     */
    public static String getChordSuffixWithMajor(String chordStr, boolean isMaj) {
        if(TextUtils.equals("0",chordStr)){
            if(isMaj){
                return "Maj";
            } else {
                return "";
            }
        }else if(TextUtils.equals("1",chordStr)){
            return "m";
        }else if(TextUtils.equals("2",chordStr)){
            return "7";
        }else if(TextUtils.equals("3",chordStr)){
            return "m7";
        }else if(TextUtils.equals("4",chordStr)){
            return "maj7";
        }else if(TextUtils.equals("5",chordStr)){
            return "add9";
        }
        return "";
    }



    /**
     * Converts the code with getNoteName, then groups each sharp with the natural below it: C/#C
     * red, D/#D orange, E yellow, F/#F green, G/#G blue, A/#A deep blue, B purple.
     * getChordHeadnoteIcon and getRecommendedBgDrawable use the same grouping. An unknown code
     * falls to the unselected background.
     */
    public static Drawable getChordBgDrawable(String noteStr) {
        String tempKeyName = getNoteName(noteStr);

        if (TextUtils.equals(tempKeyName,"C") || TextUtils.equals(tempKeyName,"#C")) {
            return AppContext.getDrawable(R.mipmap.bg_custom_red);

        } else if (TextUtils.equals(tempKeyName,"D") || TextUtils.equals(tempKeyName,"#D")) {
            return AppContext.getDrawable(R.mipmap.bg_custom_orange);

        } else if (TextUtils.equals(tempKeyName,"E")) {
            return AppContext.getDrawable(R.mipmap.bg_custom_yellow);

        } else if (TextUtils.equals(tempKeyName,"F") ||
                TextUtils.equals(tempKeyName,"#F")) {
            return AppContext.getDrawable(R.mipmap.bg_custom_green);

        } else if (TextUtils.equals(tempKeyName,"G") ||
                TextUtils.equals(tempKeyName,"#G")) {
            return AppContext.getDrawable(R.mipmap.bg_custom_blue);

        } else if (TextUtils.equals(tempKeyName,"A")||
                TextUtils.equals(tempKeyName,"#A")) {
            return AppContext.getDrawable(R.mipmap.bg_custom_deep_blue);

        } else if (TextUtils.equals(tempKeyName,"B")) {
            return AppContext.getDrawable(R.mipmap.bg_custom_purple);

        }else{
            return  AppContext.getDrawable(R.mipmap.bg_custom_unselected);
        }
    }


    /**
     * Returns a drawable resource id rather than a Drawable. Unknown codes get the gray icon.
     */
    public static int getChordHeadnoteIcon(String noteStr) {
        String tempKeyName = getNoteName(noteStr);

        if (TextUtils.equals(tempKeyName,"C") || TextUtils.equals(tempKeyName,"#C")) {
            return R.mipmap.icon_headnote_c;
        } else if (TextUtils.equals(tempKeyName,"D") || TextUtils.equals(tempKeyName,"#D")) {
            return R.mipmap.icon_headnote_d;
        } else if (TextUtils.equals(tempKeyName,"E")) {
            return R.mipmap.icon_headnote_e;
        } else if (TextUtils.equals(tempKeyName,"F") ||
                TextUtils.equals(tempKeyName,"#F")) {
            return R.mipmap.icon_headnote_f;
        } else if (TextUtils.equals(tempKeyName,"G") ||
                TextUtils.equals(tempKeyName,"#G")) {
            return R.mipmap.icon_headnote_g;
        } else if (TextUtils.equals(tempKeyName,"A")||
                TextUtils.equals(tempKeyName,"#A")) {
            return R.mipmap.icon_headnote_a;
        } else if (TextUtils.equals(tempKeyName,"B")) {
            return R.mipmap.icon_headnote_b;

        }else{
            return  R.mipmap.icon_headnote_gray;
        }
    }


    /**
     * Returns the largest column index j holding 1 in any row of the key matrix. It returns -1
     * when the entity or matrix is null or when no 1 exists.
     */
    public static int getMaxKeyIndex(DeviceInfoEntity deviceInfoEntity) {
        if (deviceInfoEntity == null){
            return -1;
        }

        int maxKeyIndex = -1;

        final int[][] key = deviceInfoEntity.key;

        if (key == null) {
            return -1;
        }

        // Rows may differ in length, and each row is scanned to its own length. Example:
        // {{0,1,0},{1,0,0,1}} gives 3.
        for (int i = 0; i < key.length; i++) {
            final int[] ints = key[i];
            for (int j = 0; j < ints.length; j++) {
                if (ints[j] == 1) {
                    maxKeyIndex = Math.max(maxKeyIndex, j);
                }
            }
        }
        return maxKeyIndex;
    }

    /**
     * 根据音符名称获取对应的keyIndex字符串
     * @param noteName 音符名称，如 "C", "A", "#C", "#A", "B" 等
     * @return 对应的keyIndex字符串，如 "0", "9" 等，如果找不到则返回空字符串
     */
    public static String getLevelByNoteName(String noteName) {
        if (TextUtils.equals("C", noteName)) return "0";
        if (TextUtils.equals("#C", noteName)) return "1";
        if (TextUtils.equals("D", noteName)) return "2";
        if (TextUtils.equals("#D", noteName)) return "3";
        if (TextUtils.equals("E", noteName)) return "4";
        if (TextUtils.equals("F", noteName)) return "5";
        if (TextUtils.equals("#F", noteName)) return "6";
        if (TextUtils.equals("G", noteName)) return "7";
        if (TextUtils.equals("#G", noteName)) return "8";
        if (TextUtils.equals("A", noteName)) return "9";
        if (TextUtils.equals("#A", noteName)) return "10";
        if (TextUtils.equals("B", noteName)) return "11";
        // Only sharp spellings are recognised, so "bD" also returns "".
        return "";
    }

    /**
     * Same note-to-colour grouping as getChordBgDrawable, but picks from the recommended
     * background set, with its own unselected fallback.
     */
    public static Drawable getRecommendedBgDrawable(String noteStr) {
        String tempKeyName = getNoteName(noteStr);

        if (TextUtils.equals(tempKeyName,"C") || TextUtils.equals(tempKeyName,"#C")) {
            return AppContext.getDrawable(R.mipmap.bg_recommended_red);

        } else if (TextUtils.equals(tempKeyName,"D") || TextUtils.equals(tempKeyName,"#D")) {
            return AppContext.getDrawable(R.mipmap.bg_recommended_orange);

        } else if (TextUtils.equals(tempKeyName,"E")) {
            return AppContext.getDrawable(R.mipmap.bg_recommended_yellow);

        } else if (TextUtils.equals(tempKeyName,"F") ||
                TextUtils.equals(tempKeyName,"#F")) {
            return AppContext.getDrawable(R.mipmap.bg_recommended_green);

        } else if (TextUtils.equals(tempKeyName,"G") ||
                TextUtils.equals(tempKeyName,"#G")) {
            return AppContext.getDrawable(R.mipmap.bg_recommended_blue);

        } else if (TextUtils.equals(tempKeyName,"A")||
                TextUtils.equals(tempKeyName,"#A")) {
            return AppContext.getDrawable(R.mipmap.bg_recommended_deep_blue);

        } else if (TextUtils.equals(tempKeyName,"B")) {
            return AppContext.getDrawable(R.mipmap.bg_recommended_purple);

        }else{
            return  AppContext.getDrawable(R.mipmap.bg_recommended_unselected);
        }
    }
}
