/*
 * Forms the middle of the record hierarchy. It adds the device fields to those of StatInitInfo,
 * and StatAppInfo extends it.
 */
package com.dalsalin.stat.sdk.model.base;

/**
 * The device's id, type, language, name and screen resolution.
 */
public class StatDeviceInfo extends StatInitInfo {

    private String cid;
    private String cdt;
    private String cdl;
    private String cdn;
    /**
     * DeviceInfoUtils.getScreenResolution gives text in the same "WxH" form, for example 1080x1920
     * for a screen 1080 pixels wide and 1920 high.
     */
    private String sr;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCdt() {
        return cdt;
    }

    public void setCdt(String cdt) {
        this.cdt = cdt;
    }

    public String getCdl() {
        return cdl;
    }

    public void setCdl(String cdl) {
        this.cdl = cdl;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }
}
