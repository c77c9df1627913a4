/*
 * Holds one event record in its own fields. Through StatAppInfo and its bases it also carries
 * every init, device and app field, so a stored event holds all of these together.
 */
package com.dalsalin.stat.sdk.model;

import com.dalsalin.stat.sdk.model.base.StatAppInfo;

/**
 * An event record: its category (ec), action (ea) and label (el).
 */
public class StatLogEvent extends StatAppInfo {

    private String t;
    private String ec;
    private String ea;
    private String el;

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

    public String getEl() {
        return el;
    }

    public void setEl(String el) {
        this.el = el;
    }
}
