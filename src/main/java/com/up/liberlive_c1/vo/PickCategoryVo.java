/*
 * Holder with read-only getters. The two-argument constructor leaves id at 0, so categories built
 * locally all share id 0 and can only be told apart by name.
 */
package com.up.liberlive_c1.vo;

/**
 * A pick style category from the server: {id, code, name, name_en}. The drum page builds its own
 * beat categories with the same text in both languages.
 */
public class PickCategoryVo {
    private int id;
    private String name;
    private String name_en;

    public PickCategoryVo(String name, String name_en) {
        this.name = name;
        this.name_en = name_en;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }
}
