/*
 * Gson-filled list of the user's houses under data. The presenter treats a missing list like an
 * empty one. id, not houseId, is the value matched against the preferences and saved there as the
 * current home.
 */
package com.dd2007.app.banglife.okhttp3.entity.bean;

import java.util.List;

/**
 * The user's houses.
 */
public class UserHomeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String houseId;
        private String houseName;
        private String propertyId;
        private String biaoshi;

        public String getId() {
            return id;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getBiaoshi() {
            return biaoshi;
        }
    }
}
