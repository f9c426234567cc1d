/*
 * An empty response type whose nested DataBean declares no fields at all.
 */
package com.dd2007.app.banglife.okhttp3.entity.responseBody;

/**
 * The user's door locks; the home tab only deletes the stored ones.
 */
public class MyLocksResponse {

    public static class DataBean {
    }
}
