/*
 * A song category that sorts by a fixed id order, 14, 15, 11, 17, held in a shared static list.
 */
package com.up.liberlive_c1.vo;

import java.util.ArrayList;
import java.util.List;

public class SongCategoryVo implements Comparable<SongCategoryVo> {
    public static List<Integer> categoryOrder = new ArrayList<>();

    static {
        categoryOrder.add(14);
        categoryOrder.add(15);
        categoryOrder.add(11);
        categoryOrder.add(17);
    }

    public int id;
    public String name;

    public int cover;

    public SongCategoryVo() {
    }

    /**
     * Sorts ascending by position in categoryOrder, and unlisted ids get -1 so they sort first.
     * Example: this 11 (index 2) against another 14 (index 0) returns 1, so 11 follows 14.
     */
    @Override
    public int compareTo(SongCategoryVo another) {
        int first = categoryOrder.indexOf(another.id);// 比较对象
        int last = categoryOrder.indexOf(this.id);// 被比较对象
        if (first < last) {
            return 1;
        } else if (first > last) {
            return -1;
        } else {
            return 0;
        }
    }
}
