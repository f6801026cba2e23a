/*
 * Shows a home screen with a banner carousel, shortcut entries and a two-column goods list that
 * pages through one of two lists chosen by a tab. Each request goes out through okPostRequest or
 * okPostRequestLogin with a string tag, and okResponseSuccess branches on that tag to fill the
 * list, the banner, the cart icon or an item's collected flag. The fields type, hotpage, tuipage
 * and goodsManages are shared by the tab listener, the refresh and load-more listeners and the
 * response handler. initData must run before any first-page request so the counters and list start
 * from scratch.
 */
package com.example.admin.ccb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.CommodityDetailsActivity;
import com.example.admin.ccb.activity.HealthySupply;
import com.example.admin.ccb.activity.LoginActivity;
import com.example.admin.ccb.activity.NewsActivity;
import com.example.admin.ccb.activity.SearchActivity;
import com.example.admin.ccb.activity.ShoppingCartActivity;
import com.example.admin.ccb.adapter.NewHomeAdapter;
import com.example.admin.ccb.base.BaseFragment;
import com.example.admin.ccb.bean.GoodsManage;
import com.example.admin.ccb.bean.GoodsManageList;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.GlideImageLoader;
import com.example.admin.ccb.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment implements View.OnClickListener {

    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    @BindView(R.id.frag_home_list)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.frag_home_title)
    RelativeLayout frag_home_title;
    @BindView(R.id.frag_home_mail)
    ImageView frag_home_mail;
    @BindView(R.id.frag_home_scan)
    ImageView frag_home_scan;
    @BindView(R.id.frag_home_shop)
    ImageView frag_home_shop;
    @BindView(R.id.search_content)
    TextView search_content;
    /**
     * Selects the active list: 1 requests with tag "1" and pages with hotpage, 2 requests with tag
     * "2" and pages with tuipage.
     */
    private int type = 1;
    private NewHomeAdapter adapter;
    private List<GoodsManage> goodsManages = new ArrayList<>();
    private View headerView;
    private ImageView home_gexingdingzhi;
    private TextView home_gongsizhigong;
    private TextView home_jiankangzhigong;
    private TextView home_kuaijingjiankang;
    private TextView home_quanqiucaigou;
    private TabLayout home_tab;
    private ImageView home_tuangoumiaosha;
    private GoodsManageList goodsManageList;
    private Banner banner;
    /**
     * Next page number to request for each list, set to 1 by initData and raised by one on each
     * accepted response.
     */
    private int hotpage;
    private int tuipage;
    private int hotpageSize;
    private int tuipageSize;
    /**
     * Index of the item whose collect button was last tapped; the "5" and "6" responses update the
     * item at this index.
     */
    private int position;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_new, container, false);
    }

    @Override
    public void initView(View view) {
        // Two goods per row; the header view is added to the same adapter above the goods.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The adapter must exist before initHeaderView and initData, because both call methods on
        // it.
        adapter = new NewHomeAdapter(R.layout.item_home_good_info);
        initHeaderView();
        initData();
        // The banner lives inside the header, so it can only be found after initHeaderView has
        // inflated headerView.
        banner = headerView.findViewById(R.id.hBanner);
        adapter.setHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        refresh_layout.setOnRefreshListener(mRefreshListener);
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.home_good_collection:
                        // Saved here because the collect request is asynchronous and its response
                        // needs to know which item to flip.
                        NewHomeFragment.this.position = position;
                        collection(goodsManages.get(position));
                        break;
                }
            }
        });
        search_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.create(mContext, "");
            }
        });
        frag_home_mail.setOnClickListener(this);
        frag_home_shop.setOnClickListener(this);
        frag_home_scan.setOnClickListener(this);
    }

    /**
     * Resets both page counters to 1 and both page sizes to 10, then empties the shared list and
     * passes it to the adapter, so the next response starts a new list.
     */
    private void initData() {
        hotpage = 1;
        tuipage = 1;
        tuipageSize = 10;
        hotpageSize = 10;
        goodsManages.clear();
        adapter.setNewData(goodsManages);
    }

    private void initHeaderView() {
        // Inflated without a parent because the adapter, not the layout, places it as the list
        // header.
        headerView = View.inflate(mContext, R.layout.new_header_banner, null);
        home_jiankangzhigong = headerView.findViewById(R.id.home_jiankangzhigong);
        home_kuaijingjiankang = headerView.findViewById(R.id.home_kuaijingjiankang);
        home_gongsizhigong = headerView.findViewById(R.id.home_gongsizhigong);
        home_quanqiucaigou = headerView.findViewById(R.id.home_quanqiucaigou);
        home_tuangoumiaosha = headerView.findViewById(R.id.home_tuangoumiaosha);
        home_gexingdingzhi = headerView.findViewById(R.id.home_gexingdingzhi);
        home_tab = headerView.findViewById(R.id.home_tab);

        home_jiankangzhigong.setOnClickListener(this);
        home_kuaijingjiankang.setOnClickListener(this);
        home_gongsizhigong.setOnClickListener(this);
        home_quanqiucaigou.setOnClickListener(this);
        home_tuangoumiaosha.setOnClickListener(this);
        home_gexingdingzhi.setOnClickListener(this);
        home_tab.addTab(home_tab.newTab().setText("热销"));
        home_tab.addTab(home_tab.newTab().setText("推荐"));
        home_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs changes type first, so okResponseSuccess drops any late response
                // for the other list, then restarts from page 1. Reselecting a tab does nothing.
                if (tab.getPosition() == 0) {
                    type = 1;
                    initData();
                    getHot();

                } else {
                    type = 2;
                    initData();
                    getTuijian();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens the details screen, passing the tapped item's id under "data".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                intent.putExtra("data", goodsManages.get(position).id);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a remove request (tag "5") when the item is marked "Y", otherwise a save request (tag
     * "6"); an item with a null flag sends nothing.
     */
    private void collection(final GoodsManage goodsManage) {
        if (goodsManage.iSCollec != null) {
            if (goodsManage.iSCollec.equals("Y")) {
                HttpParams params = new HttpParams();
                params.put("goodsManageId", goodsManage.getId());
                okPostRequestLogin("5", URLConfig.deleteCollect, params, null, "收藏中...", true);
            } else {
                HttpParams params = new HttpParams();
                params.put("goodsManageId", goodsManage.getId());
                okPostRequestLogin("6", URLConfig.savetBgGoodsCollec, params, null, "收藏中...", true);
            }
        }
    }

    /**
     * Used both for the first load and for each further page, fetching the next page of the active
     * list by type.
     */
    @Override
    public void loadData() {
        if (type == 1) {
            getHot();
        } else {
            getTuijian();
        }
        // The banner is requested again on every call, including on each load-more.
        getBanner();
    }

    private void getShoppingCar() {
        // Asks for the cart count only when a token is stored, so a logged-out user keeps the
        // default icon.
        if (!TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
            HttpParams params = new HttpParams();
            okPostRequest("4", URLConfig.shoppingCarCount, params, null, "", false);
        }
    }

    private void getBanner() {
        HttpParams params = new HttpParams();
        okPostRequest("3", URLConfig.queryBannerList, params, null, "", false);
    }

    private void getTuijian() {
        HttpParams params = new HttpParams();
        params.put("pageNo", tuipage);
        params.put("pageSize", tuipageSize);
        params.put("marketingType", "01");
        okPostRequest("2", URLConfig.GoodsManageLis, params, GoodsManageList.class, "", false);
    }

    private void getHot() {
        HttpParams params = new HttpParams();
        params.put("pageNo", hotpage);
        params.put("pageSize", hotpageSize);
        // Both list requests use the same endpoint and response class; they differ only in
        // marketingType, page counter, page size and tag.
        params.put("marketingType", "02");
        okPostRequest("1", URLConfig.GoodsManageLis, params, GoodsManageList.class, "", false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // The type check discards a page for a list that is no longer shown, for example one still
        // arriving after the user has switched tabs.
        if (what.equals("1") && type == 1) {
            hotpage++;
            refresh_layout.setRefreshing(false);
            Log.e("获取数据", t.toString());
            goodsManageList = (GoodsManageList) t;
            goodsManages.addAll(goodsManageList.getList());
            adapter.setNewData(goodsManages);
            // Paging ends when the accumulated count equals the server total: with total 25 and
            // size 10, pages give 10, 20, then 25, and only the third call tells the list that no
            // more pages remain.
            if (goodsManages.size() == goodsManageList.getTotal()) {
                recyclerView.loadMoreFinish(false, false);
            } else {
                recyclerView.loadMoreFinish(false, true);
            }
        } else if (what.equals("2") && type == 2) {
            tuipage++;
            refresh_layout.setRefreshing(false);
            goodsManageList = (GoodsManageList) t;
            goodsManages.addAll(goodsManageList.getList());
            adapter.setNewData(goodsManages);
            if (goodsManages.size() == goodsManageList.getTotal()) {
                recyclerView.loadMoreFinish(false, false);
            } else {
                recyclerView.loadMoreFinish(false, true);
            }
        } else if (what.equals("3")) {
            Gson gson = new Gson();
            // The banner response is parsed from its string form as a JSON array into a list of
            // banner beans.
            List<com.example.admin.ccb.bean.Banner> bannerList = gson.fromJson(t.toString(), new TypeToken<List<com.example.admin.ccb.bean.Banner>>() {
            }.getType());
            setBannerOneDatas(bannerList);
        }else if (what.equals("4")){
            try{
                // The count arrives as text; a value above zero shows the marked cart icon, zero
                // or less the plain one, and non-numeric text is caught and only printed.
                int data=Integer.valueOf(t.toString());
                if (data>0){
                    frag_home_shop.setImageResource(R.mipmap.gouwuche_hongdian);
                }else{
                    frag_home_shop.setImageResource(R.mipmap.shopping);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (what.equals("6")){
            // Marks the item as collected after a successful save and redraws the list.
            goodsManages.get(position).setISCollec("Y");
            adapter.setNewData(goodsManages);
        }else if (what.equals("5")){
            goodsManages.get(position).setISCollec("N");
            adapter.setNewData(goodsManages);
        }
    }

    @Override
    protected void okResponseError(String what, String body) {
        super.okResponseError(what, body);
        // Stops the refresh spinner and reports that more data remains, so load-more can fire
        // again after a failed page.
        refresh_layout.setRefreshing(false);
        recyclerView.loadMoreFinish(false, true);
    }

    /**
     * 填充头部轮播图，无数据时显示默认图标
     */
    private void setBannerOneDatas(List<com.example.admin.ccb.bean.Banner> advertList) {
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        // With a null or empty list, the carousel shows a single app icon instead of remote
        // images.
        if (advertList != null && advertList.size() != 0) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < advertList.size(); i++) {
                // Banners without a picture address get a fixed fallback image, so each banner
                // still has one slide.
                if (TextUtils.isEmpty(advertList.get(i).bannerPic)) {
                    images.add("http://img.example/rainbow/400927212376418c9596d5399fac98d4");
                } else {
                    images.add(advertList.get(i).bannerPic);
                }
            }
            banner.setImages(images);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
        } else {
            List<Integer> images = new ArrayList<>();
            images.add(R.mipmap.ic_launcher);
            banner.setImages(images);
        }
        banner.setBannerAnimation(Transformer.Default);//设置动画
        banner.isAutoPlay(true);//自动轮播
        // Waits 5 * 1000 = 5000 ms between slides.
        banner.setDelayTime(5 * 1000);//时间间隔
        banner.setIndicatorGravity(7);
        banner.start();
    }

    @Override
    public void initListener() {
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Resets load-more first, so a list that had reached its end can page again after the
            // refresh.
            recyclerView.loadMoreFinish(false, true);
            // Clears and restarts from page 1 of the active list, and also reloads the banner.
            initData();
            loadData();
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadData();
        }
    };
    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            Toast.makeText(getActivity(), "第" + position + "个", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_home_mail:
                NewsActivity.create(mContext);
                break;
            case R.id.frag_home_scan:
                Intent intent = new Intent(mContext, CaptureActivity.class);
                // Request code 1000 is matched in onActivityResult to pick up the scan result.
                startActivityForResult(intent, 1000);
                break;
            case R.id.frag_home_shop:
                // The cart needs a stored token; without one the user is sent to login.
                String token = SPUtils.get(mContext, Config.TOKEN, "").toString();
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.create(mContext);
                } else {
                    ShoppingCartActivity.create(mContext);
                }
                break;
            case R.id.home_gexingdingzhi:
                // Each header shortcut opens the same screen with its own title and a two-digit
                // category code.
                HealthySupply.create(mContext, "个性定制", "06");
                break;
            case R.id.home_gongsizhigong:
                HealthySupply.create(mContext, "公司直供", "03");
                break;
            case R.id.home_jiankangzhigong:
                HealthySupply.create(mContext, "健康直供", "01");
                break;
            case R.id.home_kuaijingjiankang:
                HealthySupply.create(mContext, "优选跨境", "02");
                break;
            case R.id.home_quanqiucaigou:
                HealthySupply.create(mContext, "全球采购", "04");
                break;
            case R.id.home_tuangoumiaosha:
                HealthySupply.create(mContext, "团购秒杀", "05");
                break;
        }
    }

    @Override
    protected void immersionInit() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .titleBarMarginTop(getView())
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.color_theme)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reuses mImmersionBar, so it relies on immersionInit having set it; the status bar
        // styling is applied again each time the screen returns.
        mImmersionBar
                .titleBarMarginTop(getView())
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.color_theme)
                .init();
        // Refreshed on every resume, so the cart icon reflects changes made on other screens.
        getShoppingCar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Shows the scanned text, read from the "result_string" extra.
            Toast.makeText(mContext, data.getStringExtra("result_string"), Toast.LENGTH_LONG).show();
        }
    }
}
