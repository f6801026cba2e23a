/*
 * Lists the user's delivery addresses and lets them be edited, deleted or added, or, in selection
 * mode, picked and handed back to the caller. Each onResume sends request "1", whose response
 * replaces the list field and the adapter data. A confirmed delete sends request "2", and its
 * success reloads the list. Click positions index into list, which holds the data given to the
 * adapter, and deleteId carries a removed id from the dialog to the response handler.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.MyAddressAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.AddAddress;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.view.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * 收货地址：管理；"type"=1 时为选择模式，点击地址后带 "address" 返回。
 * 选择模式下删除了 "addressId" 指向的地址时，以 RESULT_OK 且无数据返回。
 */
public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.address_list)
    RecyclerView address_list;
    @BindView(R.id.address_add)
    Button address_add;

    private MyAddressAdapter adapter;
    private List<AddAddress> list;
    private int type;//1 选择地址
    private int addressId;//选择模式下当前选中的地址
    /**
     * Id of the address last confirmed for deletion; it is read when request "2" succeeds, because
     * that callback receives only the request key and the result.
     */
    private int deleteId;

    /**
     * Starts without a "type" extra, so the screen opens in management mode and row taps return
     * nothing.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.address_activity_list;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        addressId = getIntent().getIntExtra("addressId", 0);
        header.getTitle().setText(type == 1 ? "选择收货地址" : "收货地址");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        adapter = new MyAddressAdapter(R.layout.address_item);
        address_list.setLayoutManager(new LinearLayoutManager(mContext));
        address_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    // Rows only exist after a load response has filled list, so the tapped
                    // position indexes the same data the adapter shows.
                    setResult(RESULT_OK, new Intent().putExtra("address", list.get(position)));
                    finish();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.address_edit:
                        Intent intent = new Intent(mContext, MyAddAddressActivity.class);
                        // Editing passes "type" 1 and the tapped address to the editor, while the
                        // add button passes 0 and no address; that extra is read by the editor,
                        // not by this screen.
                        intent.putExtra("type", 1);
                        intent.putExtra("address", list.get(position));
                        startActivity(intent);
                        break;
                    case R.id.address_delete:
                        delete(list.get(position).getId());
                        break;
                }
            }
        });
        address_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyAddAddressActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * 新增、编辑后回到这里时重新加载
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    private void loadData() {
        // Request key "1" routes the response to the list branch of okResponseSuccess; no bean
        // class is passed, so that branch parses the raw result itself.
        okPostRequestLogin("1", URLConfig.BgShopAddressList, new HttpParams(), null, "获取中...", true);
    }

    private void delete(final int id) {
        DialogUtils.showDialogForIosStyle(mContext, "提示", "确认删除该地址吗？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();
                // deleteId is stored before the request goes out so the success handler knows
                // which address was removed.
                deleteId = id;
                HttpParams params = new HttpParams();
                params.put("id", id);
                okPostRequestLogin("2", URLConfig.deleteBgShopAddress, params, null, "删除中...", true);
            }
        }, true);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                // Gson needs the TypeToken to keep the element type, so the result's text becomes
                // a List of AddAddress rather than a list of maps.
                list = new Gson().fromJson(t.toString(), new TypeToken<List<AddAddress>>() {
                }.getType());
                adapter.setNewData(list);
                break;
            case "2":
                // Deleting some other address in selection mode sets no result, and the reload
                // runs in every case so the deleted row disappears.
                if (type == 1 && deleteId == addressId) {
                    setResult(RESULT_OK);
                }
                loadData();
                break;
        }
    }
}
