/*
 * Gson-filled list of dict entries, each with a label, a value and a remark. The home presenter
 * passes on only the first entry, or null when the list is missing or empty.
 */
package com.dd2007.app.banglife.okhttp3.entity.bean;

import java.util.List;

/**
 * Entries of one dict type.
 */
public class DictBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dictLabel;
        private String dictValue;
        private String remark;

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getRemark() {
            return remark;
        }
    }
}
