/*
 * Builds the goods review form, one row per ordered item, each with a star rating, a text box and
 * a nested grid of photos. The adapter holds no review state of its own. Each rating, text,
 * add-photo and delete-photo event goes to the OnItemChildClik callback with the row position.
 * convert rebuilds the stars, text and photos from the item, so those values survive a rebind only
 * if the callback writes them back into the item. The nested GoodsEvaluateImgAdapter draws the
 * photos plus a final add cell.
 */
package com.example.admin.ccb.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.BgVipOrderGoodsVoBean;
import com.example.admin.ccb.utils.GlideImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价：每个商品一行，星级、评价内容和照片
 */
public class GoodsEvaluateAdapter extends BaseQuickAdapter<BgVipOrderGoodsVoBean, BaseViewHolder> {

    /**
     * Receives every rating, text and photo event from this adapter and from each nested photo
     * adapter it creates.
     */
    private OnItemChildClik onItemChildClik;

    public GoodsEvaluateAdapter(int layoutResId, Context context, OnItemChildClik onItemChildClik) {
        super(layoutResId);
        mContext = context;
        this.onItemChildClik = onItemChildClik;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BgVipOrderGoodsVoBean item) {
        GlideImageUtils.Display(mContext, item.getSmallPic(), (ImageView) helper.getView(R.id.evaluate_goods_img));
        helper.setText(R.id.evaluate_goods_name, item.getGoodsName());

        // 每次照片变化都会 setNewData，重新绑定时恢复已填的星级和内容
        RatingBar rating = helper.getView(R.id.evaluate_rating);
        // Detaching the previous listener first keeps setRating from reporting the restored value
        // as if it were a new rating.
        rating.setOnRatingBarChangeListener(null);
        rating.setRating(item.getRating());
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean fromUser) {
                // The position is read when the event fires, not at bind time, so a recycled or
                // moved holder reports its current row; it is NO_POSITION (-1) while the holder
                // has no adapter position.
                onItemChildClik.Rating(helper.getAdapterPosition(), v);
            }
        });

        EditText text = helper.getView(R.id.evaluate_text);
        // The watcher added at the last bind is kept in the view's tag. Removing it stops setText
        // below from reporting the restored text, and keeps a recycled EditText from collecting
        // watchers that would each report every edit.
        if (text.getTag() != null) {
            text.removeTextChangedListener((TextWatcher) text.getTag());
        }
        text.setText(item.getEvaluateStr());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the whole current text, so the receiver always gets
                // the full string rather than the change.
                onItemChildClik.setText(helper.getAdapterPosition(), s.toString());
            }
        };
        text.addTextChangedListener(watcher);
        text.setTag(watcher);

        // 已选照片之后再加一个"添加"格
        List<String> imgs = new ArrayList<>();
        // A null photo list counts as no photos, so the grid shows only the add cell.
        if (item.getEvaluateImg() != null) {
            imgs.addAll(item.getEvaluateImg());
        }
        imgs.add("");
        RecyclerView imgList = helper.getView(R.id.evaluate_imgs);
        // The layout manager is set only once per RecyclerView, because a recycled row already has
        // the four-column grid from an earlier bind.
        if (imgList.getLayoutManager() == null) {
            imgList.setLayoutManager(new GridLayoutManager(mContext, 4));
        }
        // A new nested adapter is built at every bind and given the row from getLayoutPosition at
        // this moment. Photo events report that stored row until the next bind.
        imgList.setAdapter(new GoodsEvaluateImgAdapter(R.layout.evaluate_item_img, imgs, helper.getLayoutPosition(), onItemChildClik));
    }

    /**
     * 一个商品的照片格：本地照片带删除，最后一格为添加
     */
    public static class GoodsEvaluateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Parent row, fixed when this adapter is built and passed back with every add and delete
         * event.
         */
        private int row;
        private OnItemChildClik onItemChildClik;

        public GoodsEvaluateImgAdapter(int layoutResId, List<String> data, int row, OnItemChildClik onItemChildClik) {
            super(layoutResId, data);
            this.row = row;
            this.onItemChildClik = onItemChildClik;
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            // A null or empty entry is the add cell; any other string is passed to GlideImageUtils
            // as the picture.
            boolean add = TextUtils.isEmpty(item);
            // BRVAH setGone shows a view when passed true, so the add button appears only on the
            // add cell and the close button only on photo cells.
            helper.setGone(R.id.evaluate_img_add, add);
            helper.setGone(R.id.evaluate_img_close, !add);
            if (!add) {
                GlideImageUtils.Display(mContext, item, (ImageView) helper.getView(R.id.evaluate_img));
            }
            helper.setOnClickListener(R.id.evaluate_img_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemChildClik.onGetImg(row);
                }
            });
            helper.setOnClickListener(R.id.evaluate_img_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The photo index is read at click time. The add cell comes after all photos,
                    // so this index matches the photo's index in the item's list.
                    onItemChildClik.oncloseImg(row, helper.getAdapterPosition());
                }
            });
        }
    }

    /**
     * The first argument of each method is the parent row. onGetImg asks for a new photo, setText
     * and Rating carry the current text and stars, and oncloseImg also names the photo index to
     * remove.
     */
    public interface OnItemChildClik {
        void onGetImg(int position);

        void setText(int position, String s);

        void Rating(int position, float rating);

        void oncloseImg(int position, int childPosition);
    }
}
