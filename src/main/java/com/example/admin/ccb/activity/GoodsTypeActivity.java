/*
 * Shows goods categories in a left-hand list and a ClassifyRightFragment on the right, with a
 * search box above them. initView reads the "type" extra, sets up the list and wires the Enter
 * key. initData then posts one category request, and okResponseSuccess fills the list and adds the
 * fragment for the first category. Tapping a different row highlights it and hands its id to the
 * static Listeners callback. Search terms are stored as a JSON list under the "hotSearches" key
 * before SearchResultActivity is opened.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.GoodsCategory;
import com.example.admin.ccb.bean.HotSearch;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.fragment.ClassifyRightFragment;
import com.example.admin.ccb.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import www.ccb.com.common.utils.LogUtils;
import www.ccb.com.common.utils.ToastUtils;

public class GoodsTypeActivity extends BaseActivity {
    @BindView(R.id.search_content)
    EditText search_content;
    @Override
    public int getContentViewResource() {
        return R.layout.activity_goods_type;
    }
    /**
     * Receives the id of a newly selected category row; it sits in a static field, so it is shared
     * by every instance and can be set before the activity exists.
     */
    public interface Listeners {
        void onClick(int leftId);
    }

    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;
    @BindView(R.id.fmRight)
    FrameLayout fmRight;

    private LeftAdapter mAdapter;
    private ClassifyRightFragment rightFragment;
    private String type;
    private static Listeners onClickListeners;
    public static void setListeners( Listeners ls){
        onClickListeners=ls;
    }
    /**
     * The "type" extra is read in initView and forwarded to the search results screen and to the
     * right-hand fragment.
     */
    public static void create(Context context,String type) {
        Intent intent = new Intent(context,GoodsTypeActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }



    @Override
    protected void initList() {
    }


    @Override
    protected void initView() {
        UpTitle("");
        type = getIntent().getStringExtra("type");
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LeftAdapter(R.layout.item_classify_left);
        rvLeft.setAdapter(mAdapter);
        search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the Enter key's ACTION_UP, so one press fires once rather than on
                // both key down and key up.
                if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()== KeyEvent.ACTION_UP){
                    String s=search_content.getText().toString();
                    // Empty text shows a toast and returns true, which consumes the key. Non-empty
                    // text is saved, searched, and returns false, so the event still propagates.
                    if(TextUtils.isEmpty(s)){
                        ToastUtils.makeText(mContext,"请输入搜索内容");
                        return true;
                    }else{
                        saveHistory(s);
                        search(s);
                        return false;
                    }
                }
                return false;
            }
        });
    }
    private void search(String s) {
        SearchResultActivity.create(mContext,type,s,"-1");
    }
    /**
     * Loads the stored list, returns without writing if any entry has exactly the same name
     * (case-sensitive equals), and otherwise appends the new entry at the end. Example: stored
     * ["a","b"] plus "b" is left unchanged; plus "c" becomes ["a","b","c"].
     */
    private void saveHistory(String s) {
        SPUtils spUtils=new SPUtils(mContext);
        List<HotSearch> list=getSpHistory();
        HotSearch hotSearch=new HotSearch();
        hotSearch.setName(s);
        for(int i=0;i<list.size();i++){
            if(list.get(i).getName().equals(s)){
                return;
            }
        }
       list.add(hotSearch);
       spUtils.putList(mContext,"hotSearches",list);
    }
    /**
     * Rebuilds the history from the stored value's string form, parsed as a JSON array, keeping
     * only each object's "name". With nothing stored it returns an empty list. A JSONException
     * keeps the entries parsed before it.
     */
    private List<HotSearch> getSpHistory() {
        SPUtils spUtils=new SPUtils(mContext);
        List<HotSearch> mLabels=new ArrayList<>();
        try {
            if(spUtils.getDataList(mContext,"hotSearches") != null){
                JSONArray jsonArray=new JSONArray(spUtils.getDataList(mContext,"hotSearches").toString());
                for(int i=0;i<jsonArray.length();i++){
                    String name=jsonArray.getJSONObject(i).getString("name");
                    HotSearch hotSearch=new HotSearch();
                    hotSearch.setName(name);
                    mLabels.add(hotSearch);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mLabels;
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        HttpParams httpParams = new HttpParams();
        // Tagged "1" with no bean class, so the response reaches okResponseSuccess as a raw object
        // that is parsed there by hand.
        okPostRequest("1", URLConfig.queryGoodsCategoryList, httpParams, null, "",false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        Gson gson = new Gson();
        LogUtils.e(t);
        // The response text must be a JSON array of GoodsCategory objects.
        List<GoodsCategory> mGoodsCategory = gson.fromJson(t.toString(), new TypeToken<List<GoodsCategory>>(){}.getType());
        // The adapter is updated before the empty check, so an empty response still clears the
        // left list.
        mAdapter.setNewData(mGoodsCategory);
        if (mGoodsCategory.isEmpty()) {
            return;
        }

        // The fragment is only created when there is at least one category. Its "Name" argument is
        // the first category's id, which matches the row highlighted by the adapter's default
        // mPosition of 0.
        rightFragment = new ClassifyRightFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("Name", mGoodsCategory.get(0).getId());
        bundle.putString("type", type);

        rightFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fmRight,rightFragment).commit();

    }

     class LeftAdapter extends BaseQuickAdapter<GoodsCategory, BaseViewHolder> {
        /**
         * Adapter position of the highlighted row; 0 until a tap changes it.
         */
        private int mPosition;

        public LeftAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsCategory item) {
            TextView tv = helper.getView(R.id.tv_commclass);
            helper.setText(R.id.tv_commclass, item.getGoodsCategoryName());
            // Exactly one row, the one at mPosition, gets the main text color on white; every
            // other row gets the default colors.
            if (mPosition == helper.getAdapterPosition()) {
                tv.setTextColor(getResources().getColor(R.color.mainColor));
                tv.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            } else {
                tv.setTextColor(getResources().getColor(R.color.defaultTextview));
                tv.setBackgroundColor(getResources().getColor(R.color.defaultBackground));
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the row that is already selected are ignored. notifyDataSetChanged
                    // rebinds every row, so the old row loses its highlight and the new one gains
                    // it.
                    if (mPosition != helper.getAdapterPosition()) {
                        mPosition = helper.getAdapterPosition();
                        notifyDataSetChanged();
                        Bundle bundle = new Bundle();
                        bundle.putInt("Name", item.getId());
                        rightFragment.setArguments(bundle);
                        // The selected category's id goes both into a new argument bundle and to
                        // the static listener.
                        onClickListeners.onClick(item.getId());
                    }
                }
            });
        }
    }
}
