package com.dalsalin.stat.sdk.model;

import com.dalsalin.stat.sdk.model.base.StatAppInfo;

/**
 * An event record: its category (ec) and action (ea).
 */
public class StatLogEvent extends StatAppInfo {

    private String t;
    private String ec;
    private String ea;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getEc() {
        return ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public String getEa() {
        return ea;
    }

    public void setEa(String ea) {
        this.ea = ea;
    }
}
