/*
 * Holds a parsed list of groups, each an id and a display name; the list has no setter and stays
 * null until something fills the private field.
 */
package com.dd2007.app.banglife.okhttp3.entity.responseBody;

import java.util.List;

/**
 * A house's shop groups.
 */
public class CosMainItemsGroupResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One group entry; both fields are plain strings with no checks on their values.
     */
    public static class DataBean {
        private String id;
        private String groupName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
