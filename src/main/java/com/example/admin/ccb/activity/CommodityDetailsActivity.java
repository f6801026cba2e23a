/*
 * Shows one product on two pages, details and reviews, under a tab bar, with a title bar whose
 * background callers can fade and a cart icon. Both page fragments get the same goods id from the
 * intent. The cart icon leads to login when no token is stored and to the cart otherwise. Each
 * onResume asks the server for the cart count under tag "1", and okResponseSuccess swaps the icon
 * to the red-dot image when that count is above zero.
 */
package com.example.admin.ccb.activity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.fragment.CommodityDetailsFragment;
import com.example.admin.ccb.fragment.CommodityEvaluateFragment;
import com.example.admin.ccb.utils.SPUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情: tabs 商品 and 评价 for the goods id in the int extra "data"
 */
public class CommodityDetailsActivity extends BaseActivity {

    @BindView(R.id.commodity_details_tab)
    TabLayout commodity_details_tab;
    @BindView(R.id.commodity_details_viewpager)
    ViewPager commodity_details_viewpager;
    @BindView(R.id.commodity_details_title)
    RelativeLayout commodity_details_title;
    @BindView(R.id.commodity_details_back)
    ImageView commodity_details_back;
    @BindView(R.id.commodity_details_shopping)
    ImageView commodity_details_shopping;

    @Override
    public int getContentViewResource() {
        return R.layout.commodity_activity_details;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which is still passed to both fragments.
        int goodsManageId = getIntent().getIntExtra("data", 0);
        final String[] titles = {"商品", "评价"};
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(CommodityDetailsFragment.newInstance(goodsManageId));
        fragments.add(CommodityEvaluateFragment.newInstance(goodsManageId));
        // getItem, getCount and getPageTitle all use the same order, so titles[0] labels the
        // details fragment and titles[1] the reviews; adding a page means growing both the list
        // and the array.
        commodity_details_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab labels come from getPageTitle, so the adapter must be set before this call.
        commodity_details_tab.setupWithViewPager(commodity_details_viewpager);

        commodity_details_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commodity_details_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored token is the only login test here; SPUtils.get defaults to "", so
                // having no token counts as logged out.
                if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
                    LoginActivity.create(mContext);
                } else {
                    ShoppingCartActivity.create(mContext);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCartDot();
    }

    /**
     * Title bar background over the pictures: 0 clear, 255 white.
     */
    public void changeTitleBg(int alpha) {
        // Color.argb packs alpha into the top byte without clamping, so keep it within 0..255; for
        // example, 128 gives half-transparent white.
        commodity_details_title.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }

    /**
     * 购物车红点: asks for the cart count when logged in.
     */
    public void refreshCartDot() {
        if (!TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
            // Skipped when logged out, which leaves whatever icon is already showing.
            okPostRequest("1", URLConfig.shoppingCarCount, new HttpParams(), null, "", false);
        }
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        if (what.equals("1")) {
            // The raw response must parse as an integer count: "3" shows the red dot, "0" shows
            // the plain cart, and non-numeric text makes Integer.valueOf throw.
            if (Integer.valueOf(t.toString()) > 0) {
                commodity_details_shopping.setImageResource(R.mipmap.gouwuche_hongdian);
            } else {
                commodity_details_shopping.setImageResource(R.mipmap.shopping);
            }
        }
    }
}
