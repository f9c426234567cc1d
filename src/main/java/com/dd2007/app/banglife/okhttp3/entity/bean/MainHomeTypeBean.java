/*
 * A tile is built either with a drawable id or with a URL. The field that the chosen constructor
 * skips keeps its default, 0 or null, and the adapter shows the URL when it is non-empty.
 */
package com.dd2007.app.banglife.okhttp3.entity.bean;

/**
 * A service tile: an icon, by drawable id or URL, and a name.
 */
public class MainHomeTypeBean {

    private int iconRes;
    private String iconUrl;
    private final String name;

    public MainHomeTypeBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public MainHomeTypeBean(String iconUrl, String name) {
        this.iconUrl = iconUrl;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
