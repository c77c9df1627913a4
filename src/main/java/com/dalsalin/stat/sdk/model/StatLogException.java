/*
 * Holds one exception record, and inherits the init, device and app fields through StatAppInfo.
 * Its store time stp is kept as a number, not as text.
 */
package com.dalsalin.stat.sdk.model;

import com.dalsalin.stat.sdk.model.base.StatAppInfo;

/**
 * An exception record: its description (exdr) and store time (stp).
 */
public class StatLogException extends StatAppInfo {

    private String t;
    private String exdr;
    private long stp;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getExdr() {
        return exdr;
    }

    public void setExdr(String exdr) {
        this.exdr = exdr;
    }

    public long getStp() {
        return stp;
    }

    public void setStp(long stp) {
        this.stp = stp;
    }
}
