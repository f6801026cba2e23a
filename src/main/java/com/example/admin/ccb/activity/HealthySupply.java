/*
 * Lists goods of one marketing type in a two-column grid with paging, pull-to-refresh and a
 * favorite toggle on each item. Requests share okResponseSuccess and are told apart by tag. "1" is
 * a page load; "2" and "4" set an item's iSCollec to "Y" and "N". The index of the item being
 * toggled is kept in the position field between its request and its response. Two top icons open a
 * search screen and a category screen for the same type.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.GoodsTypeAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.GoodsTypeBean;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HealthySupply extends BaseActivity {

    @BindView(R.id.healthy_supply_serch)

    ImageView healthy_supply_serch;
    @BindView(R.id.healthy_supply_type)
    ImageView healthy_supply_type;
    @BindView(R.id.healthy_supply_refresh)
    SwipeRefreshLayout healthy_supply_refresh;
    @BindView(R.id.healthy_supply_recyclerview)
    SwipeMenuRecyclerView healthy_supply_recyclerview;
    private String title;
    private String type;
    /**
     * pageNo and pageSize get their starting values of 1 and 10 in initView, not here.
     */
    private int pageNo;//页数
    private int pageSize;//每页数量
    private GoodsTypeAdapter adapter;
    private List<GoodsTypeBean.ListBean> list = new ArrayList<>();
    /**
     * Index of the item whose favorite request is pending; a second tap before the response
     * arrives overwrites it.
     */
    private int position;
    @Override
    public int getContentViewResource() {
        return R.layout.activity_healthy_supply;
    }
    public static void create(Context context,String title,String type){
        Intent intent=new Intent(context,HealthySupply.class);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        pageNo=1;
        pageSize=10;
        getIntentData();
        UpTitle(title);
        adapter=new GoodsTypeAdapter(R.layout.item_home_good_info);
        // Marks more data as available before the first load so that load more can trigger.
        healthy_supply_recyclerview.loadMoreFinish(false,true);
        healthy_supply_recyclerview.useDefaultLoadMore();
        healthy_supply_recyclerview.setLayoutManager(new GridLayoutManager(mContext,2));
        healthy_supply_recyclerview.setAdapter(adapter);
        healthy_supply_recyclerview.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        loadData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent in=new Intent(mContext,CommodityDetailsActivity.class);
                in.putExtra("data",list.get(position).getId());
                startActivity(in);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.home_good_collection:
                        HealthySupply.this.position=position;
                        collection(list.get(position));
                        break;

                }
            }
        });
        healthy_supply_refresh.setOnRefreshListener(refreshListener);
    }

    /**
     * An item already marked "Y" sends a delete request tagged "4"; any other value sends a save
     * request tagged "2". Both send the item's id as goodsManageId.
     */
    private void collection(GoodsTypeBean.ListBean listBean) {
      if(listBean.iSCollec.equals("Y")){
          HttpParams httpParams=new HttpParams();
          httpParams.put("goodsManageId",listBean.getId());
          okPostRequestLogin("4",URLConfig.deleteCollect,httpParams, null, "收藏中...", true);
      }else {
          HttpParams httpParams=new HttpParams();
          httpParams.put("goodsManageId",listBean.getId());
          okPostRequestLogin("2",URLConfig.savetBgGoodsCollec,httpParams, null, "收藏中...", true);
      }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The list is not cleared here. The page-1 response clears it, so old items stay
            // visible until new ones arrive.
            pageNo=1;
            pageSize=10;
            loadData();
            healthy_supply_recyclerview.loadMoreFinish(false,true);
        }
    };

    private void getIntentData() {
        Intent intent=getIntent();
        title=intent.getStringExtra("title");
        type=intent.getStringExtra("type");
    }

    @Override
    protected void initData() {

    }
    private void loadData(){
        HttpParams params=new HttpParams();
        params.put("marketingType",type);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        okPostRequest("1",URLConfig.findBgGoodsManageList,params, GoodsTypeBean.class,"",false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what){
            case "1":
                // Only a page-1 response replaces the list; later pages append to it.
                if(pageNo==1){
                    list.clear();
                }
                pageNo++;
                healthy_supply_refresh.setRefreshing(false);
                GoodsTypeBean bean= (GoodsTypeBean) t;
                list.addAll(bean.getList());
                adapter.setNewData(list);
                // Example with total 23: after each page the list holds 10, 20, then 23 items, so
                // only the third response reports no more data.
                if(list.size()==bean.getTotal()){
                    healthy_supply_recyclerview.loadMoreFinish(false,false);
                }else {
                    healthy_supply_recyclerview.loadMoreFinish(false,true);
                }
                break;
            case "2":
                // Updates the local flag to match the saved favorite and redraws, with no reload
                // from the server.
                list.get(position).setISCollec("Y");
                adapter.setNewData(list);
                break;
            case "4":
                list.get(position).setISCollec("N");
                adapter.setNewData(list);
                break;
        }

    }

    @OnClick({R.id.healthy_supply_serch, R.id.healthy_supply_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.healthy_supply_serch:
                // Both the search screen and the category screen receive this screen's marketing
                // type.
                SearchActivity.create(mContext,type);
                break;
            case R.id.healthy_supply_type:
                GoodsTypeActivity.create(mContext,type);
                break;
        }
    }
}
