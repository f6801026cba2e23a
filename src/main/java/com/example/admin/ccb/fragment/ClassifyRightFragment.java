/*
 * Shows the second- and third-level categories of one top-level category. initView reads the
 * category id and a type string from the arguments, then sets up a vertical list with a banner
 * header. loadData posts the id, and okResponseSuccess fills the banner and hands the second-level
 * list to Rv1Adapter. Each second-level row builds its own three-column grid through Rv2Adapter.
 * Tapping a third-level picture opens search results for that id with the stored type, and a
 * listener registered with GoodsTypeActivity swaps the id and reloads when a left-hand category is
 * picked.
 */
package com.example.admin.ccb.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.GoodsTypeActivity;
import com.example.admin.ccb.activity.SearchResultActivity;
import com.example.admin.ccb.base.BaseFragment;
import com.example.admin.ccb.bean.GoodsCategoryListById;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.GlideImageUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class ClassifyRightFragment extends BaseFragment {
    private int categoryId;
    private RecyclerView rv1;
    private ImageView ivHead;
    private Rv1Adapter rv1Adapter;
    private List<GoodsCategoryListById.TwoCategoryListBean> list;
    private String type;
    private Rv2Adapter rv2Adapter;
    private List<GoodsCategoryListById.TwoCategoryListBean.ThreeCategoryListBean> threeCategoryListBeans;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify_right, container, false);
    }

    @Override
    public void initView(View view) {
        // The id is read under the key "Name", so the arguments bundle must exist and carry that
        // key and "type"; a missing int key yields 0.
        categoryId = getArguments().getInt("Name");
        type = getArguments().getString("type");
        rv1 = view.findViewById(R.id.rv1);
        rv1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv1Adapter = new Rv1Adapter(R.layout.item_classify_rv1);
        rv1.setAdapter(rv1Adapter);
        // The banner is a header view, so it sits at position 0 above the second-level rows and is
        // what scrollToPosition(0) brings back into view.
        View hview = View.inflate(mContext, R.layout.item_banner_125, null);
        ivHead = hview.findViewById(R.id.iv_pic);
        rv1Adapter.setHeaderView(hview);

    }

    @Override
    public void loadData() {
        list = new ArrayList<>();
        threeCategoryListBeans = new ArrayList<>();
        HttpParams params = new HttpParams();
        params.put("id", categoryId);
        // Only the single tag "1" is used here, so okResponseSuccess casts every response to
        // GoodsCategoryListById without checking the tag.
        okPostRequest("1", URLConfig.queryGoodsCategoryListById, params, GoodsCategoryListById.class, "", false);
    }

    @Override
    protected void okResponseSuccess(String tag, Object response) {
        super.okResponseSuccess(tag, response);
        GoodsCategoryListById goodsCategoryListById = (GoodsCategoryListById) response;
        // The new second-level list replaces the adapter data wholesale rather than being merged
        // with the previous category's rows.
        list = goodsCategoryListById.getTwoCategoryList();

        GlideImageUtils.Display(mContext, goodsCategoryListById.getOneBanner(), ivHead);
        rv1Adapter.setNewData(list);
    }

    @Override
    public void initListener() {
        GoodsTypeActivity.setListeners(new GoodsTypeActivity.Listeners() {
            @Override
            public void onClick(int leftId) {
                // A left-hand click only replaces the id and reruns loadData; the list jumps back
                // to the top so the new category starts at its banner.
                categoryId = leftId;
                loadData();
                rv1.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void immersionInit() {

    }

    class Rv1Adapter extends BaseQuickAdapter<GoodsCategoryListById.TwoCategoryListBean, BaseViewHolder> {
        public Rv1Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCategoryListById.TwoCategoryListBean item) {
            helper.setText(R.id.tvTitle, item.getGoodsCategoryName());
            // Each bind creates a new GridLayoutManager and Rv2Adapter because a recycled holder
            // may still show another row's grid; the shared fields threeCategoryListBeans and
            // rv2Adapter end up holding whatever row was bound last.
            RecyclerView rv2 = helper.getView(R.id.rv2);
            rv2.setLayoutManager(new GridLayoutManager(mContext, 3));
            threeCategoryListBeans = item.getThreeCategoryList();
            rv2Adapter = new Rv2Adapter(R.layout.item_classify_rv2, threeCategoryListBeans);
            rv2.setAdapter(rv2Adapter);
            helper.setOnClickListener(R.id.tvTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    class Rv2Adapter extends BaseQuickAdapter<GoodsCategoryListById.TwoCategoryListBean.ThreeCategoryListBean, BaseViewHolder> {
        public Rv2Adapter(int layoutResId, @Nullable List<GoodsCategoryListById.TwoCategoryListBean.ThreeCategoryListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCategoryListById.TwoCategoryListBean.ThreeCategoryListBean item) {
            helper.setText(R.id.tvTitle, item.getGoodsCategoryName());
            GlideImageUtils.Display(mContext, item.getPicAppFlie(), helper.getView(R.id.iv_photo));
            helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The third-level id becomes a string by concatenation with ""; the third
                    // argument is passed as an empty string and type comes from the fragment
                    // arguments.
                    SearchResultActivity.create(getContext(), type, "", "" + item.getId());
                }
            });
        }
    }

}
