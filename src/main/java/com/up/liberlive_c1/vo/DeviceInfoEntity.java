/*
 * LiveEvent payload of device state: battery, volume, pick values and statuses, tempo, playing
 * type and level, key states and key arrays.
 */
package com.up.liberlive_c1.vo;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 功能作用：返回的设备功能
 */
public class DeviceInfoEntity implements LiveEvent {

    public String battery;

    public String bat_perc;

    public String volume;

    public String pick0;

    public String pick1;

    public String tempo;

    public String playing_type;

    public String playing_level;

    public int keyPower;

    public int keyFunc;

    public int keyHit;

    public int pick0Status;

    public int pick1Status;

    public int[] stringKeys;

    public int[][] key;

    @Override
    public String toString() {
        // Prints only the pick statuses and pick values; the other fields are left out of the log
        // text.
        return "DeviceInfoEntity{" +
                ", pick0Status=" + pick0Status +
                ", pick1Status=" + pick1Status +
                ", pick0='" + pick0 + '\'' +
                ", pick1='" + pick1 + '\'' +
                '}';
    }
}
