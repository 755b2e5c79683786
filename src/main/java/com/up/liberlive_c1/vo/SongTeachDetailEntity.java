/*
 * Carries four display Strings for one song lesson, all set together by the constructor and
 * changeable later through setters. It implements Serializable, and every field is a String, which
 * is serializable as well.
 */
package com.up.liberlive_c1.vo;

import java.io.Serializable;

public class SongTeachDetailEntity implements Serializable {
    private String title;  //标题
    private String original_singer;  //主唱
    private String cover; //封面
    private String video; //视频地址

    /**
     * There is no no-argument constructor, so every instance needs all four values up front; nulls
     * are stored as given.
     */
    public SongTeachDetailEntity(String title,String original_singer,String cover,String video){
        this.title = title;
        this.original_singer = original_singer;
        this.cover = cover;
        this.video = video;
    }

    public String getCover() {
        return cover;
    }

    public String getOriginal_singer() {
        return original_singer;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setOriginal_singer(String original_singer) {
        this.original_singer = original_singer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
