package com.veltaria.shoppingguide.model;

import java.util.List;

/**
 * The today tab's data from the shop server: logo, hot-search word, category tabs and float ad
 * (null when there is none).
 */
public class IndexTodayBean {

    private String logo;
    private String hot_word;
    private List<Tab> tabs;
    private FloatAd float_ad;

    public String getLogo() {
        return logo;
    }

    public String getHot_word() {
        return hot_word;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public FloatAd getFloat_ad() {
        return float_ad;
    }

    public static class Tab {

        private String name;
        private String cid;

        public String getName() {
            return name;
        }

        public String getCid() {
            return cid;
        }
    }

    public static class FloatAd {

        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
