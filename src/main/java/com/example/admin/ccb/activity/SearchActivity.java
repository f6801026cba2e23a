/*
 * Search entry screen showing the saved search history and a fixed set of popular terms as tag
 * clouds. Typing, pressing Enter or IME search, or tapping a tag opens SearchResultActivity with
 * the term and the type from the start intent. Typed terms and popular terms are first appended to
 * the history in shared preferences under "hotSearches". The tag clouds are rebuilt from
 * preferences in initView and again in every onResume, so terms saved before leaving appear on
 * return.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.NewHomeAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.GoodsManage;
import com.example.admin.ccb.bean.HotSearch;
import com.example.admin.ccb.utils.ResCcb;
import com.example.admin.ccb.utils.SPUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 搜索页（历史搜索记录与热门搜索）
 */

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.search_content)
    EditText search_content;
    @BindView(R.id.searchBack)
    TextView searchBack;
    @BindView(R.id.search_history)
    LinearLayout search_history;
    @BindView(R.id.search_delect)
    ImageView search_delect;
    @BindView(R.id.search_history_flowlayout)
    TagFlowLayout search_history_flowlayout;
    @BindView(R.id.search_hot_flowlayout)
    TagFlowLayout search_hot_flowlayout;
    @BindView(R.id.search__refresh)
    SwipeRefreshLayout search__refresh;
    @BindView(R.id.search__recyclerview)
    SwipeMenuRecyclerView search__recyclerview;

    /**
     * Holds the search history, not popular terms. The history tag adapter and the history click
     * handler both index into this list, and the clear button empties it in place.
     */
    List<HotSearch> hotSearches;
    private TagAdapter<HotSearch> historyTagAdapter;

    /**
     * Taken from the start intent and forwarded unchanged to every search; it is null if the
     * screen was started without create.
     */
    private String type;
    private TagAdapter<String> hotTagAdapter;
    private NewHomeAdapter adapter;
    private List<GoodsManage> goodsManages = new ArrayList<>();

    public static void create(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_sraech;
    }

    @Override
    protected void initView() {
        // Read first so every later search uses the requested type.
        type = getIntent().getStringExtra("type");

        // Pushes the search bar down by the status bar height, with dark status bar icons.
        mImmersionBar.titleBarMarginTop(R.id.home_searchs)
                .statusBarDarkFont(true, 0.2f)
                .init();
        findViewById(R.id.searchBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // onResume also calls initTagView, so on first launch the tags are built twice; the call
        // in onResume is the one that picks up new history.
        initTagView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initTagView();
    }

    @Override
    protected void initData() {
        adapter = new NewHomeAdapter(R.layout.item_home_good_info);
        goodsManages = new ArrayList<>();
        search__recyclerview.setAdapter(adapter);
    }

    private void initTagView() {
        //历史搜索记录
        hotSearches = getSpHistory();

        // The adapter keeps this same list object, which is why the clear button can clear
        // hotSearches and notify the adapter.
        historyTagAdapter = new TagAdapter<HotSearch>(hotSearches) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearch data) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).
                    inflate(R.layout.item_search_flow_tv, search_history_flowlayout, false);
                tv.setText(data.getName());
                return tv;
            }
        };

        search_history_flowlayout.setAdapter(historyTagAdapter);
        //热门搜索记录
        hotTagAdapter = new TagAdapter<String>(ResCcb.searchLists) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).
                    inflate(R.layout.item_search_flow_tv, search_history_flowlayout, false);
                tv.setText(data);
                return tv;
            }
        };
        search_hot_flowlayout.setAdapter(hotTagAdapter);
    }

    @Override
    protected void initList() {
        //热门
        search_hot_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes searchLists directly; this works because hotTagAdapter was
                // built from that same array.
                search_content.setText(ResCcb.searchLists[position]);
                // Saving before leaving means the term is in preferences by the time onResume
                // rebuilds the history.
                saveHistory(ResCcb.searchLists[position]);
                search(ResCcb.searchLists[position]);
                return true;
            }
        });
        //搜索记录
        search_history_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // History terms are not saved again, since saveHistory would find the name and
                // return anyway.
                search_content.setText(hotSearches.get(position).getName());
                search(hotSearches.get(position).getName());
                return true;
            }
        });
        //键盘输入
        search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isEnter = false;
                // Only ACTION_UP is handled, so one Enter press does not search twice for its down
                // and up events.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String content = search_content.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.makeText(mContext, "请输入搜索内容");
                        // Returning true consumes Enter when the field is empty, so nothing else
                        // reacts. When a search runs it returns false and the event passes on.
                        isEnter = true;
                    } else {
                        isEnter = false;
                        saveHistory(content);
                        search(content);
                    }

                }
                return isEnter;
            }
        });
    }

    /**
     * 输入法监听
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean isEnter = false;
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            // Unlike the key listener, this text is not trimmed, so a spaces-only entry counts as
            // non-empty and is saved and searched.
            String content = search_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.makeText(mContext, "请输入搜索内容");
                isEnter = true;
            } else {
                saveHistory(content);
                search(content);
            }
        }
        return isEnter;
    }

    //搜索
    private void search(String content) {
        // Each search opens a new results screen; this one stays underneath.
        SearchResultActivity.create(mContext, type, content, "-1");
    }

    //缓存历史记录
    private void saveHistory(String content) {
        // Reads the stored history, returns early on an exact, case-sensitive name match,
        // otherwise appends at the end and writes the whole list back. Example: stored ["tea"];
        // saving "tea" changes nothing, and saving "rice" stores ["tea","rice"].
        SPUtils spUtils = new SPUtils(mContext);
        List<HotSearch> hotSearches = getSpHistory();
        HotSearch hotSearch = new HotSearch();
        hotSearch.setName(content);

        for (int i = 0; i < hotSearches.size(); i++) {
            HotSearch object = hotSearches.get(i);
            String name = object.getName();
            if (name.equals(content)) {
                return;
            }
        }
        hotSearches.add(hotSearch);
        // Uses the same key that getSpHistory reads and the clear button removes.
        spUtils.putList(mContext, "hotSearches", hotSearches);
    }

    //取出历史记录
    private List<HotSearch> getSpHistory() {
        SPUtils spUtils = new SPUtils(mContext);
        List<HotSearch> hotSearches = new ArrayList<>();

        try {
            // The stored value is turned into a string and parsed as a JSON array, with each
            // element's "name" read. If any element fails to parse, the exception is caught and
            // the entries read before it are returned.
            if (spUtils.getDataList(mContext, "hotSearches") != null) {
                JSONArray jsonArray = new JSONArray(spUtils.getDataList(mContext, "hotSearches").toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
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

    @OnClick({R.id.search_delect})
    public void onClick(View view) {
        // Removes the stored key, then clears the list shared with historyTagAdapter so the cloud
        // redraws empty without rebuilding the adapter.
        switch (view.getId()) {
            case R.id.search_delect:
                //清空历史
                SPUtils.remove(mContext, "hotSearches");
                hotSearches.clear();
                historyTagAdapter.notifyDataChanged();
                break;
        }
    }
}
