package com.dalsalin.stat.sdk.model.base;

/**
 * The fields set once at initialisation (version, tracking id, data source); the base of every
 * record.
 */
public class StatInitInfo {

    private int v;
    private String tid;
    private String ds;

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getDs() {
        return ds;
    }

    public void setDs(String ds) {
        this.ds = ds;
    }
}
