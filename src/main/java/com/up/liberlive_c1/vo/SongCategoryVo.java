package com.up.liberlive_c1.vo;

import java.util.ArrayList;
import java.util.List;

public class SongCategoryVo implements Comparable<SongCategoryVo> {
    public static List<Integer> list = new ArrayList<>();

    static {
        list.add(14);
        list.add(15);
        list.add(11);
        list.add(17);
    }

    public int id;
    public String name;

    public int cover;

    public SongCategoryVo() {
    }

    @Override
    public int compareTo(SongCategoryVo another) {
        int first = list.indexOf(another.id);// 比较对象
        int last = list.indexOf(this.id);// 被比较对象
        if (first < last) {
            return 1;
        } else if (first > last) {
            return -1;
        } else {
            return 0;
        }
    }
}
