/*
 * Holds the toast-popup settings parsed from the config JSON, all as strings: the switch offon,
 * which the tests set to "1" or "0", one text per popup type, and show_second. Nothing here
 * converts or checks them, so a missing key stays null and a number such as show_second "2" must
 * be parsed by whoever reads it.
 */
package com.bestrie.aa.entity;

/**
 * Toast popup texts per popup type, the switch offon and the repeat delay show_second.
 */
public class ToastPopup {

    public String offon;
    public String movie_txt;
    public String vip;
    public String deblocking;
    public String short_vip;
    public String short_deblocking;
    public String show_second;

    public String getOffon() {
        return offon;
    }

    public String getMovie_txt() {
        return movie_txt;
    }

    public String getVip() {
        return vip;
    }

    public String getDeblocking() {
        return deblocking;
    }

    public String getShort_vip() {
        return short_vip;
    }

    public String getShort_deblocking() {
        return short_deblocking;
    }

    public String getShow_second() {
        return show_second;
    }
}
