/*
 * Pairs the site and soft ids that CommonUtils reads from the manifest meta-data. Both are
 * strings, even where the manifest held numbers.
 */
package com.bestrie.aa.entity;

/**
 * The channel the app was built for.
 */
public class ChannelInfo {

    public String site_id;
    public String soft_id;

    public ChannelInfo(String site_id, String soft_id) {
        this.site_id = site_id;
        this.soft_id = soft_id;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSoft_id() {
        return soft_id;
    }
}
