/*
 * Holds a count, next and previous strings, and a list of SongVo results.
 */
package com.up.liberlive_c1.vo;

import java.util.List;

public class RespSong {

    public int count;
    public String next;
    public String previous;
    public List<SongVo> results;

}
