/*
 * Serializable data holder for an ad song: id, title, cover, timestamps, user, link and a
 * local-link flag.
 */
package com.up.liberlive_c1.vo;

import java.io.Serializable;

public class AdSongVo implements Serializable {

    public Integer id;
    public String title;
    public String cover;
    public String update_time;
    public String create_time;
    public String user;
    public String link;
    public boolean is_local_link;


}
