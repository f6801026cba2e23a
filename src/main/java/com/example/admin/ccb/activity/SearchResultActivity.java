/*
 * A two-column grid of goods search results that loads page by page. Each list request is tagged
 * "1" and each collect or uncollect request "2" or "4"; okResponseSuccess dispatches on that tag
 * and rewrites the shared list. The query is fixed by the intent extras type, fenlei and name,
 * which initData turns into one of three parameter sets. Typing a new query through search
 * replaces name and type, so later refreshes and load-more pages repeat it. Each non-empty query
 * is also appended to a search history kept in SPUtils under "hotSearches".
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.GoodsTypeAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.GoodsTypeBean;
import com.example.admin.ccb.bean.HotSearch;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.SPUtils;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import www.ccb.com.common.utils.ToastUtils;

public class SearchResultActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.home_searchs)
    LinearLayout home_searchs;
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.search_result_list)
    SwipeMenuRecyclerView search_result_list;
    @BindView(R.id.search_result_refresh)
    SwipeRefreshLayout search_result_refresh;
    @BindView(R.id.search_content)
    EditText search_content;
    @BindView(R.id.searchBack)
    TextView searchBack;

    /**
     * pageNo is the next page to request. Refresh and search reset it to 1, and each list response
     * adds one to it. pageSize stays 10.
     */
    private int pageNo, pageSize;
    private GoodsTypeAdapter adapter;
    /**
     * Shared backing list for the adapter. After each change it is handed back through setNewData,
     * and it is indexed by adapter position in the click handlers.
     */
    private List<GoodsTypeBean.ListBean> list = new ArrayList<>();
    private String fenlei, name, type;
    /**
     * Index of the item whose collect button was tapped last. The "2" and "4" responses read it to
     * know which item's flag to flip.
     */
    private int position;

    /**
     * type must be non-null, because initData calls type.equals on it. name doubles as the title
     * and the search text.
     */
    public static void create(Context context, String fenlei, String name, String type) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("fenlei", fenlei);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        pageNo = 1;
        pageSize = 10;
        adapter = new GoodsTypeAdapter(R.layout.item_home_good_info);
        search_result_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        search_result_list.setAdapter(adapter);
        search_result_list.useDefaultLoadMore();
        // Starts with load-more allowed and the data not marked empty, before any page has
        // arrived.
        search_result_list.loadMoreFinish(false, true);
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        // An empty or missing name falls back to the generic "search results" title.
        if (!TextUtils.isEmpty(name)) {
            header.getTitle().setText(name);
        } else {
            header.getTitle().setText("搜索结果");
        }
        fenlei = getIntent().getStringExtra("fenlei");
        mImmersionBar.titleBar(R.id.home_searchs).statusBarDarkFont(true,0.2f).init();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                intent.putExtra("data", list.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.home_good_collection:
                        // Saved before the request goes out, because the response callback
                        // receives only the tag and cannot tell which item was tapped.
                        SearchResultActivity.this.position=position;
                        collection(list.get(position));
                        break;
                }
            }
        });
        search_result_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNo to 1 makes the next "1" response clear the list before adding
                // the new page. Auto load-more is re-enabled for the fresh list.
                pageNo = 1;
                pageSize = 10;
                search_result_list.setAutoLoadMore(true);
                initData();
            }
        });
        search_result_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the current pageNo, which the previous successful response has already
                // advanced.
                initData();
            }
        });
        search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP
                        ) {
                    //处理事件
                    String content = search_content.getText().toString();
                    // Handles only the key release. Empty text shows a toast asking for input and
                    // returns true to consume the event. Otherwise it records the query, runs it
                    // and returns false so the key event carries on.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.makeText(mContext, "请输入搜索内容");
                        return true;
                    } else {
                        saveHistory(content);
                        search(content);
                        return false;
                    }
                }
                return false;
            }
        });
    }

    private void collection(GoodsTypeBean.ListBean dataBean) {
        // A flag of "Y" means the item is already collected, so the request deletes it under tag
        // "4". Any other value saves it under tag "2". Both show the same loading text.
        if (dataBean.iSCollec.equals("Y")) {
            HttpParams params = new HttpParams();
            params.put("goodsManageId", dataBean.getId());
            okPostRequestLogin("4", URLConfig.deleteCollect, params, null, "收藏中...", true);
        } else {
            HttpParams params = new HttpParams();
            params.put("goodsManageId", dataBean.getId());
            okPostRequestLogin("2", URLConfig.savetBgGoodsCollec, params, null, "收藏中...", true);
        }

    }



    @Override
    protected void initData() {
        // "-1" sends the market type plus the search text.
        if (type.equals("-1")) {
            HttpParams params = new HttpParams();
            params.put("marketingType", fenlei);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("searchName", name);
            okPostRequest("1", URLConfig.findBgGoodsManageList, params, GoodsTypeBean.class, "获取中", true);

        } else if (type.equals("-2")) {
            HttpParams params = new HttpParams();
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("searchName", name);
            okPostRequest("1", URLConfig.findBgGoodsManageList, params, GoodsTypeBean.class, "获取中", true);
        } else {
            // Any other type is sent as a category id together with the market type, and
            // searchName is not sent.
            HttpParams params = new HttpParams();
            params.put("marketingType", fenlei);
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("goodsCategoryId", type);
            okPostRequest("1", URLConfig.findBgGoodsManageList, params, GoodsTypeBean.class, "获取中", true);
        }

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                // Example: pageNo 1 clears the list and then becomes 2. With 10 of a total of 25
                // loaded, the sizes differ, so hasMore stays true. The third page brings the list
                // to 25, which equals the total, so load-more is switched off.
                if (pageNo == 1) {
                    list.clear();
                }
                pageNo++;
                search_result_refresh.setRefreshing(false);
                GoodsTypeBean goodsTypeBean = (GoodsTypeBean) t;
                list.addAll(goodsTypeBean.getList());
                adapter.setNewData(list);
                // The end of the list is detected only by an exact size match with the server
                // total.
                if (list.size() == goodsTypeBean.getTotal()) {
                    search_result_list.loadMoreFinish(false, false);
                } else {
                    search_result_list.loadMoreFinish(false, true);
                }
                break;
            case "2":
                // Updates the local flag without reloading, so the next tap on that item takes the
                // opposite branch in collection.
                list.get(position).setISCollec("Y");
                adapter.setNewData(list);
                break;
            case "4":
                list.get(position).setISCollec("N");
                adapter.setNewData(list);
                break;
        }
    }

    @OnClick({R.id.searchBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchBack:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Mirrors the Enter-key handler: search-action only, a toast and a consumed event on empty
        // text, otherwise history, search and return false.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String content = search_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.makeText(mContext, "请输入搜索内容");
                return true;
            } else {
                saveHistory(content);
                search(content);
                return false;
            }
        }
        return false;
    }

    private void search(String content) {
        // After this, initData follows the "-1" branch with the new text, so refresh and load-more
        // repeat this query. With pageNo at 1, the response clears the list and advances pageNo to
        // 2.
        name = content;
        type = "-1";
        pageNo = 1;
        HttpParams params = new HttpParams();
        params.put("marketingType", fenlei);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("searchName", content);
        okPostRequest("1", URLConfig.findBgGoodsManageList, params, GoodsTypeBean.class, "", false);
        // Clears the list right away so old results disappear while the request runs. This request
        // shows no loading text.
        list.clear();
        adapter.setNewData(list);
    }

    private void saveHistory(String content) {
        SPUtils spUtils = new SPUtils(mContext);
        List<HotSearch> hotSearches = getSpHistory();
        HotSearch hotSearch = new HotSearch();
        hotSearch.setName(content);
        // Exact, case-sensitive match: a repeat query leaves the history unchanged. A new query is
        // appended at the end.
        for (int i = 0; i < hotSearches.size(); i++) {
            if (hotSearches.get(i).getName().equals(content)) {
                return;
            }
        }
        hotSearches.add(hotSearch);
        spUtils.putList(mContext, "hotSearches", hotSearches);
    }

    private List<HotSearch> getSpHistory() {
        SPUtils spUtils = new SPUtils(mContext);
        List<HotSearch> hotSearches = new ArrayList<>();
        try {
            // Parses the stored value's string form as a JSON array of objects, each with a
            // "name". Returns an empty list when nothing is stored. On a JSONException it keeps
            // the entries read before the error.
            if (spUtils.getDataList(mContext, "hotSearches") != null) {
                JSONArray jsonArray = new JSONArray(spUtils.getDataList(mContext, "hotSearches").toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String name = jsonArray.getJSONObject(i).getString("name");
                    HotSearch hotSearch = new HotSearch();
                    hotSearch.setName(name);
                    hotSearches.add(hotSearch);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hotSearches;
    }
}
