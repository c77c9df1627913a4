/*
 * Adds the app fields to the device fields it inherits, so each record subclass carries init,
 * device and app data together.
 */
package com.dalsalin.stat.sdk.model.base;

/**
 * The app's id (package name), name and version.
 */
public class StatAppInfo extends StatDeviceInfo {

    private String aid;
    private String an;
    private String av;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAn() {
        return an;
    }

    public void setAn(String an) {
        this.an = an;
    }

    public String getAv() {
        return av;
    }

    public void setAv(String av) {
        this.av = av;
    }
}
