/*
 * Feeds a ViewPager with goods pictures. Each page gets a new center-cropped ImageView, loaded
 * from the item's bgGoodsPic through GlideImageUtils. The view is added to the pager when the page
 * is created and removed when it is destroyed. The page count is the size of the list reference
 * kept from the constructor.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.admin.ccb.bean.goodsBanner;
import com.example.admin.ccb.utils.GlideImageUtils;

import java.util.List;

/**
 * 商品详情 轮播图: one picture (bgGoodsPic) a page
 */
public class FragCommodityDetailsPagerAdapter extends PagerAdapter {
    /**
     * The caller's list itself is kept, so later changes to it show through getCount and
     * instantiateItem once the pager is notified.
     */
    private List<goodsBanner> list;
    private Context context;

    public FragCommodityDetailsPagerAdapter(List<goodsBanner> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so comparing by identity
        // matches a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built for every page that is created, and none are reused.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImageUtils.Display(context, list.get(position).bgGoodsPic, imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem, so a destroyed page does not stay attached to the
        // pager.
        container.removeView((View) object);
    }
}
