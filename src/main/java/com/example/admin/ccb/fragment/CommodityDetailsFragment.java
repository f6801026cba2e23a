/*
 * Shows one product's detail page inside CommodityDetailsActivity. newInstance stores the goods
 * id; initView reads it and wires the scroll view, banner pager and the favourite, cart and buy
 * buttons, and loadData requests the detail under tag "1". okResponseSuccess dispatches on the
 * request tag. "1" fills the page through reView, "2" and "4" flip the favourite state, "3"
 * confirms a cart add and refreshes the activity's cart badge, and "6" opens order confirmation.
 * Each button sends the user to login when no token is stored, and buy stays disabled while its
 * request runs.
 */
package com.example.admin.ccb.fragment;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.CommodityDetailsActivity;
import com.example.admin.ccb.activity.LoginActivity;
import com.example.admin.ccb.activity.ShoppingCarCommitActivty;
import com.example.admin.ccb.adapter.FragCommodityDetailsPagerAdapter;
import com.example.admin.ccb.adapter.GoodsSpecificationsAdapter;
import com.example.admin.ccb.base.BaseFragment;
import com.example.admin.ccb.bean.BgGoodsSpecList;
import com.example.admin.ccb.bean.CommodityDetail;
import com.example.admin.ccb.bean.GoodsManageIdArray;
import com.example.admin.ccb.bean.ShoppingCarCommitBean;
import com.example.admin.ccb.bean.goodsBanner;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.SPUtils;
import com.example.admin.ccb.view.NoScrollWebView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import www.ccb.com.common.utils.ToastUtils;
import www.ccb.com.common.utils.UiUtils;

public class CommodityDetailsFragment extends BaseFragment {

    @BindView(R.id.frag_commodity_details_pager)
    ViewPager viewPager;

    @BindView(R.id.frag_commodity_details_realprice)
    TextView realprice;
    @BindView(R.id.frag_commodity_details_vipprice)
    TextView vipprice;

    @BindView(R.id.frag_commodity_details_type)
    LinearLayout commodityTypeLayout;

    @BindView(R.id.frag_commodity_details_pai)
    TextView pai;

    @BindView(R.id.frag_commodity_details_scroll)
    ScrollView scrollView;

    private int height;

    @BindView(R.id.frag_commodity_details_collection)
    TextView collection;
    @BindView(R.id.frag_commodity_details_car)
    TextView car;
    @BindView(R.id.frag_commodity_details_buy)
    TextView buy;
    @BindView(R.id.frag_commodity_details_web)
    NoScrollWebView webView;

    @BindView(R.id.frag_commodity_details_spec)
    RecyclerView frag_commodity_details_spec;
    private GoodsSpecificationsAdapter specAdapter;

    @BindView(R.id.frag_commodity_details_tuangou)
    LinearLayout frag_commodity_details_tuangou;

    @BindView(R.id.frag_commodity_details_tuangou_time)
    TextView frag_commodity_details_tuangou_time;
    @BindView(R.id.frag_commodity_details_tuangou_num)
    TextView frag_commodity_details_tuangou_num;
    @BindView(R.id.frag_commodity_details_tuangou_people)
    TextView frag_commodity_details_tuangou_people;
    @BindView(R.id.frag_commodity_details_tuangou_text)
    TextView frag_commodity_details_tuangou_text;

    /**
     * Marketing type names split from the comma-separated marketingTypeMc; each becomes one tag
     * view in commodityTypeLayout.
     */
    private String[] commodityType;
    @BindView(R.id.frag_commodity_details_name)
    TextView name;
    private CommodityDetail commodityDetail;
    /**
     * Spec rows shown in the spec list; reView appends the response's specs to it without clearing
     * first.
     */
    private List<BgGoodsSpecList> lists;
    private int goodsManageId;
    private List<goodsBanner> goodsBannerList;
    private FragCommodityDetailsPagerAdapter adapter;
    @BindView(R.id.frag_commodity_details_pagernum)
    TextView pagernum;

    /**
     * Holds the single item sent with a direct purchase; the same list is passed to the
     * confirmation screen when tag "6" succeeds.
     */
    private List<GoodsManageIdArray> goodsManageIdList = new ArrayList<>();


    public static CommodityDetailsFragment newInstance(int goodsManageId) {
        CommodityDetailsFragment fragment = new CommodityDetailsFragment();
        Bundle bundle = new Bundle();
        // The int is boxed to Integer by putSerializable, which is why initData can read it back
        // with getInt.
        bundle.putSerializable("data", goodsManageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_commodity_details, container, false);
    }

    private int ScrollUnm = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this page re-enables buy, which the buy click disables before its
        // request.
        buy.setClickable(true);
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(View view) {
        initData();
        specAdapter = new GoodsSpecificationsAdapter(R.layout.layout_goods_specifications);
        lists = new ArrayList<>();
        frag_commodity_details_spec.setLayoutManager(new LinearLayoutManager(mContext));
        frag_commodity_details_spec.setAdapter(specAdapter);
        height = UiUtils.dp2px(mContext, 155);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Maps scroll distance to a title background alpha of 0 to 255. From 0 upward it
                // starts at 120, so scrollY 50 gives 170 and anything from 135 upward caps at 255;
                // a negative scroll gives 0.
                if (scrollY >= 255) {
                    ((CommodityDetailsActivity) getActivity()).changeTitleBg(255);
                } else if (scrollY < 0) {
                    ((CommodityDetailsActivity) getActivity()).changeTitleBg(0);
                } else {
                    ((CommodityDetailsActivity) getActivity()).changeTitleBg(Math.min(scrollY + 120, 255));
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page 0 of four banners shows "1/4". goodsBannerList is
                // only set by reView, so the count relies on the detail having loaded.
                pagernum.setText(position + 1 + "/" + goodsBannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token counts as logged out. The favourite request also waits for
                // commodityDetail, because collection() reads its iSCollec flag.
                if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
                    LoginActivity.create(mContext);
                } else {
                    if (commodityDetail != null) {
                        collection();
                    }
                }
            }
        });

        car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
                    LoginActivity.create(mContext);
                } else {
                    addShoppingCar();
                }
            }
        });

        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
                    LoginActivity.create(mContext);
                } else {
                    // Disabled before posting so repeated taps cannot send duplicate confirmOrder
                    // requests; okResponseError for tag "6" and onResume turn it back on.
                    buy.setClickable(false);
                    goodsManageIdList.clear();
                    // A direct purchase always sends quantity 1 of this goods id, serialised by
                    // Gson as a JSON array under goodsManageIdArray.
                    GoodsManageIdArray goodsManageIdArray = new GoodsManageIdArray();
                    goodsManageIdArray.setGoodsNum(1);
                    goodsManageIdArray.setGoodsManageId(goodsManageId);
                    goodsManageIdList.add(goodsManageIdArray);
                    Gson gson = new Gson();
                    String goodsManageIdArrays = gson.toJson(goodsManageIdList);
                    HttpParams params = new HttpParams();
                    params.put("goodsManageIdArray", goodsManageIdArrays);
                    okPostRequestLogin("6", URLConfig.confirmOrder, params, ShoppingCarCommitBean.class, "获取中...", true);
                }

            }
        });
    }

    private void addShoppingCar() {
        HttpParams params = new HttpParams();
        params.put("goodsManageId", goodsManageId);
        // No response class is passed; the tag "3" branch uses no response data, only the fact of
        // success.
        okPostRequestLogin("3", URLConfig.addBgShoppingCar, params, null, "添加中...", true);
    }

    private void collection() {
        // "Y" means already favourited, so the click removes it under tag "4". Null, empty or any
        // other value adds it under tag "2".
        if (!TextUtils.isEmpty(commodityDetail.iSCollec) && commodityDetail.iSCollec.equals("Y")) {
            HttpParams params = new HttpParams();
            params.put("goodsManageId", goodsManageId);
            okPostRequestLogin("4", URLConfig.deleteCollect, params, null, "取消中...", true);
        } else {
            HttpParams params = new HttpParams();
            params.put("goodsManageId", goodsManageId);
            okPostRequestLogin("2", URLConfig.savetBgGoodsCollec, params, null, "收藏中...", true);
        }
    }


    private void initData() {
        goodsManageId = getArguments().getInt("data");
    }

    @Override
    public void loadData() {
        HttpParams params = new HttpParams();
        params.put("id", goodsManageId + "");
        okPostRequest("1", URLConfig.queryGoodsdet, params, CommodityDetail.class, "", false);
    }

    @Override
    protected void okResponseSuccess(String tag, Object response) {
        super.okResponseSuccess(tag, response);
        switch (tag) {
            case "1":
                if (response != null) {
                    commodityDetail = (CommodityDetail) response;
                    if (commodityDetail != null) {
                        reView();
                    }
                }
                break;
            case "2":
                collectionSuccess();
                break;
            case "3":
                ToastUtils.makeText(mContext, "加入购物车成功");
                ((CommodityDetailsActivity) getActivity()).refreshCartDot();
                break;
            case "4":
                deleteCollectionSuccess();
                break;
            case "6":
                ShoppingCarCommitActivty.create(mContext, goodsManageIdList);
                break;
        }
    }

    private void deleteCollectionSuccess() {
        // Updating the local flag lets the next click choose the opposite request without
        // reloading the detail.
        commodityDetail.iSCollec = "N";
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.collection_false);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collection.setCompoundDrawables(null, drawable, null, null);
    }

    private void collectionSuccess() {
        commodityDetail.iSCollec = "Y";
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.collection_true);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collection.setCompoundDrawables(null, drawable, null, null);
    }

    private void reView() {
        // name is a bound view; when it is null the whole fill is skipped.
        if (name != null) {
            name.setText(commodityDetail.goodsName);
            // With points, a vipPrice of 99 and usePoint of 20 read "￥99+20积分"; at zero points
            // only the price is shown.
            if (commodityDetail.usePoint > 0) {
                vipprice.setText("￥" + commodityDetail.vipPrice + "+" + commodityDetail.usePoint + "积分");
            } else {
                vipprice.setText("￥" + commodityDetail.vipPrice);
            }

            realprice.setText("￥" + commodityDetail.retailPrice);
            // setFlags replaces the paint's flags with strike-through alone, marking the retail
            // price as the crossed-out price.
            realprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // marketingTypeMc must be non-null here or split throws.
            commodityType = commodityDetail.marketingTypeMc.split(",");

            // The counter starts on the first banner; onPageSelected keeps it in step afterwards.
            pagernum.setText("1" + "/" + commodityDetail.goodsBannerList.size());
            pai.setText("π：" + commodityDetail.netValue);

            initCommodityType();
            goodsBannerList = commodityDetail.goodsBannerList;

            adapter = new FragCommodityDetailsPagerAdapter(goodsBannerList, mContext);

            viewPager.setAdapter(adapter);

            lists.addAll(commodityDetail.bgGoodsSpecList);
            specAdapter.setNewData(lists);

            // The remark is treated as an HTML string and rendered with no base URL.
            webView.loadDataWithBaseURL(null, commodityDetail.goodsRemark, "text/html", "utf-8", null);

            // Null and any value other than "Y" both show the unfavourited icon; only "Y" shows
            // the favourited one.
            if (commodityDetail.iSCollec == null) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.collection_false);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                collection.setCompoundDrawables(null, drawable, null, null);
            } else {
                if (commodityDetail.iSCollec.equals("Y")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.collection_true);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    collection.setCompoundDrawables(null, drawable, null, null);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.collection_false);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    collection.setCompoundDrawables(null, drawable, null, null);
                }
            }

            // Marketing type "05" switches to the group fields. The VIP price text is overwritten
            // with groupPrice without a currency sign or points. The extra panel shows end time,
            // the max and sold counts, and the people limit and joined count, with the numbers
            // coloured red through Html.fromHtml. marketingType must be non-null.
            if (commodityDetail.marketingType.equals("05")){
                vipprice.setText(""+commodityDetail.groupPrice);
                frag_commodity_details_tuangou.setVisibility(View.VISIBLE);
                frag_commodity_details_tuangou_text.setVisibility(View.VISIBLE);
                frag_commodity_details_tuangou_time.setText("结束时间:"+commodityDetail.groupEndTime);
                String num ="限<font color='#FF0000'>"+commodityDetail.groupMaxNum+"</font>件/当前已售<font color='#FF0000'>"+commodityDetail.groupSoldNum+"</font>件";
                frag_commodity_details_tuangou_num.setText(Html.fromHtml(num));
                String people ="限<font color='#FF0000'>"+commodityDetail.groupNumber+"</font>名/已参团<font color='#FF0000'>"+commodityDetail.groupTuxedoNum+"</font>名";
                frag_commodity_details_tuangou_people.setText(Html.fromHtml(people));
                String text = "单笔订单"+commodityDetail.minGoodsNum+"件起购，每人限购"+commodityDetail.maxGoodsNum+"件";
                frag_commodity_details_tuangou_text.setText(text);
            }
        }
    }

    private void initCommodityType() {
        // One tag is added per split name, then one more for topCategoryName. Views are appended
        // without clearing, so a second call adds tags after the existing ones.
        if (commodityType == null || commodityType.length < 1) {
            commodityTypeLayout.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < commodityType.length; i++) {
                View view = View.inflate(mContext, R.layout.layout_commodity_details_type, null);
                TextView textView = view.findViewById(R.id.frag_commodity_details_type_text);
                textView.setText(commodityType[i]);
                commodityTypeLayout.addView(view);
            }
            View view = View.inflate(mContext, R.layout.layout_commodity_details_type, null);
            TextView textView = view.findViewById(R.id.frag_commodity_details_type_text);
            textView.setText(commodityDetail.topCategoryName);
            commodityTypeLayout.addView(view);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void immersionInit() {

    }

    @Override
    protected void okResponseError(String tag, String body) {
        super.okResponseError(tag, body);
        // Only a failed buy request re-enables the buy button; other failing tags leave the
        // buttons as they are.
        if(tag.equals("6")){
            buy.setClickable(true);
        }
    }
}
