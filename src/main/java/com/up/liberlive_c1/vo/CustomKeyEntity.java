/*
 * Holds the level and type strings of a custom key setting.
 */
package com.up.liberlive_c1.vo;

/**
 * 功能作用：自定义key按键设置值
 */
public class CustomKeyEntity {

    /**
     * 弹唱得级别
     */
    public String level;

    public String type;
}
