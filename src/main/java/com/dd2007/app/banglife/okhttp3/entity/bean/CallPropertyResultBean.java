/*
 * Gson-filled answer holding a property's two phone numbers under data; there are no setters, so
 * the fields come only from decoding.
 */
package com.dd2007.app.banglife.okhttp3.entity.bean;

/**
 * A property's phone numbers.
 */
public class CallPropertyResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pMobile;
        private String hMobile;

        public String getpMobile() {
            return pMobile;
        }

        public String gethMobile() {
            return hMobile;
        }
    }
}
