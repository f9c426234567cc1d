/*
 * Callbacks that the home presenter makes on the home tab, always on the main thread. On failure
 * it passes null categories or null dict data, and an empty ad DataBean instead of null.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import com.dd2007.app.banglife.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.DictBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.banglife.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.banglife.okhttp3.entity.responseBody.CosMainItemsGroupResponse;

import java.util.List;

public interface NewMainHomeContract {

    interface View {
        /**
         * Called only with a non-empty list, after the houses are saved and the current house is
         * chosen.
         */
        void onHomeListLoaded(List<UserHomeBean.DataBean> homes);

        void onAdListLoaded(AdListResponse.DataBean bannersAndTexts);

        void showBannerItems(List<AdListResponse.DataBean.AdsenseItemBean> items);

        void showBanner2Items(List<AdListResponse.DataBean.AdsenseItemBean> items);

        /**
         * Called when the server answers with no houses at all.
         */
        void clearHouseData();

        void showPropertyContacts(CallPropertyResultBean.DataBean result);

        void showShopCategories(List<CosMainItemsGroupResponse.DataBean> categories);

        void onDictLoaded(DictBean.DataBean dictData);

        /** The user's houses could not be loaded. */
        void showHomeErrorDialog();
    }
}
