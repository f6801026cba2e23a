/*
 * Shows the user's shopping cart as a paged list with pull-to-refresh and lets the user check
 * rows, change quantities, delete rows and submit the checked rows as an order. Every server call
 * goes through okPostRequestLogin with a tag: "1" loads a page, "2" deletes, "3" sets a quantity,
 * "6" confirms the order. okResponseSuccess switches on that tag to update the local list. Deletes
 * and quantity changes store the row index in position, and the direction in numType, before
 * sending, so the response is applied to that row. After each change AllTheSelected(false) syncs
 * the select-all box, redraws the adapter and recomputes the totals through priceContro.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.ShoppingCarAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.GoodsManageIdArray;
import com.example.admin.ccb.bean.ShoppingCarBean;
import com.example.admin.ccb.bean.ShoppingCarCommitBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.Header;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements ShoppingCarAdapter.ItemClickListener {

    @BindView(R.id.shoppingcar__list)
    SwipeMenuRecyclerView shoppingcar__list;
    @BindView(R.id.all_chekbox)
    CheckBox all_chekbox;
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_go_to_pay)
    TextView tv_go_to_pay;
    @BindView(R.id.shoppingcar_refresh_layout)
    SwipeRefreshLayout shoppingcar_refresh_layout;
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * Rebuilt by gotoCommit from the checked rows and passed to ShoppingCarCommitActivty when the
     * "6" response arrives.
     */
    private List<GoodsManageIdArray> checkList;
    /**
     * Local cart rows; the row positions reported by the adapter callbacks are used as indexes
     * into this list.
     */
    private List<ShoppingCarBean.ListBean> list;
    private double totalPrice = 0;
    /**
     * Sum of the quantities of the checked rows, set by priceContro; tv_go_to_pay refuses to
     * submit while it is zero or less.
     */
    private int totalCount = 0;
    /**
     * Page number for the next request; setList advances it after each page arrives, and refresh
     * or onResume set it back to 1.
     */
    private int pageNo=1;
    private int pageSize=10;
    /**
     * Row index of the pending delete or quantity request, read back in okResponseSuccess.
     */
    private int position;
    /**
     * 1 when the pending quantity change adds one, 2 when it removes one.
     */
    private  int numType;

    public static void create(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_shoppingcar;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        header.getTitle().setText("购物车");
        //状态栏颜色
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        list = new ArrayList<>();
        shoppingcar__list.setLayoutManager(new LinearLayoutManager(mContext));
        shoppingcar__list.useDefaultLoadMore();
        shoppingCarAdapter = new ShoppingCarAdapter(R.layout.item_shoppingcar, mContext);
        // The second argument true leaves load-more enabled; setList passes false once every row
        // has arrived.
        shoppingcar__list.loadMoreFinish(false, true);
        shoppingCarAdapter.setOnItemClickListener(this);
        shoppingcar__list.setAdapter(shoppingCarAdapter);
        shoppingcar_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes setList clear the list, so the refreshed rows replace
                // the old ones instead of being appended.
                pageNo = 1;
                pageSize = 10;
                shoppingcar__list.loadMoreFinish(false, true);
                loadData();
            }
        });
        shoppingcar__list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever page setList advanced pageNo to after the last response.
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the totals and the list and reloads from page 1 each time the screen returns, so
        // it shows the cart as the server has it, for example after an order was submitted.
        tv_total_price.setText("0");
        all_chekbox.setChecked(false);
        totalCount = 0;
        list.clear();
        pageNo = 1;
        loadData();
    }

    private void loadData() {
        HttpParams params = new HttpParams();
        params.put("pageNo",pageNo);
        params.put("pageSize", pageSize);
        // Tag "1" sends the parsed ShoppingCarBean to setList.
        okPostRequestLogin("1", URLConfig.findBgShoppingCarList, params, ShoppingCarBean.class, "获取中", true);
    }

    @Override
    protected void initList() {
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                ShoppingCarBean shoppingCarBean = (ShoppingCarBean) t;
                setList(shoppingCarBean);
                break;
            case "2":
                // Removes by the index stored in ItemDeleteClickListener, then re-syncs the
                // checkbox and the totals.
                list.remove(position);
                AllTheSelected(false);
                break;
            case "3":
                // The server has already accepted the new quantity, so the local count moves by
                // one in the direction stored in numType.
                if (numType==1){
                    list.get(position).setGoodsNum(list.get(position).getGoodsNum() + 1);
                    list.set(position, list.get(position));
                }else {
                    list.get(position).setGoodsNum(list.get(position).getGoodsNum() - 1);
                    list.set(position, list.get(position));
                }
                AllTheSelected(false);
                break;
            case "6":
                // Opens the commit screen only after the server has accepted the list of checked
                // goods.
                ShoppingCarCommitActivty.create(mContext, checkList);
                break;
        }

    }

    /**
     * Appends a page and decides whether more can load, for example with total 25 and pageSize 10:
     * after the first page the list holds 10 and pageNo is 2; after the second it holds 20 and
     * pageNo is 3; after the third it holds 25, which equals the total, so load-more is switched
     * off.
     */
    private void setList(ShoppingCarBean shoppingCarBean) {
        shoppingcar_refresh_layout.setRefreshing(false);
        if (pageNo == 1) {
            list.clear();
        }
        // Advances on every response, whatever number of rows came back.
        pageNo++;
        tv_total_price.setText("0");

        list.addAll(shoppingCarBean.getList());
        shoppingCarAdapter.setNewData(list);
        // Re-syncs the select-all box and the totals with the rows now in the list.
        AllTheSelected(false);
        if (list.size() == shoppingCarBean.getTotal()) {
            shoppingcar__list.loadMoreFinish(false, false);
        } else {
            shoppingcar__list.loadMoreFinish(false, true);
        }
    }

    @OnClick({R.id.all_chekbox, R.id.tv_go_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_chekbox:
                AllTheSelected(true);
                break;
            case R.id.tv_go_to_pay:
                // totalCount comes from priceContro, so it stays zero until at least one row with
                // a positive quantity is checked.
                if (totalCount <= 0) {
                    Toast.makeText(this, "请选择要付款的商品~", Toast.LENGTH_SHORT).show();
                } else {
                    gotoCommit();
                }
                break;
        }
    }

    /**
     * Collects the id and quantity of each checked row and sends them as one JSON array under a
     * single parameter. The "6" response then opens the commit screen with the same checkList.
     */
    private void gotoCommit() {
        checkList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShoppingCarBean.ListBean listBean = list.get(i);
            if (listBean.isCheck()) {
                GoodsManageIdArray goodsManageIdArray = new GoodsManageIdArray();
                goodsManageIdArray.setGoodsManageId(listBean.getGoodsManageId());
                goodsManageIdArray.setGoodsNum(listBean.getGoodsNum());
                checkList.add(goodsManageIdArray);
            }
        }
        Gson gson = new Gson();
        String goodsManageIdArrays = gson.toJson(checkList);
        HttpParams params = new HttpParams();
        params.put("goodsManageIdArray", goodsManageIdArrays);
        okPostRequestLogin("6", URLConfig.confirmOrder, params, ShoppingCarCommitBean.class, "获取中...", true);

    }

    /**
     * Expects view to be the row's CheckBox, because it is cast to one, and copies that box's
     * checked state into the row before the totals are recomputed.
     */
    @Override
    public void ItemClickListener(View view, int position) {
        ShoppingCarBean.ListBean shop = list.get(position);

        if (((CheckBox) view).isChecked()) {
            shop.setCheck(true);
        } else {
            shop.setCheck(false);
        }
        list.set(position, shop);
        AllTheSelected(false);
    }
    /**
     * Sends the new absolute quantity, not a step, with the row id; the response is tagged "3" and
     * is not parsed into a class.
     */
    private void  updateShopCarNum(int position,int num){
        HttpParams params = new HttpParams();
        params.put("goodsNum", num);
        params.put("id", list.get(position).getId());
        okPostRequestLogin("3", URLConfig.reduceBgShoppingCarGoodNum, params, null, "修改中...", true);
    }
    @Override
    public void ItemDeleteClickListener(View view, final int position) {
        this.position = position;
        HttpParams params = new HttpParams();
        params.put("id", list.get(position).getId());
        okPostRequestLogin("2", URLConfig.deleteBgShoppingCar, params, null, "删除中...", true);

    }

    @Override
    public void ItemAddClickListener(View view, int position) {
        ShoppingCarBean.ListBean shop = list.get(position);
        int currentCount = shop.getGoodsNum();
        // Blocks a step past stock, for example with a max of 5: a current count of 5 gives 6 > 5,
        // so the toast is shown and nothing is sent, while a count of 4 sends 5.
        if ((currentCount + 1) > shop.getMaxGoodsNum()) {
            Toast.makeText(this, "亲，已达库存上限~", Toast.LENGTH_SHORT).show();
        } else {
            this.position =position;
            numType=1;
          updateShopCarNum(position,shop.getGoodsNum()+1);
        }
    }

    @Override
    public void ItemReduceClickListener(View view, int position) {
        ShoppingCarBean.ListBean shop = list.get(position);
        int currentCount = shop.getGoodsNum();
        // With a minimum of 1, a count of 1 would give 0 < 1, so the toast is shown and no request
        // is sent.
        if ((currentCount - 1) < shop.getMinGoodsNum()) {
            Toast.makeText(this, "受不了了，宝贝不能再减少了哦~", Toast.LENGTH_SHORT).show();
        } else {
            this.position =position;
            numType=2;
           updateShopCarNum(position,shop.getGoodsNum()-1);

        }
    }

    /**
     * For each checked row, adds the quantity to totalCount, quantity times vipPrice to the price,
     * and quantity times usePoint to the points when usePoint is positive. For example, checked
     * rows of 2 × 3.5 and 1 × 10.25 with 100 points each give ￥ 17.25 plus 300 points.
     */
    private void priceContro() {
        totalCount = 0;
        totalPrice = 0;
        int totlaPoint = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                totalCount += list.get(i).getGoodsNum();
                if (list.get(i).getUsePoint() > 0) {
                    totlaPoint += list.get(i).getGoodsNum() * list.get(i).getUsePoint();
                }
                totalPrice = totalPrice + list.get(i).getGoodsNum() * list.get(i).getVipPrice();
                // Rounds half-up to two decimals after every addition, so the displayed sum never
                // shows long binary fractions from double arithmetic.
                totalPrice = new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        if (totlaPoint > 0) {
            tv_total_price.setText("￥ " + totalPrice + "+" + totlaPoint + "积分");
        } else {
            tv_total_price.setText("￥ " + totalPrice);
        }
        tv_go_to_pay.setText("去付款");
    }

    /**
     * With true, meaning the select-all box was tapped, the rows are all unchecked if every row
     * was checked, and otherwise all checked. With false, it only sets the box to checked when
     * every row is checked. Both paths then redraw the adapter and recompute the totals.
     */
    private void AllTheSelected(Boolean aBoolean) {
        int number = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isCheck()) {
                number = number + 1;
            }
        }
        if (aBoolean) {
            if (number == list.size()) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                all_chekbox.setChecked(false);
            } else if (number == 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(true);
                }
                all_chekbox.setChecked(true);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(true);
                }
                all_chekbox.setChecked(true);
            }
        } else {
            if (number == list.size()) {
                all_chekbox.setChecked(true);
            } else {
                all_chekbox.setChecked(false);
            }
        }
        // An empty list has zero checked rows out of zero, which would count as all checked, so
        // the box is forced off here.
        if (list.size() < 1) {
            all_chekbox.setChecked(false);
        }
        shoppingCarAdapter.notifyDataSetChanged();
        priceContro();
    }

    @Override
    protected void okResponseError(String what, String body) {
        super.okResponseError(what, body);
        // Stops the refresh spinner on failure, since setList, which normally stops it, does not
        // run.
        shoppingcar_refresh_layout.setRefreshing(false);
    }
}
