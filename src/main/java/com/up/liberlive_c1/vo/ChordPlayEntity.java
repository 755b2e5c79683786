/*
 * LiveEvent payload that names the currently playing item by level, type, rhythm code and chord
 * tempo, all stored as strings.
 */
package com.up.liberlive_c1.vo;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 功能作用：记录正在播放的项目
 */
public class ChordPlayEntity implements LiveEvent {

    public String level;

    public String type;

    public String rhythm_code;

    public String chord_tempo;

    public ChordPlayEntity() {
    }

    /**
     * Sets only the level; the other fields stay null and print as null in toString.
     */
    public ChordPlayEntity(String level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return "ChordPlayEntity{" +
                "level='" + level + '\'' +
                ", type='" + type + '\'' +
                ", rhythm_code='" + rhythm_code + '\'' +
                ", chord_tempo='" + chord_tempo + '\'' +
                '}';
    }
}
