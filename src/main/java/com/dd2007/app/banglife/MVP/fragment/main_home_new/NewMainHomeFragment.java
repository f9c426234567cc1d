/*
 * Drives the app's home tab: two image carousels, a ten-cell service grid, a six-cell promotion
 * grid and a swipeable strip of shop category pages, plus the title that shows which house the
 * user is viewing. NewMainHomePresenter fetches houses, dictionary data, ads and categories, then
 * calls back into the view methods here, such as onDictLoaded, onAdListLoaded, showShopCategories
 * and onHomeListLoaded. The current house is shared through BaseApplication, AppPrefs and the
 * HouseDbHelper cache, and currentHomeId records the one last applied so a change can be detected
 * when the tab is shown again. onCreateView must run initData before initListeners, because
 * initData creates the promotion grid's adapter.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.banglife.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.banglife.MVP.activity.main.MainContract;
import com.dd2007.app.banglife.MVP.activity.scan.ScanActivity;
import com.dd2007.app.banglife.MVP.activity.search.SearchActivity;
import com.dd2007.app.banglife.MVP.activity.shop.housekeeping.HousekeepingActivity;
import com.dd2007.app.banglife.MVP.activity.shop.local_Live.LocalLiveActivity;
import com.dd2007.app.banglife.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.banglife.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.NewExclusive.NewExclusiveActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.discountHome.DiscountHomeActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.groupBooking.GroupBookingActivity;
import com.dd2007.app.banglife.MVP.activity.shopMarket.vieBuying.VieBuyingActivity;
import com.dd2007.app.banglife.MVP.fragment.main_home_new.NewMainHomeContract;
import com.dd2007.app.banglife.MVP.fragment.main_home_new.NewMainHomePresenter;
import com.dd2007.app.banglife.MVP.fragment.main_home_shops.MainHomeShopsFragment;
import com.dd2007.app.banglife.R;
import com.dd2007.app.banglife.adapter.ListMainHomeActivityModuleAdapter;
import com.dd2007.app.banglife.adapter.ListMainHomeTypeAdapter;
import com.dd2007.app.banglife.adapter.MainShopsPagerAdapter;
import com.dd2007.app.banglife.base.ActivityPresenter;
import com.dd2007.app.banglife.base.BaseApplication;
import com.dd2007.app.banglife.base.BaseFragment;
import com.dd2007.app.banglife.okhttp3.entity.bean.CallPropertyResultBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.DictBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.MainHomeTypeBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.UserBean;
import com.dd2007.app.banglife.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.banglife.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.banglife.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.banglife.okhttp3.entity.responseBody.CosMainItemsGroupResponse;
import com.dd2007.app.banglife.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.banglife.tools.AppPrefs;
import com.dd2007.app.banglife.tools.AppUtils;
import com.dd2007.app.banglife.tools.HouseDbHelper;
import com.dd2007.app.banglife.tools.SignUtils;
import com.dd2007.app.banglife.tools.SpaceItemDecoration;
import com.dd2007.app.banglife.tools.ui.BannerImageLoader;
import com.dd2007.app.banglife.view.popup.HouseSelectPopup;
import com.dd2007.app.banglife.view.popup.notice.NoticePopup;
import com.dd2007.app.banglife.view.dialog.CallPropertyDialog;
import com.dd2007.app.banglife.view.dialog.PhoneDialog;
import com.dd2007.app.banglife.view.dialog.UserHomeErrorDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DepthPageTransformer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements UserHomeErrorDialog.OnReloadListener so the error dialog can ask for the house list
 * again, and PhoneDialog.Listener so a confirmed number reaches callPhone.
 */
public class NewMainHomeFragment extends BaseFragment implements NewMainHomeContract.View,
        UserHomeErrorDialog.OnReloadListener, PhoneDialog.Listener {

    @BindView(R.id.SysStatusBar)
    View mSysStatusBar;
    @BindView(R.id.iv_search)
    FrameLayout mIvSearch;
    @BindView(R.id.iv_scan)
    FrameLayout mIvScan;
    @BindView(R.id.tv_login_house)
    TextView tvLoginHouse;
    @BindView(R.id.rl_login_house)
    FrameLayout mRlLoginHouse;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.shops_classification)
    SlidingTabLayout shopsClassification;
    @BindView(R.id.shops_view_page)
    ViewPager shopsViewPage;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.text_banner_view)
    TextBannerView textBannerView;
    @BindView(R.id.typeRecyclerview)
    RecyclerView typeRecyclerview;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.activity_module)
    RecyclerView activityModule;

    private float expandedScale = 1.3f;
    private float collapsedScale = 1f;
    /**
     * Host activity captured in onAttach, which runs before onCreateView, and used for the grid
     * layout managers, the house popup and window dimming.
     */
    private Activity activity;

    /**
     * Drawable ids shown when the server sends no top-carousel ads; cleared and refilled on each
     * showBannerItems call.
     */
    List<Integer> localBannerImages = new ArrayList<>();
    /**
     * Ads behind the top carousel, in the same order as its images, so a click position indexes
     * straight into this list; it is null or empty while local images are shown, which makes those
     * clicks do nothing.
     */
    private List<AdListResponse.DataBean.AdsenseItemBean> bannerItems;
    /**
     * Ads behind the second carousel; unlike bannerItems it is replaced by a built-in list when
     * the server sends none, so its clicks have an item to route.
     */
    private List<AdListResponse.DataBean.AdsenseItemBean> banner2Items;
    /**
     * The ten service-grid cells; a cell's index here is the position the grid click handler
     * switches on.
     */
    List<MainHomeTypeBean> typeItems = new ArrayList<>();
    /**
     * Host seen through its MainContract.View interface; the cast in onAttach throws
     * ClassCastException if the host does not implement it.
     */
    MainContract.View mainActivity;
    MainShopsPagerAdapter shopsPagerAdapter;
    /**
     * Created when the fragment is constructed, so it posts to that thread's looper; used for the
     * delayed app bar drag setup in showShopCategories.
     */
    Handler handler = new Handler();
    /**
     * Child category pages, kept index-aligned with tabTitles so the pager adapter pairs page i
     * with title i.
     */
    List<Fragment> fragments = new ArrayList<>();
    private View rootView;
    /**
     * Id of the home last applied on this screen; compared with AppPrefs in onHiddenChanged and
     * with the popup's choice to decide whether a full reload is needed.
     */
    private String currentHomeId;
    @BindView(R.id.ll_home_content)
    LinearLayout mLlHomeContent;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    private ListMainHomeTypeAdapter typeAdapter;
    private String currentAddress;
    private PhoneDialog phoneDialog;
    /**
     * Index of the highlighted category tab, or -1 before any tab has been highlighted.
     */
    private int selectedTab = -1;
    private ListMainHomeActivityModuleAdapter activityModuleAdapter;
    /**
     * Created on the first tap on the house title and reused for every later tap.
     */
    private HouseSelectPopup houseSelectPopup;
    /**
     * Maps five of the ten grid cells to string keys; cleared and refilled together with
     * typeItems.
     */
    private HashMap<Object, Object> typeMessageMap;

    /**
     * Delegates to createMainHomePresenter so the base class holds the concrete
     * NewMainHomePresenter that the casts throughout this class expect.
     */
    @Override
    protected ActivityPresenter createPresenter() {
        return createMainHomePresenter();
    }

    /**
     * Stores type under the key "type" in the arguments bundle, which the framework keeps when it
     * re-creates the fragment.
     */
    public static NewMainHomeFragment newInstance(String type) {
        NewMainHomeFragment fragment = new NewMainHomeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called when the host shows or hides this fragment. On show it resumes both carousels and
     * checks whether the saved home id differs from currentHomeId; on hide it pauses them so they
     * do not keep cycling offscreen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // banner is null before views are bound; banner2 is bound in the same ButterKnife
            // step, so one check covers both.
            if (this.banner != null){
                this.banner.startAutoPlay();
                this.banner2.startAutoPlay();
            }

            String newHouseId = AppPrefs.getCurrentHomeId();
            // Example: currentHomeId "h1" and AppPrefs now holding "h2" takes this branch, sets
            // currentHomeId to "h2", refreshes the title and home data for the current house and
            // refetches the house list.
            if (TextUtils.isEmpty(currentHomeId) || !currentHomeId.equals(newHouseId)) {
                currentHomeId = newHouseId;
                applyHouse(null);
                loadHouseData("");
                ((NewMainHomePresenter) presenter).loadHouses();
            } else {
                if (TextUtils.isEmpty(currentHomeId)) {
                    loadHouseData("");
                }
                // Same house: reuse the cached list, which closes an open error dialog when the
                // list is non-empty and re-applies the title.
                onHomeListLoaded(HouseDbHelper.getHouses());
                // With no current house the title returns to its placeholder and cached house and
                // lock records are deleted.
                if (BaseApplication.getCurrentHouse() == null)
                    clearHouseData();
            }
        } else {
            if (this.banner != null){
                this.banner.stopAutoPlay();
                this.banner2.stopAutoPlay();
            }
        }
    }


    /**
     * Reads the saved home id before initData so later comparisons start from it; currentHomeId
     * stays null when nothing is saved.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_home_new, container, false);
        ButterKnife.bind(this, rootView);
        if (!TextUtils.isEmpty(AppPrefs.getCurrentHomeId())) {
            currentHomeId = AppPrefs.getCurrentHomeId();
        }
        setupBannerLayoutListeners();
        initData();
        initListeners();
        return rootView;
    }

    /**
     * 设置监听
     */
    private void setupBannerLayoutListeners() {
        // Each listener removes itself at the first global layout pass and does no other work.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //渲染
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        banner2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //渲染
                banner2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * tabTitles must exist before showShopCategories clears it, and the promotion adapter before
     * initListeners attaches to it. Cached houses, when there are any, reach the presenter before
     * the dictionary load and home-data fetch start; the service grid itself is built only when
     * the dictionary arrives in onDictLoaded.
     */
    @Override
    protected void initData() {
        this.adjustStatusBar(rootView, activity);
        tabTitles = new ArrayList<>();
        setupActivityModule();
        setupTabListener();
        List<UserHomeBean.DataBean> houses = HouseDbHelper.getHouses();
        if (!houses.isEmpty()) {
            ((NewMainHomePresenter) presenter).setHouses(houses);
        }
        ((NewMainHomePresenter) presenter).loadDictData();

        // An empty id makes loadHouseData fall back to the current house's id, or to an empty id
        // when no house is current.
        this.loadHouseData("");
    }

    /**
     * 状态栏处理
     */
    @Override
    public void adjustStatusBar(View contentView, Activity activity) {
        // On API 19 and up the placeholder view takes the status bar's height and the theme color,
        // so content starts below the system bar; on older versions it keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBar = contentView.findViewById(R.id.SysStatusBar);
            statusBar.setBackgroundColor(getResources().getColor(R.color.themeColor));
            ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
            lp.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(lp);
        }
    }

    @Override
    protected void initListeners() {
        // Text-banner taps are received but trigger no action.
        textBannerView.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                //点击文本
            }
        });

        // Top carousel click: logs an analytics event with the user id, records an ad click for a
        // type-3 ad that has a link, then routes by link type: 1 opens an item, 2 a shop, 3 an
        // external link taken from linkDataId, and anything else the web page at linkAddress.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 点击了图片
                if (bannerItems == null || bannerItems.isEmpty()) {
                    return;
                }
                //点击埋点
                UserBean user = BaseApplication.getUser();
                Map<String, Object> map = new HashMap<>();
                map.put("userId", user.getUserId());
                MobclickAgent.onEventObject(getContext(), "1efb37szf000102hn5e7285n0x2l", map);

                AdListResponse.DataBean.AdsenseItemBean adsenseItemBean = bannerItems.get(position);
                // A type-3 item with neither link field is treated as a placeholder and not
                // recorded; "3" marks the event as a click, while showBannerItems sends "2" for
                // impressions.
                if (adsenseItemBean.getAdsenseUpType() == 3) {
                    if (TextUtils.isEmpty(adsenseItemBean.getLinkAddress()) && TextUtils.isEmpty(adsenseItemBean.getLinkDataId())) {
                        //默认图片
                    } else {
                        //点击广告
                        ((NewMainHomePresenter) presenter).recordAdEvent(adsenseItemBean.getPutofrecord(), "3");
                    }
                }

                if (adsenseItemBean.getLinkType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("itemId", adsenseItemBean.getLinkDataId());
                    openActivity(ShopDetailsActivity.class, bundle);
                } else if (adsenseItemBean.getLinkType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", adsenseItemBean.getLinkDataId());
                    openActivity(StoreInfoActivity.class, bundle);
                } else if (adsenseItemBean.getLinkType() == 3) {
                    if (!TextUtils.isEmpty(adsenseItemBean.getLinkDataId())) {
                        AppUtils.openLink(getContext(), adsenseItemBean.getLinkDataId());
                    }
                } else {
                    if (!TextUtils.isEmpty(adsenseItemBean.getLinkAddress())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wy_url", adsenseItemBean.getLinkAddress());
                        openActivity(WebWYActivity.class, bundle);
                    }
                }
            }
        });
        // Second carousel click: same analytics, click recording and routing as the top carousel
        // except link type 3, which starts the Activity whose class name is in linkAddress, as the
        // built-in fallback items use.
        banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 点击了图片
                if (banner2Items == null || banner2Items.isEmpty()) {
                    return;
                }
                //点击埋点
                UserBean user = BaseApplication.getUser();
                Map<String, Object> map = new HashMap<>();
                map.put("userId", user.getUserId());
                MobclickAgent.onEventObject(getContext(), "1efb37szf000102hn5e7285n0x2l", map);

                AdListResponse.DataBean.AdsenseItemBean adsenseItemBean = banner2Items.get(position);
                if (adsenseItemBean.getAdsenseUpType() == 3) {
                    if (TextUtils.isEmpty(adsenseItemBean.getLinkAddress()) && TextUtils.isEmpty(adsenseItemBean.getLinkDataId())) {
                        //默认图片
                    } else {
                        //点击广告
                        ((NewMainHomePresenter) presenter).recordAdEvent(adsenseItemBean.getPutofrecord(), "3");
                    }
                }

                if (adsenseItemBean.getLinkType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("itemId", adsenseItemBean.getLinkDataId());
                    openActivity(ShopDetailsActivity.class, bundle);
                } else if (adsenseItemBean.getLinkType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", adsenseItemBean.getLinkDataId());
                    openActivity(StoreInfoActivity.class, bundle);
                } else if (adsenseItemBean.getLinkType() == 3) {
                    try {
                        // A name that does not resolve is printed and ignored, so the tap does
                        // nothing.
                        Class<?> activityClass = Class.forName(adsenseItemBean.getLinkAddress());
                        startActivity(new Intent(getContext(), activityClass));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!TextUtils.isEmpty(adsenseItemBean.getLinkAddress())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("wy_url", adsenseItemBean.getLinkAddress());
                        openActivity(WebWYActivity.class, bundle);
                    }
                }
            }
        });
        // Positions 0 to 5 match the six icons added in setupActivityModule, in that order; each
        // sets an analytics type code and opens its screen. Any other position shows a coming-soon
        // toast but still logs the event, without a type code.
        activityModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserBean user = BaseApplication.getUser();
                Map<String, Object> map = new HashMap<>();
                map.put("userId", user.getUserId());

                switch (position) {
                    case 0:
                        map.put("type", "modular014");
                        openActivity(VieBuyingActivity.class);
                        break;
                    case 1:
                        map.put("type", "modular015");
                        openActivity(NewExclusiveActivity.class);
                        break;
                    case 2:
                        map.put("type", "modular016");
                        openActivity(GroupBookingActivity.class);
                        break;
                    case 3:
                        map.put("type", "modular017");
                        openActivity(DiscountHomeActivity.class);
                        break;
                    case 4:
                        map.put("type", "modular018");
                        openActivity(HousekeepingActivity.class);
                        break;
                    case 5:
                        map.put("type", "modular019");
                        openActivity(LocalLiveActivity.class);
                        break;
                    default:
                        showToast("即将上线 敬请期待");
                        break;
                }
                Map<String, Object> hashMap = new HashMap<>();
                // The event carries a single param value that SignUtils builds from the user id
                // and, when set, the type code.
                hashMap.put("param", SignUtils.getInstance().buildParams(map));
                MobclickAgent.onEventObject(getContext(), "1edzuseh900h102hn4n6312dtb1a", hashMap);
            }
        });
    }

    /**
     * Runs before onCreateView, so activity and mainActivity are ready when the views are set up;
     * the first cast requires the host to be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        if (null != context)
            mainActivity = (MainContract.View) context;
    }

    protected NewMainHomePresenter createMainHomePresenter() {
        return new NewMainHomePresenter(tag, false);
    }

    /**
     * Rebuilds the ten service cells and attaches a fresh adapter; called from onDictLoaded, so
     * the seventh cell reflects dictData. The order is fixed and the click handler depends on it:
     * 0 group news, 1 notices, 2 community news, 3 fees, 4 repairs, 5 call property, 6 shop, 7
     * survey, 8 complaints, 9 property knowledge.
     */
    public void setupTypeGrid() {
        if (typeItems == null) {
            typeItems = new ArrayList<>();
        }
        if (typeMessageMap == null) {
            typeMessageMap = new HashMap<>();
        }
        typeItems.clear();
        typeMessageMap.clear();

        MainHomeTypeBean item;
        item = new MainHomeTypeBean(R.mipmap.main_home_jituandongtai, "集团动态");
        typeItems.add(item);
        typeMessageMap.put("jtMessage", item);

        item = new MainHomeTypeBean(R.mipmap.main_home_gonggao, "公告通知");
        typeItems.add(item);
        typeMessageMap.put("ggMessage", item);

        item = new MainHomeTypeBean(R.mipmap.main_home_xiaoqu, "小区动态");
        typeItems.add(item);
        typeMessageMap.put("xqMessage", item);

        item = new MainHomeTypeBean(R.mipmap.main_home_feiyong, "费用查缴");
        typeItems.add(item);
        item = new MainHomeTypeBean(R.mipmap.main_home_baoxiu, "报事报修");
        typeItems.add(item);
        item = new MainHomeTypeBean(R.mipmap.main_home_hujiao, "呼叫物业");
        typeItems.add(item);

        // Without dictionary data the shop cell uses a bundled icon and label; with it, dictValue
        // supplies the icon and remark the label.
        if (dictData == null) {
            item = new MainHomeTypeBean(R.mipmap.main_home_chaoshi, "生活超市");
            typeItems.add(item);
            typeMessageMap.put("tpMessage", item);
        } else {
            item = new MainHomeTypeBean(dictData.getDictValue(), dictData.getRemark());
            typeItems.add(item);
            typeMessageMap.put("tpMessage", item);
        }
        item = new MainHomeTypeBean(R.mipmap.main_home_wenjuan, "问卷调查");
        typeItems.add(item);
        typeMessageMap.put("wjMessage", item);
        item = new MainHomeTypeBean(R.mipmap.main_home_tousu, "投诉举报");
        typeItems.add(item);
        item = new MainHomeTypeBean(R.mipmap.main_home_kepu, "物业科普");
        typeItems.add(item);

        // Five columns give two rows for ten cells; vertical and nested scrolling are off so the
        // grid sizes to its content inside the collapsing header.
        typeRecyclerview.setLayoutManager(new GridLayoutManager(activity, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        typeRecyclerview.setNestedScrollingEnabled(false);
        typeAdapter = new ListMainHomeTypeAdapter(typeItems);
        typeRecyclerview.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHomeBean.DataBean house = HouseDbHelper.getCurrentHouse();
                // Only the shop cell at position 6 works without a current house; every other cell
                // shows the notice popup instead.
                if (house == null && position != 6) {
                    showNoticePopup();
                } else {
                    String url = "";
                    String rightUrl = "";
                    String rightTitle = "";

                    // URLs are built only for houses whose biaoshi is "2018"; for any other house
                    // url stays empty and no page opens, apart from the shop cell, which is
                    // handled after this block.
                    if (house != null && house.getBiaoshi().equals("2018")) {
                        // The color resource string is cut to six hex digits: a nine-character
                        // "#AARRGGBB" such as "#FF112233" drops three characters to give "112233",
                        // while a seven-character "#RRGGBB" drops only the leading '#'.
                        String themeColor = getResources().getString(R.color.themeColorTitlebg);
                        if (themeColor.length() == 9) {
                            themeColor = themeColor.substring(3);
                        } else {
                            themeColor = themeColor.substring(1);
                        }
                        UserBean user = BaseApplication.getUser();
                        String baseUrl = BaseApplication.getServerUrl();
                        switch (position) {
                            case 0:
                                url = baseUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2"
                                        + "&pid=" + house.getPropertyId() + "&moduleType=5&typeForH5=Android"
                                        + "&id=jituandongtai&themeColor=" + themeColor;
                                break;
                            case 1:
                                url = baseUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2"
                                        + "&pid=" + house.getPropertyId() + "&moduleType=4&typeForH5=Android" + "&themeColor=" + themeColor;
                                break;
                            case 2:
                                url = baseUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2"
                                        + "&pid=" + house.getPropertyId() + "&moduleType=5&typeForH5=Android" + "&themeColor=" + themeColor;
                                break;
                            // Cells 3, 4 and 8 use the CrApp path with propertyId and phone; cells
                            // 0, 1, 2, 7 and 9 use the wxOrApp path with pid and differ only by
                            // moduleType and id.
                            case 3:
                                url = baseUrl + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone()
                                        + "&propertyId=" + house.getPropertyId() + "&moduleType=3&typeForH5=Android"
                                        + "&themeColor=" + themeColor + "&appType=BSH";
                                break;
                            case 4:
                                url = baseUrl + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone()
                                        + "&propertyId=" + house.getPropertyId() + "&moduleType=2&typeForH5=Android"
                                        + "&themeColor=" + themeColor;
                                // Repairs, and complaints below, also pass a service-records page
                                // that the web screen offers under its right-hand title.
                                rightTitle = "服务记录";
                                rightUrl = baseUrl + "cr/app/service/serviceIndex.do?appUserId=" + user.getUserId()
                                        + "&pid=" + house.getPropertyId()
                                        + "&typeForH5=Android"
                                        + "&themeColor=" + themeColor + "&phone=" + user.getPhone();
                                break;
                            // Calling property opens no page here: url stays empty, and the
                            // presenter fetches the numbers and answers through
                            // showPropertyContacts.
                            case 5:
                                ((NewMainHomePresenter) presenter).callProperty(house.getPropertyId());
                                break;
                            case 7:
                                url = baseUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2"
                                        + "&pid=" + house.getPropertyId() + "&moduleType=3&typeForH5=Android" + "&themeColor=" + themeColor;
                                break;
                            case 8:
                                url = baseUrl + "CrApp/index.do?userId=" + user.getUserId() + "&phone=" + user.getPhone()
                                        + "&propertyId=" + house.getPropertyId() + "&moduleType=1&typeForH5=Android" + "&themeColor=" + themeColor;
                                rightTitle = "服务记录";
                                rightUrl = baseUrl + "cr/app/service/serviceIndex.do?appUserId=" + user.getUserId() +
                                        "&pid=" + house.getPropertyId() + "&typeForH5=Android" + "&phone=" + user.getPhone();
                                break;
                            case 9:
                                url = baseUrl + "wxOrApp/index.do?userId=" + user.getUserId() + "&type=2"
                                        + "&pid=" + house.getPropertyId() + "&moduleType=5&typeForH5=Android"
                                        + "&id=wuyekepu&themeColor=" + themeColor;
                                break;
                        }
                    }

                    // The shop cell opens the store screen with the dictionary's label as shop id,
                    // or with a built-in id when no dictionary has loaded.
                    if (position == 6) {
                        Bundle bundle = new Bundle();
                        if (dictData == null) {
                            bundle.putString("shopId", "shengbangyouxuanShop");
                        } else {
                            bundle.putString("shopId", dictData.getDictLabel());
                        }
                        openActivity(StoreInfoActivity.class, bundle);
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(getActivity(), WebWYActivity.class);
                            intent.putExtra("wy_url", url);
                            if (!TextUtils.isEmpty(rightUrl)) {
                                intent.putExtra("url_right_title", rightUrl);
                                intent.putExtra("right_title", rightTitle);
                            }
                            // SINGLE_TOP reuses the web screen when it is already at the top of
                            // the task instead of stacking another copy.
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shown centered on the activity's decor view with clipping disabled, so the popup window may
     * extend past the screen edges, such as over the status bar.
     */
    private void showNoticePopup() {
        NoticePopup noticePopup = new NoticePopup(getContext());
        noticePopup.setClippingEnabled(false);
        noticePopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Two-column grid of six promotion icons whose order must match the position switch in
     * initListeners; the adapter is created here, so this has to run before initListeners.
     */
    private void setupActivityModule() {
        activityModule.setLayoutManager(new GridLayoutManager(activity, 2));
        activityModuleAdapter = new ListMainHomeActivityModuleAdapter(getContext());
        activityModule.addItemDecoration(new SpaceItemDecoration(4, 8, 2));

        activityModule.setNestedScrollingEnabled(false);
        activityModule.setAdapter(activityModuleAdapter);
        List<Integer> typeList = new ArrayList<>();
        typeList.add(R.mipmap.ic_module_rush_buy);
        typeList.add(R.mipmap.ic_module_zhuanxiang);
        typeList.add(R.mipmap.ic_module_pintuan);
        typeList.add(R.mipmap.ic_module_bimai);
        typeList.add(R.mipmap.ic_module_jiazheng);
        typeList.add(R.mipmap.ic_module_bendi);
        activityModuleAdapter.setNewData(typeList);
    }

    private List<String> tabTitles;

    /**
     * Replaces the category tabs and their pages with the presenter's list. A null or empty list
     * becomes a single recommended tab with an empty id, so the strip is never empty. Old child
     * fragments are removed before new ones are built; a failure there, such as a commit after the
     * state is saved, is printed and the rebuild continues.
     */
    @Override
    public void showShopCategories(List<CosMainItemsGroupResponse.DataBean> categories) {
        if (categories == null || categories.isEmpty()) {
            categories = new ArrayList<>();
            CosMainItemsGroupResponse.DataBean dataBean = new CosMainItemsGroupResponse.DataBean();
            dataBean.setGroupName("首页推荐");
            dataBean.setId("");
            categories.add(dataBean);
        }

        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                transaction.remove(fragments.get(i));
            }
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabTitles.clear();
        fragments.clear();
        // Titles and pages are appended in the same loop so index i of each list refers to the
        // same category.
        for (int i = 0; i < categories.size(); i++) {
            CosMainItemsGroupResponse.DataBean category = categories.get(i);

            tabTitles.add(category.getGroupName());
            fragments.add(MainHomeShopsFragment.newInstance(category.getId()));
        }


        // Example: six categories make the strip scroll with natural tab widths; five or fewer
        // share its width equally.
        if (categories.size() > 5) {//大于5个显示为固定标签不能平分
            shopsClassification.setTabSpaceEqual(false);
        } else {//平分tab
            shopsClassification.setTabSpaceEqual(true);
        }
        shopsPagerAdapter = new MainShopsPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        shopsViewPage.setAdapter(shopsPagerAdapter);
        // Clearing first drops the page listener this method added on an earlier call, so repeated
        // rebuilds do not stack analytics events.
        shopsViewPage.clearOnPageChangeListeners();
        shopsClassification.setViewPager(shopsViewPage);

        //viewPager滑动监听
        shopsViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping to a page logs a category analytics event and moves the highlight; a tab tap
            // reaches selectTab through the tab listener as well, which is harmless because
            // repeating selectTab with the same position gives the same styling.
            @Override
            public void onPageSelected(int position) {
                //点击分类埋点
                UserBean user = BaseApplication.getUser();
                Map<String, Object> map = new HashMap<>();
                map.put("userId", user.getUserId());
                MobclickAgent.onEventObject(getContext(), "1edzuseh900j102hn4n6312uwpyy", map);
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The highlight resets to the first tab: the previously highlighted tab, if the new strip
        // still has it, goes back to 13 sp black, and tab 0 becomes 15 sp theme green.
        if (!tabTitles.isEmpty()) {
            shopsViewPage.setCurrentItem(0);

            // The bound check covers a new strip shorter than the previous one, where the old
            // index has no title view.
            if (selectedTab != -1 && selectedTab < tabTitles.size()) {
                TextView tabView = shopsClassification.getTitleView(selectedTab);
                tabView.setTextSize(13);
                tabView.setTextColor(getResources().getColor(R.color.black));
            }
            TextView tabView = shopsClassification.getTitleView(0);
            tabView.setTextSize(15);
            tabView.setTextColor(getResources().getColor(R.color.themeGreen));
            selectedTab = 0;
        }

        // One second after each rebuild the app bar's behavior gets a drag callback that returns
        // true, so touches on the header itself can drag it to collapse or expand.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        }, 1000);
    }


    /**
     * Restores the previous highlight to 13 sp black and sets the new tab to 15 sp theme green.
     * Example: moving from tab 2 to tab 4 resets tab 2, highlights tab 4 and sets selectedTab to
     * 4.
     */
    private void selectTab(int position) {
        if (selectedTab != -1) {
            TextView tabView = shopsClassification.getTitleView(selectedTab);
            tabView.setTextSize(13);
            tabView.setTextColor(getResources().getColor(R.color.black));
        }

        TextView tabView = shopsClassification.getTitleView(position);
        tabView.setTextSize(15);
        tabView.setTextColor(getResources().getColor(R.color.themeGreen));
        selectedTab = position;
    }

    /**
     * Dictionary entry for the shop cell; null until onDictLoaded, and while null, setupTypeGrid
     * and the shop click use built-in values.
     */
    private DictBean.DataBean dictData;

    /**
     * Each dictionary result rebuilds the whole service grid, including its adapter and click
     * listener.
     */
    @Override
    public void onDictLoaded(DictBean.DataBean dictData) {
        this.dictData = dictData;
        setupTypeGrid();
    }

    /**
     * Tab taps move the highlight; reselecting the current tab does nothing.
     */
    private void setupTabListener() {
        shopsClassification.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Shared handler for the search, scan and house-title views; each branch logs its analytics
     * event with the same user-id map.
     */
    @OnClick({R.id.iv_search, R.id.iv_scan, R.id.rl_login_house})
    public void onClick(View view) {
        UserBean user = BaseApplication.getUser();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getUserId());
        switch (view.getId()) {
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                String[] location = BaseApplication.getLocationHelper().getLocation();
                // Without a location fix the search tap does nothing, not even the analytics
                // event. Index 0 is passed as latitude and index 1 as longitude, together with
                // currentAddress.
                if (location != null) {
                    //点击埋点
                    MobclickAgent.onEventObject(getContext(), "1edzuseh8000102hn4n6312gs7rz", map);

                    bundle.putString("latitude", "" + location[0]);
                    bundle.putString("longitude", "" + location[1]);
                    bundle.putString("address", currentAddress);
                    openActivity(SearchActivity.class, bundle);
                }
                break;
            case R.id.iv_scan:
                //点击埋点
                MobclickAgent.onEventObject(getContext(), "1edzuseh9001102hn4n631256pds", map);

                openActivity(ScanActivity.class);
                break;
            case R.id.rl_login_house:
                //点击埋点
                MobclickAgent.onEventObject(getContext(), "1edzc6yux000102hn4n9368ygxya", map);

                // With no cached houses the tap fetches the list instead of opening an empty
                // selector.
                List<UserHomeBean.DataBean> houses = HouseDbHelper.getHouses();
                if (houses.size() == 0) {
                    ((NewMainHomePresenter) presenter).loadHouses();
                } else {
                    showHouseSelector();
                }
                break;
        }
    }

    /**
     * Opens the house popup under the title bar and dims the window to half opacity. The popup is
     * built once from the houses cached at that moment, and refresh() is called before each
     * showing.
     */
    private void showHouseSelector() {
        if (houseSelectPopup == null) {
            houseSelectPopup = new HouseSelectPopup(activity, HouseDbHelper.getHouses());
            houseSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // On dismissal a chosen house becomes current and its data is fetched by houseId,
                // while change detection uses the bean's other id, getId. When that id differs
                // from currentHomeId the list is refetched and a SelectHomeEvent is posted to
                // EventBus subscribers. Whether or not a house was chosen, the window is undimmed
                // and the selected flag cleared, so a later dismissal without a choice is not
                // mistaken for one.
                @Override
                public void onDismiss() {
                    if (houseSelectPopup.isSelected()) {
                        UserHomeBean.DataBean selectedHouse = houseSelectPopup.getSelectedHouse();
                        applyHouse(selectedHouse);
                        loadHouseData(selectedHouse.getHouseId());
                        if (!selectedHouse.getId().equals(currentHomeId)) {
                            //切换地址
                            currentHomeId = selectedHouse.getId();
                            ((NewMainHomePresenter) presenter).loadHouses();
                            EventBus.getDefault().post(new SelectHomeEvent());
                        }
                    }
                    AppUtils.setBackgroundAlpha(activity, 1.0F);
                    houseSelectPopup.setSelected(false);
                }
            });
        }
        houseSelectPopup.refresh();
        houseSelectPopup.showAsDropDown(llTitle, 0, -10);
        setWindowAlpha(0.5f);
    }

    /**
     * Sets the host window's background alpha: 0.5 while the house popup is open, and 1.0 again on
     * dismissal.
     */
    public void setWindowAlpha(float alpha) {
        AppUtils.setBackgroundAlpha(activity, alpha);
    }

    /**
     * Only the list's emptiness is used: a non-empty list closes any open error dialog, and the
     * title is refreshed from the application's current house, not from the list.
     */
    @Override
    public void onHomeListLoaded(List<UserHomeBean.DataBean> homes) {
        if (!homes.isEmpty()) {
            dismissHomeErrorDialog();
        }

        applyHouse(null);
    }

    /**
     * The tag lookup keeps a second error dialog from stacking while one is shown;
     * dismissHomeErrorDialog finds it by the same tag.
     */
    @Override
    public void showHomeErrorDialog() {
        if (getChildFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG") == null) {
            new UserHomeErrorDialog().show(getChildFragmentManager(), "USER_HOME_ERROR_DIALOG");
        }
    }

    private void dismissHomeErrorDialog() {
        UserHomeErrorDialog dialog = (UserHomeErrorDialog) getChildFragmentManager().findFragmentByTag("USER_HOME_ERROR_DIALOG");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Public entry for the host to refetch the house list.
     */
    public void reloadData() {
        ((NewMainHomePresenter) presenter).loadHouses();
    }

    /**
     * With null it re-applies the application's current house; with a bean it makes that house
     * current. When both are null the title keeps its text.
     */
    public void applyHouse(UserHomeBean.DataBean bean) {
        if (bean == null) {
            bean = BaseApplication.getCurrentHouse();
        }
        if (bean != null) {
            BaseApplication.setCurrentHouse(bean);
            tvLoginHouse.setText(bean.getHouseName());
        }
    }

    /**
     * An empty id resolves to the current house's houseId, or stays empty when no house is
     * current. The presenter's home data is reset before the fetch so the new request starts from
     * a cleared state.
     */
    public void loadHouseData(String houseId) {
        if (TextUtils.isEmpty(houseId)) {
            if (BaseApplication.getCurrentHouse() == null) {
                houseId = "";
            } else {
                houseId = BaseApplication.getCurrentHouse().getHouseId();
            }
        }
        ((NewMainHomePresenter) presenter).resetHomeData();
        ((NewMainHomePresenter) presenter).fetchHomeData(houseId);
    }

    /**
     * Splits one response between the two carousels: the first list feeds the top banner and the
     * second the lower one.
     */
    @Override
    public void onAdListLoaded(AdListResponse.DataBean bannersAndTexts) {
        showBannerItems(bannersAndTexts.getSyadsensePositionRotaryPlantingMap());
        showBanner2Items(bannersAndTexts.getXqadsensePositionRotaryPlantingMap());
    }


    /**
     * Keeps items for click routing, shows either their image URLs or six local slides (three
     * drawables, each added twice), and reports impressions of type-3 ads in one call.
     */
    @Override
    public void showBannerItems(List<AdListResponse.DataBean.AdsenseItemBean> items) {
        bannerItems = items;
        localBannerImages.clear();
        // Removes the placeholder background so only the carousel images show.
        this.banner.setBackground(null);
        if (items == null || items.isEmpty()) {
            //使用本地图片
            localBannerImages.add(R.mipmap.index_slider2);
            localBannerImages.add(R.mipmap.index_slider3);
            localBannerImages.add(R.mipmap.index_slider4);

            localBannerImages.add(R.mipmap.index_slider2);
            localBannerImages.add(R.mipmap.index_slider3);
            localBannerImages.add(R.mipmap.index_slider4);
            banner.setImages(localBannerImages);
        } else {
            List<String> imagesList = new ArrayList<>();
            String ids = "";
            // Example: three items where the first and third are type 3 with records "r1" and "r3"
            // build "r1,r3,", which trimming turns into "r1,r3"; "2" marks the event as an
            // impression.
            for (int i = 0; i < items.size(); i++) {
                AdListResponse.DataBean.AdsenseItemBean adsenseItemBean = items.get(i);
                imagesList.add(adsenseItemBean.getUrl());
                if (adsenseItemBean.getAdsenseUpType() == 3) {
                    ids += adsenseItemBean.getPutofrecord() + ",";
                }
            }
            banner.setImages(imagesList);

            if (!TextUtils.isEmpty(ids)) {
                ids = ids.substring(0, ids.length() - 1);
                //展示广告 展示埋点
                ((NewMainHomePresenter) presenter).recordAdEvent(ids, "2");
            }
        }

        // Loader, 4-second delay and depth transition are set again on every call before start()
        // runs the carousel with the new images.
        banner.setImageLoader(new BannerImageLoader());
        banner.setDelayTime(4000);
        banner.setPageTransformer(true, new DepthPageTransformer());
        banner.start();
    }

    /**
     * Works like showBannerItems, but an empty result is replaced by built-in ads so the lower
     * carousel still has clickable entries; the built-in ads are type 1, so they are never
     * reported as impressions or clicks.
     */
    @Override
    public void showBanner2Items(List<AdListResponse.DataBean.AdsenseItemBean> items) {
        banner2Items = items;
        this.banner2.setBackground(null);
        if (items == null || items.isEmpty()) {
            //使用默认广告
            banner2Items = new ArrayList<>();

            AdListResponse.DataBean.AdsenseItemBean item1 = new AdListResponse.DataBean.AdsenseItemBean();
            item1.setLinkType(0);
            item1.setLinkAddress("https://static.example/commenPage/turnOnShop.html?appType=BSH");
            item1.setUrl("https://static.example/staticImg/banners/setshop.png");
            item1.setAdsenseUpType(1);
            AdListResponse.DataBean.AdsenseItemBean item2 = new AdListResponse.DataBean.AdsenseItemBean();
            item2.setLinkType(0);
            item2.setLinkAddress("https://static.example/freeAdvertising.html");
            item2.setUrl("https://static.example/staticImg/banners/freeAdvertis.png");
            item2.setAdsenseUpType(1);
            AdListResponse.DataBean.AdsenseItemBean item3 = new AdListResponse.DataBean.AdsenseItemBean();
            item3.setLinkType(3);
            item3.setLinkAddress("com.dd2007.app.banglife.MVP.activity.shopMarket.discountHome.DiscountHomeActivity");
            item3.setUrl("https://static.example/staticImg/banners/regulation.png");
            item3.setAdsenseUpType(1);

            AdListResponse.DataBean.AdsenseItemBean item4 = new AdListResponse.DataBean.AdsenseItemBean();
            item4.setLinkType(3);
            item4.setLinkAddress("com.dd2007.app.banglife.MVP.activity.shopIntegral.integral.IntegralShopActivity");
            item4.setUrl("https://static.example/staticImg/banners/integerStore.png");
            item4.setAdsenseUpType(1);

            // Three built-in ads are shown: the first opens a web page through link type 0, and
            // the other two start in-app screens by class name through link type 3.
            banner2Items.add(item1);
            banner2Items.add(item3);
            banner2Items.add(item4);
            List<String> imagesList = new ArrayList<>();
            for (int i = 0; i < banner2Items.size(); i++) {
                imagesList.add(banner2Items.get(i).getUrl());
            }
            banner2.setImages(imagesList);

        } else {
            List<String> imagesList = new ArrayList<>();
            String ids = "";
            for (int i = 0; i < items.size(); i++) {
                AdListResponse.DataBean.AdsenseItemBean adsenseItemBean = items.get(i);
                imagesList.add(adsenseItemBean.getUrl());
                if (adsenseItemBean.getAdsenseUpType() == 3) {
                    ids += adsenseItemBean.getPutofrecord() + ",";
                }
            }
            banner2.setImages(imagesList);

            if (!TextUtils.isEmpty(ids)) {
                ids = ids.substring(0, ids.length() - 1);
                //展示广告 展示埋点
                ((NewMainHomePresenter) presenter).recordAdEvent(ids, "2");
            }
        }

        banner2.setImageLoader(new BannerImageLoader());
        banner2.setDelayTime(4000);
        banner2.setPageTransformer(true, new DepthPageTransformer());
        banner2.start();
    }

    /**
     * Puts the title back to its placeholder text and deletes every cached house record and lock
     * record.
     */
    @Override
    public void clearHouseData() {
        tvLoginHouse.setText("请认证房间");
        HouseDbHelper.getDatabase().deleteAll(UserHomeBean.DataBean.class);
        HouseDbHelper.getDatabase().delete(MyLocksResponse.DataBean.class);
    }

    /**
     * Answer to callProperty from the service grid. With neither number set a toast reports it;
     * otherwise a dialog offers both, and the chosen number goes to a PhoneDialog whose
     * confirmation reaches callPhone.
     */
    @Override
    public void showPropertyContacts(CallPropertyResultBean.DataBean result) {
        String propertyPhone = result.getpMobile();
        String housePhone = result.gethMobile();
        if (TextUtils.isEmpty(propertyPhone) && TextUtils.isEmpty(housePhone)) {
            ToastUtils.showShort("物业暂未设置");
        } else {
            CallPropertyDialog dialog = new CallPropertyDialog.Builder(getContext())
                    .setPropertyPhone(propertyPhone)
                    .setHousePhone(housePhone)
                    .setOnPhoneSelectedListener(new CallPropertyDialog.OnPhoneSelectedListener() {
                        @Override
                        public void onPhoneSelected(String phone) {
                            // The field keeps the latest PhoneDialog so callPhone can read back
                            // the number it was given.
                            phoneDialog = new PhoneDialog(getContext(), phone, NewMainHomeFragment.this);
                            phoneDialog.show();
                        }
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * Opens the dialer with the number filled in; ACTION_DIAL does not place the call itself. Does
     * nothing if no PhoneDialog has been shown or its number is empty.
     */
    @Override
    public void callPhone() {
        if (null != phoneDialog) {
            String phone = phoneDialog.getPhone();
            if (!TextUtils.isEmpty(phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        }
    }

    /**
     * Called by UserHomeErrorDialog when it asks for a reload; refetches the house list the same
     * way reloadData does.
     */
    @Override
    public void onReloadRequested() {
        ((NewMainHomePresenter) this.presenter).loadHouses();
    }
}
