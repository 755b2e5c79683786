/*
 * Holds one page of results as a list of ResultsBean, each with title, about, cover and video
 * strings. The outer class is not Serializable but each bean is, so a single tutorial can travel
 * as an Intent extra. getResults returns null if the field was never filled.
 */
package com.up.liberlive_c1.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A page of tutorial videos from the server: {count, next, previous, results}.
 */
public class TutorialListVo {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * One tutorial; passed to the player as the "data" extra.
     */
    public static class ResultsBean implements Serializable {
        private String title;
        private String about;
        private String cover;
        private String video;

        public String getTitle() {
            return title;
        }

        public String getAbout() {
            return about;
        }

        public String getCover() {
            return cover;
        }

        public String getVideo() {
            return video;
        }
    }
}
