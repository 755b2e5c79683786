/*
 * Holds one song entry: mostly String fields, a primary instrument, a list of category entries of
 * the same MusicalInstrument type, and a raw hot count. The only accessor with logic is getHot,
 * which turns the int into short display text. Every other getter and setter just reads or writes
 * its field. Because getHot returns a String while setHot takes an int, the raw count cannot be
 * read back from outside the class.
 */
package com.up.liberlive_c1.vo;

import java.util.List;

public class SongVo  {

    private int id;
    private String title;
    private String cover;
    private String original_singer;
    private String difficulty;
    private String video;
    /**
     * These counts are Strings here, unlike the int counts in SongDetailsVo, so no number
     * formatting is applied to them.
     */
    private String like_count;
    private String fav_count;
    private int hot;
    private String create_time;
    private String tag;
    private String original_tone;
    private String tone;
    private String publish_time;
    private MusicalInstrument musical_instrument;
    /**
     * Categories reuse the MusicalInstrument type, so each one has the same public id and name
     * fields; the list is null until setCategories is called.
     */
    private List<MusicalInstrument> categories;
    private String rhythmic_pattern_A;
    private String rhythmic_drum_A;
    private String rhythmic_pattern_B;
    private String rhythmic_drum_B;
    private int tempo;
    private String beat;
    private String arranger;

    public String getArranger() {
        return arranger;
    }

    public String getBeat() {
        return beat;
    }

    public List<MusicalInstrument> getCategories() {
        return categories;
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

    public String getFav_count() {
        return fav_count;
    }

    /**
     * Scales large counts for display. From 1,000,000 up, the value is divided by a million and
     * gets an m suffix; from 1000 up, it is divided by a thousand and gets a k suffix; anything
     * smaller is printed as is. For example, 1234 becomes 1.234 and prints as 1.2k, 1500000 prints
     * as 1.5m, and 999 or any negative value prints unchanged.
     */
    public String getHot(){
        if(hot >= 1000000){
            // The float cast keeps the fraction; with int division, 1500000 would give 1 instead
            // of 1.5. String.format uses the default locale, so the decimal mark may be a comma.
            return String.format("%.1fm",((float)hot/1000000));
        }else if(hot >= 1000){
            // Exactly 1000 reaches this branch and prints as 1.0k, not 1000.
            return String.format("%.1fk",((float)hot/1000));
        }else{
            return String.valueOf(hot);
        }
    }

    public int getId() {
        return id;
    }

    public String getLike_count() {
        return like_count;
    }

    public MusicalInstrument getMusical_instrument() {
        return musical_instrument;
    }

    public String getOriginal_singer() {
        return original_singer;
    }

    public String getOriginal_tone() {
        return original_tone;
    }

    public String getPublish_time() {
        return publish_time;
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

    public int getTempo() {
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

    public void setCategories(List<MusicalInstrument> categories) {
        this.categories = categories;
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

    public void setFav_count(String fav_count) {
        this.fav_count = fav_count;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setMusical_instrument(MusicalInstrument musical_instrument) {
        this.musical_instrument = musical_instrument;
    }

    public void setOriginal_singer(String original_singer) {
        this.original_singer = original_singer;
    }

    public void setOriginal_tone(String original_tone) {
        this.original_tone = original_tone;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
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

    public void setTempo(int tempo) {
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
     * Unlike the other nested types, this one has public fields and no accessors, and its id is a
     * String.
     */
    public static  class MusicalInstrument {

        public String id;
        public String name;

    }
}
