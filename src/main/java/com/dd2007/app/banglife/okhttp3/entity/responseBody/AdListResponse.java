/*
 * Gson-filled ad answer for a house. When the request fails, the presenter hands the view an empty
 * DataBean, so both lists can be null even though data itself never is at that point.
 */
package com.dd2007.app.banglife.okhttp3.entity.responseBody;

import java.util.List;

/**
 * A house's ads: the top banner's list and the second banner's list.
 */
public class AdListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Field names must match the JSON keys exactly, since Gson maps them by name and no
         * annotations are used.
         */
        private List<AdsenseItemBean> syadsensePositionRotaryPlantingMap;
        private List<AdsenseItemBean> xqadsensePositionRotaryPlantingMap;

        public List<AdsenseItemBean> getSyadsensePositionRotaryPlantingMap() {
            return syadsensePositionRotaryPlantingMap;
        }

        public List<AdsenseItemBean> getXqadsensePositionRotaryPlantingMap() {
            return xqadsensePositionRotaryPlantingMap;
        }

        /**
         * Missing numeric keys decode to 0 and missing text keys to null.
         */
        public static class AdsenseItemBean {
            private String url;
            private int linkType;
            private String linkAddress;
            /**
             * linkDataId and putofrecord have getters only, so their values come solely from
             * decoding.
             */
            private String linkDataId;
            private int adsenseUpType;
            private String putofrecord;

            public String getUrl() {
                return url;
            }

            /**
             * url, linkType, linkAddress and adsenseUpType have setters, so items can also be
             * built or adjusted in code.
             */
            public void setUrl(String url) {
                this.url = url;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public String getLinkAddress() {
                return linkAddress;
            }

            public void setLinkAddress(String linkAddress) {
                this.linkAddress = linkAddress;
            }

            public String getLinkDataId() {
                return linkDataId;
            }

            public int getAdsenseUpType() {
                return adsenseUpType;
            }

            public void setAdsenseUpType(int adsenseUpType) {
                this.adsenseUpType = adsenseUpType;
            }

            public String getPutofrecord() {
                return putofrecord;
            }
        }
    }
}
