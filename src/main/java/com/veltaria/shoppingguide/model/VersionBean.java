package com.veltaria.shoppingguide.model;

/**
 * The newest version of the app that the shop server offers, and its download link.
 */
public class VersionBean {

    private int version_code;
    private String version_name;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }
}
