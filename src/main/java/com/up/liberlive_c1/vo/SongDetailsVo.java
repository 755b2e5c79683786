/*
 * Holds the full detail record for one song: counts, text attributes, one nested instrument and a
 * two-level lyrics list. It is exposed through plain getters and setters with no validation or
 * derived values. MusicalInstrumentBean and LyricsBean are static nested types, so they can be
 * created without a SongDetailsVo instance. Every setter stores the given reference as is and
 * every getter returns it, so any list handed in stays shared with the caller. Field and accessor
 * names keep their underscores, and any name-based mapping of this class sees exactly those names.
 */
package com.up.liberlive_c1.vo;

import java.util.List;

public class SongDetailsVo {

    /**
     * The int fields default to 0, so an unset count or id reads as 0 rather than null, unlike the
     * String fields below, which stay null until set.
     */
    private int id;
    private int hot;
    private int fav_count;
    private int lead_note;
    /**
     * like_count and fav_count are ints here but Strings in SongVo, so copying values between the
     * two classes needs a conversion step.
     */
    private int like_count;
    private String title;
    private String cover;
    private MusicalInstrumentBean musical_instrument;
    private String original_singer;
    private String difficulty;
    /**
     * tempo is a String here while SongVo keeps it as an int; moving it between the classes needs
     * a parse or a format.
     */
    private String tempo;
    private String beat;
    private String tag;
    private String original_tone;
    private String tone;
    private String video;
    private String create_time;
    private String rhythmic_pattern_A;
    private String rhythmic_drum_A;
    private String rhythmic_pattern_B;
    private String rhythmic_drum_B;
    private String arranger;
    /**
     * Two-level list in which each outer element is a group of LyricsBean entries; it stays null
     * until setLyrics is called, so code that iterates it must check for null first.
     */
    private List<List<LyricsBean>> lyrics;

    public String getArranger() {
        return arranger;
    }

    public String getBeat() {
        return beat;
    }

    public String getCover() {
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public int getFav_count() {
        return fav_count;
    }

    public int getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public int getLead_note() {
        return lead_note;
    }

    public int getLike_count() {
        return like_count;
    }

    /**
     * Returns the stored list itself, so any change made through the result also changes this
     * object's lyrics.
     */
    public List<List<LyricsBean>> getLyrics() {
        return lyrics;
    }

    public MusicalInstrumentBean getMusical_instrument() {
        return musical_instrument;
    }

    public String getOriginal_singer() {
        return original_singer;
    }

    public String getOriginal_tone() {
        return original_tone;
    }

    public String getRhythmic_drum_A() {
        return rhythmic_drum_A;
    }

    public String getRhythmic_drum_B() {
        return rhythmic_drum_B;
    }

    public String getRhythmic_pattern_A() {
        return rhythmic_pattern_A;
    }

    public String getRhythmic_pattern_B() {
        return rhythmic_pattern_B;
    }

    public String getTag() {
        return tag;
    }

    public String getTempo() {
        return tempo;
    }

    public String getTitle() {
        return title;
    }

    public String getTone() {
        return tone;
    }

    public String getVideo() {
        return video;
    }

    public void setArranger(String arranger) {
        this.arranger = arranger;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setFav_count(int fav_count) {
        this.fav_count = fav_count;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLead_note(int lead_note) {
        this.lead_note = lead_note;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list by the caller show up here
     * too.
     */
    public void setLyrics(List<List<LyricsBean>> lyrics) {
        this.lyrics = lyrics;
    }

    public void setMusical_instrument(MusicalInstrumentBean musical_instrument) {
        this.musical_instrument = musical_instrument;
    }

    public void setOriginal_singer(String original_singer) {
        this.original_singer = original_singer;
    }

    public void setOriginal_tone(String original_tone) {
        this.original_tone = original_tone;
    }

    public void setRhythmic_drum_A(String rhythmic_drum_A) {
        this.rhythmic_drum_A = rhythmic_drum_A;
    }

    public void setRhythmic_drum_B(String rhythmic_drum_B) {
        this.rhythmic_drum_B = rhythmic_drum_B;
    }

    public void setRhythmic_pattern_A(String rhythmic_pattern_A) {
        this.rhythmic_pattern_A = rhythmic_pattern_A;
    }

    public void setRhythmic_pattern_B(String rhythmic_pattern_B) {
        this.rhythmic_pattern_B = rhythmic_pattern_B;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Differs from SongVo.MusicalInstrument: here id is an int behind accessors, while there id
     * and name are public String fields.
     */
    public static  class MusicalInstrumentBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One lyrics entry made of four independent Strings, all null until set; nothing in this class
     * ties chordId or the key fields to other data.
     */
    public static class LyricsBean {
        private String mainKey;
        private String chordId;
        private String attachKey;
        private String word;

        public String getAttachKey() {
            return attachKey;
        }

        public String getChordId() {
            return chordId;
        }

        public String getMainKey() {
            return mainKey;
        }

        public String getWord() {
            return word;
        }

        public void setAttachKey(String attachKey) {
            this.attachKey = attachKey;
        }

        public void setChordId(String chordId) {
            this.chordId = chordId;
        }

        public void setMainKey(String mainKey) {
            this.mainKey = mainKey;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

}
