/*
 * Holds one timing record, such as the page time that StatAgent stores. It inherits the init,
 * device and app fields through StatAppInfo. Both the span utt and the store time stp are longs,
 * while the other fields are text.
 */
package com.dalsalin.stat.sdk.model;

import com.dalsalin.stat.sdk.model.base.StatAppInfo;

/**
 * A timing record: category (utc), page or action (utv), time span (utt) and store time (stp).
 */
public class StatLogTime extends StatAppInfo {

    private String t;
    private String utc;
    private String utv;
    private long utt;
    private long stp;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getUtc() {
        return utc;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }

    public String getUtv() {
        return utv;
    }

    public void setUtv(String utv) {
        this.utv = utv;
    }

    public long getUtt() {
        return utt;
    }

    public void setUtt(long utt) {
        this.utt = utt;
    }

    public long getStp() {
        return stp;
    }

    public void setStp(long stp) {
        this.stp = stp;
    }
}
