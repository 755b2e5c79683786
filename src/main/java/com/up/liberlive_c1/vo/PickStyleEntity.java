/*
 * LiveEvent payload carrying a pick type, a star, a pick id and a style, all as strings.
 */
package com.up.liberlive_c1.vo;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 功能作用：切换
 */
public class PickStyleEntity implements LiveEvent {

    public String pick_type;

    public String star;

    public String pick_id;

    public String style;
}
