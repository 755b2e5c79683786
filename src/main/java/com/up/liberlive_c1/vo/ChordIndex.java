/*
 * Holds a chord id, a level, an index and the list position that matches that index.
 */
package com.up.liberlive_c1.vo;

public class ChordIndex {

    public String id;

    public String level;

    public int index;

    /**
     * 用于记录index为多少的position
     */
    public int position;

}
