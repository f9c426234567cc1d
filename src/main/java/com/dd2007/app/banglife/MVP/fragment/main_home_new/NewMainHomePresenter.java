/*
 * Fetches the home tab's data and answers the attached view. Every call goes through request,
 * which builds a GET URL from the server address, a path and name/value pairs, runs it on OkHttp's
 * threads, decodes the JSON with Gson and posts the result to the main thread. There, an answer to
 * a cancelled call is dropped. fetchHomeData records its calls so resetHomeData can cancel them,
 * and loadHouses also picks the current house through setHouses.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.banglife.base.ActivityPresenter;
import com.dd2007.app.banglife.base.BaseApplication;
import com.dd2007.app.banglife.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.DictBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.banglife.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.banglife.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.banglife.tools.AppPrefs;
import com.dd2007.app.banglife.tools.HouseDbHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the home tab's data from the app's server and answers the view on the main thread.
 */
public class NewMainHomePresenter extends ActivityPresenter {

    static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    /**
     * Posts answers to the main thread, where view updates must happen.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Grows by two calls with each fetchHomeData and is emptied only by resetHomeData.
     */
    private final List<Call> homeDataCalls = new ArrayList<>();
    private final String tag;

    /**
     * @param tag the tag of this presenter's requests
     * @param showLoading whether a loading dialog is wanted; the home tab shows none
     */
    public NewMainHomePresenter(String tag, boolean showLoading) {
        this.tag = tag;
    }

    private NewMainHomeContract.View view() {
        return (NewMainHomeContract.View) view;
    }

    /** Gets an answer of the server; a failed request or an unreadable answer gives null. */
    private interface Answer<T> {
        void onAnswer(T body);
    }

    /**
     * Params are name/value pairs. For example, path "ads" with "houseId", "7" gives the server
     * address followed by ads?houseId=7. An odd count makes the loop read past the end and throw
     * before anything is sent.
     */
    private <T> Call request(String path, final Class<T> type, final Answer<T> answer, String... params) {
        HttpUrl.Builder url = HttpUrl.get(BaseApplication.getServerUrl() + path).newBuilder();
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        // Returned so callers can cancel it; the callback also uses it to check for cancellation.
        final Call call = CLIENT.newCall(new Request.Builder().url(url.build()).tag(tag).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reaches the answer as null, just like an error status or an
                // unreadable body.
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                T body = null;
                try {
                    if (response.isSuccessful()) {
                        body = GSON.fromJson(response.body().string(), type);
                    }
                } catch (JsonParseException e) {
                    // An unreadable answer counts as a failed one.
                } finally {
                    response.close();
                }
                deliver(body);
            }

            private void deliver(final T body) {
                // The cancel check runs on the main thread just before the answer is given, so a
                // call cancelled after its response arrived is still dropped.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A cancelled request's answer is dropped.
                        if (!call.isCanceled()) {
                            answer.onAnswer(body);
                        }
                    }
                });
            }
        });
        return call;
    }

    public void loadHouses() {
        request("user/houses", UserHomeBean.class, new Answer<UserHomeBean>() {
            @Override
            public void onAnswer(UserHomeBean body) {
                // Null means the request or decoding failed, which is shown as an error. An empty
                // or missing list is a valid answer and clears the house data instead.
                if (body == null) {
                    view().showHomeErrorDialog();
                } else if (body.getData() == null || body.getData().isEmpty()) {
                    view().clearHouseData();
                } else {
                    // The houses are stored and the current house is picked before the view hears
                    // of them, so the current house is already set when onHomeListLoaded runs.
                    HouseDbHelper.saveHouses(body.getData());
                    setHouses(body.getData());
                    view().onHomeListLoaded(body.getData());
                }
            }
        }, "userId", BaseApplication.getUser().getUserId());
    }

    /**
     * Without a current house, the one whose id the preferences hold becomes current.
     */
    public void setHouses(List<UserHomeBean.DataBean> houses) {
        // A house already chosen is kept. Otherwise the house whose id equals the stored one
        // becomes current, and none does if nothing matches. App.onCreate clears the current
        // house, so after a restart it comes back this way.
        if (BaseApplication.getCurrentHouse() != null) {
            return;
        }
        for (UserHomeBean.DataBean house : houses) {
            if (house.getId().equals(AppPrefs.getCurrentHomeId())) {
                BaseApplication.setCurrentHouse(house);
            }
        }
    }

    /**
     * The dict entry of the shop tile, or null when there is none.
     */
    public void loadDictData() {
        request("dict", DictBean.class, new Answer<DictBean>() {
            @Override
            public void onAnswer(DictBean body) {
                // Missing data and an empty list are treated alike; only the first entry of the
                // list is passed on.
                boolean none = body == null || body.getData() == null || body.getData().isEmpty();
                view().onDictLoaded(none ? null : body.getData().get(0));
            }
        }, "dictType", "home_shop");
    }

    /**
     * Cancels the home-data requests still under way, so that their answers are dropped.
     */
    public void resetHomeData() {
        // Cancelling is enough to silence answers already on their way, because deliver checks
        // isCanceled on the main thread.
        for (Call call : homeDataCalls) {
            call.cancel();
        }
        homeDataCalls.clear();
    }

    /**
     * The house's ads and shop groups; on failure the view gets null lists.
     */
    public void fetchHomeData(String houseId) {
        homeDataCalls.add(request("ads", AdListResponse.class, new Answer<AdListResponse>() {
            @Override
            public void onAnswer(AdListResponse body) {
                boolean none = body == null || body.getData() == null;
                // On failure the view gets an empty DataBean whose two lists are null, never null
                // itself.
                view().onAdListLoaded(none ? new AdListResponse.DataBean() : body.getData());
            }
        }, "houseId", houseId));
        homeDataCalls.add(request("shopGroups", CosMainItemsGroupResponse.class, new Answer<CosMainItemsGroupResponse>() {
            @Override
            public void onAnswer(CosMainItemsGroupResponse body) {
                view().showShopCategories(body == null ? null : body.getData());
            }
        }, "houseId", houseId));
    }

    /**
     * Sends an ad event for the comma-separated ids: "2" shown, "3" clicked.
     */
    public void recordAdEvent(String ids, String type) {
        // The answer is decoded as a plain Object and ignored, and the call is not recorded.
        request("ad/event", Object.class, new Answer<Object>() {
            @Override
            public void onAnswer(Object body) {
            }
        }, "ids", ids, "type", type);
    }

    public void callProperty(String propertyId) {
        request("property/phones", CallPropertyResultBean.class, new Answer<CallPropertyResultBean>() {
            @Override
            public void onAnswer(CallPropertyResultBean body) {
                if (body == null || body.getData() == null) {
                    ToastUtils.showShort("获取物业电话失败");
                } else {
                    view().showPropertyContacts(body.getData());
                }
            }
        }, "propertyId", propertyId);
    }
}
