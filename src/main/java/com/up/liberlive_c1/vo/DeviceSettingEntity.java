/*
 * Holds the device settings as strings. Most fields default to "0", while preview_drum and
 * auto_bass_en start as null. Plain setters change only this object. Each *_cache setter also
 * makes this object DeviceManager's current setting and puts it into CacheManager under
 * "key_device_setting". The style screen listeners in this document call those cache setters after
 * a device write answers 0. The class is posted as a LiveEvent and can be cloned.
 */
package com.up.liberlive_c1.vo;

import com.jeremyliao.liveeventbus.core.LiveEvent;

import app.cache.CacheManager;
import app.device.DeviceManager;

public class DeviceSettingEntity implements LiveEvent, Cloneable {

    /**
     * 弹挑0风格
     */
    public String pick0_style = "0";
    /**
     * 弹挑0风格类型
     */
    public String pick0_type = "0";
    /**
     * 弹挑0风格 star
     */
    public String pick0_star = "0";
    /**
     * 弹挑1风格
     */
    public String pick1_style = "0";
    /**
     * 弹挑1风格类型
     */
    public String pick1_type = "0";
    /**
     * 弹挑1风格 star
     */
    public String pick1_star = "0";
    /**
     * 预览鼓点打开关闭
     */
    public String preview_drum;
    /**
     * 预览伴奏风格打开关闭
     */
    public String preview_style = "0";
    /**
     * 键盘一键开启伴奏模式
     */
    public String kboard_mode = "0";
    /**
     * 键盘的key值
     */
    public String key = "0";

    /**
     * A plain string with default "0". Like drum_code1 and bpm, it has only a plain getter and
     * setter and no cache variant.
     */
    public String drum_code0 = "0";

    public String drum_code1 = "0";

    public String bpm = "0";

    /**
     * Unlike most fields it has no default, so it stays null until it is set.
     */
    public String auto_bass_en;

    public String getAuto_bass_en() {
        return auto_bass_en;
    }

    public void setAuto_bass_en(String auto_bass_en) {
        this.auto_bass_en = auto_bass_en;
    }

    /**
     * Sets the field, then makes this instance DeviceManager's current setting and writes it to
     * the cache, so later reads from either place see the change. The auto-bass toggle calls it
     * after a 0 result.
     */
    public void setAuto_bass_en_cache(String auto_bass_en) {
        this.auto_bass_en = auto_bass_en;
        // This assigns this instance, not a copy, so it replaces whatever DeviceSettingEntity
        // object was held there before as the shared setting.
        DeviceManager.getInstance().deviceSetting = this;
        CacheManager.getInstance().put("key_device_setting", this);
    }
    /*---------------------//弹丝区域命令设置存储----------------------------------*/

    public String getPick0_style() {
        return pick0_style;
    }

    public void setPick0_style(String pick0_style) {
        this.pick0_style = pick0_style;
    }

    public String getPick0_type() {
        return pick0_type;
    }

    public void setPick0_type(String pick0_type) {
        this.pick0_type = pick0_type;
    }

    public String getPick1_style() {
        return pick1_style;
    }

    public void setPick1_style(String pick1_style) {
        this.pick1_style = pick1_style;
    }

    public String getPick1_type() {
        return pick1_type;
    }

    public void setPick1_type(String pick1_type) {
        this.pick1_type = pick1_type;
    }

    /**
     * 预览鼓点
     */
    public String getPreview_drum() {
        // Can return null, since preview_drum has no default.
        return preview_drum;
    }

    public void setPreview_drum(String preview_drum) {
        this.preview_drum = preview_drum;
    }

    /**
     * Same replace-and-store steps as the other cache setters; the drum preview toggle uses it.
     */
    public void setPreview_drum_cache(String preview_drum) {
        this.preview_drum = preview_drum;
        DeviceManager.getInstance().deviceSetting = this;
        CacheManager.getInstance().put("key_device_setting", this);
    }

    /**
     * 预览伴奏
     */
    public String getPreview_style() {
        return preview_style;
    }

    public void setPreview_style(String preview_style) {
        this.preview_style = preview_style;
    }

    /**
     * The style preview toggle calls this after a 0 result.
     */
    public void setPreview_style_cache(String preview_style) {
        this.preview_style = preview_style;
        DeviceManager.getInstance().deviceSetting = this;
        CacheManager.getInstance().put("key_device_setting", this);
    }

    /**
     * 键盘一键
     */
    public String getKboard_mode() {
        return kboard_mode;
    }

    public void setKboard_mode(String kboard_mode) {
        this.kboard_mode = kboard_mode;

    }

    /**
     * Same as setKboard_mode, plus the shared-setting and cache steps.
     */
    public void setKboard_mode_cache(String kboard_mode) {
        this.kboard_mode = kboard_mode;
        DeviceManager.getInstance().deviceSetting = this;
        CacheManager.getInstance().put("key_device_setting", this);

    }

    public String getPick0_star() {
        return pick0_star;
    }

    public void setPick0_star(String pick0_star) {
        this.pick0_star = pick0_star;
    }

    /**
     * Stores pick 0's star level; the star cycle listener calls it when tab 0 succeeds.
     */
    public void setPick0_star_cache(String pick0_star) {
        this.pick0_star = pick0_star;
        DeviceManager.getInstance().deviceSetting = this;
        CacheManager.getInstance().put("key_device_setting", this);
    }

    public String getPick1_star() {
        return pick1_star;
    }

    public void setPick1_star(String pick1_star) {
        this.pick1_star = pick1_star;
    }

    /**
     * In the star cycle listener, any tab other than 0 lands here.
     */
    public void setPick1_star_cache(String pick1_star) {
        this.pick1_star = pick1_star;
        DeviceManager.getInstance().deviceSetting = this;
        CacheManager.getInstance().put("key_device_setting", this);
    }

    public String getKey() {
        // Returns an empty string instead of null, unlike the other getters.
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public String getDrum_code0() {
        return drum_code0;
    }

    public void setDrum_code0(String drum_code0) {
        this.drum_code0 = drum_code0;
    }

    public String getDrum_code1() {
        return drum_code1;
    }

    public void setDrum_code1(String drum_code1) {
        this.drum_code1 = drum_code1;
    }


    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    @Override
    public String toString() {
        // Lists every field, including auto_bass_en and key, for logging.
        return "DeviceSettingEntity{" +
                "pick0_style='" + pick0_style + '\'' +
                ", pick0_type='" + pick0_type + '\'' +
                ", pick0_star='" + pick0_star + '\'' +
                ", pick1_style='" + pick1_style + '\'' +
                ", pick1_type='" + pick1_type + '\'' +
                ", pick1_star='" + pick1_star + '\'' +
                ", preview_drum='" + preview_drum + '\'' +
                ", preview_style='" + preview_style + '\'' +
                ", kboard_mode='" + kboard_mode + '\'' +
                ", auto_bass_en='" + auto_bass_en + '\'' +
                ", key='" + key + '\'' +
                ", drum_code0='" + drum_code0 + '\'' +
                ", drum_code1='" + drum_code1 + '\'' +
                ", bpm='" + bpm + '\'' +
                '}';
    }

    @Override
    public DeviceSettingEntity clone() throws CloneNotSupportedException {
        // Field-by-field copy through Object.clone. The String fields are immutable, so setting a
        // field on the clone leaves the original unchanged.
        DeviceSettingEntity clone = (DeviceSettingEntity) super.clone();
        return clone;
    }
}
