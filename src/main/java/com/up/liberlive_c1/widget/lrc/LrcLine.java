/*
 * Plain holder of one lyric line: the full text plus a word list, where a word with a chord also
 * carries its root, suffix and chord id. Fields are public and set directly, and the getters
 * return them exactly as stored, without copying.
 */
package com.up.liberlive_c1.widget.lrc;

import java.util.ArrayList;
import java.util.List;

/**
 * One lyric line for LrcView: the whole line text and its words, each with the chord played on it.
 */
public class LrcLine {

    public String text;

    /**
     * getWords returns this same list, so changes made through it change the line; it is null
     * until assigned.
     */
    public ArrayList<LrcWord> words;

    public String getText() {
        return text;
    }

    public List<LrcWord> getWords() {
        return words;
    }

    /**
     * A word of the line; a word that carries a chord has mainKey (the chord root, e.g. "C" or
     * "#F"), attachKey (its suffix, e.g. "m") and chordId.
     */
    public static class LrcWord {

        public String text;

        public String mainKey;

        public String attachKey;

        public String chordId;

        public String getText() {
            return text;
        }

        /**
         * The chord root (mainKey).
         */
        public String getChord() {
            return mainKey;
        }

        /**
         * The chord suffix (attachKey).
         */
        public String getSuffix() {
            return attachKey;
        }

        /**
         * Non-null on a word that carries a chord (chordId).
         */
        public String getChordMarker() {
            return chordId;
        }
    }
}
