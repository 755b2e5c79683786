package com.wx.wheelview.adapter;

import android.content.Context;

/**
 * Stand-in for the WheelView library's text adapter: each row shows its item's text.
 */
public class ArrayWheelAdapter<T> {
    public final Context context;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public String getText(T item) {
        return String.valueOf(item);
    }
}
