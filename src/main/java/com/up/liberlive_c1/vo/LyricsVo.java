/*
 * Holds a list of SongDetailsVo.LyricsBean entries alongside a styled SpannableStringBuilder and a
 * plain lyrics string. The three are set separately, and nothing here keeps them in step.
 */
package com.up.liberlive_c1.vo;

import android.text.SpannableStringBuilder;

import java.util.List;

public class LyricsVo {

    /**
     * Null until setData is called.
     */
    private List<SongDetailsVo.LyricsBean> data;
    private SpannableStringBuilder lyricsBuilder;
    private String lyrics;

    public List<SongDetailsVo.LyricsBean> getData() {
        return data;
    }

    public void setData(List<SongDetailsVo.LyricsBean> data) {
        this.data = data;
    }

    public SpannableStringBuilder getLyricsBuilder() {
        return lyricsBuilder;
    }

    public void setLyricsBuilder(SpannableStringBuilder lyricsBuilder) {
        this.lyricsBuilder = lyricsBuilder;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }
}
