/*
 * Shows one service order passed in through create and lets the technician take it or close the
 * screen. create stores the order in the Intent under "data", and initView reads it back, fills
 * the bound views and wires both buttons. Taking the order posts the order id, and any successful
 * response closes the activity through okResponseSuccess.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.ServiceOrderList;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.GlideImageUtils;
import com.lzy.okgo.model.HttpParams;

public class TechnicianGetOrderActivity extends BaseActivity {
    @BindView(R.id.get_order_icon)
    ImageView get_order_icon;
    @BindView(R.id.get_order_name)
    TextView get_order_name;
    @BindView(R.id.get_order_test)
    TextView get_order_test;
    @BindView(R.id.get_order_time)
    TextView get_order_time;
    @BindView(R.id.get_order_price)
    TextView get_order_price;
    @BindView(R.id.get_order_user_name)
    TextView get_order_user_name;
    @BindView(R.id.get_order_user_mobile)
    TextView get_order_user_mobile;
    @BindView(R.id.get_order_user_time)
    TextView get_order_user_time;
    @BindView(R.id.get_order_user_address)
    TextView get_order_user_address;
    @BindView(R.id.get_order_commit)
    TextView get_order_commit;
    @BindView(R.id.get_order_close)
    Button get_order_close;
    /**
     * Order read from the launching Intent in initView. The commit listener reads its id later, so
     * it must stay set while the screen is open.
     */
    private ServiceOrderList.listBeans listBeans;

    /**
     * The "data" key here must match the one initView reads, and the order is read back with
     * getSerializableExtra, so it has to be Serializable.
     */
    public static void create(Context context, ServiceOrderList.listBeans listBeans) {
        Intent intent = new Intent(context, TechnicianGetOrderActivity.class);
        intent.putExtra("data", listBeans);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_technician_get_order;
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        // Without the "data" extra this cast yields null and every getter call below throws, so
        // the screen must be opened through create.
        listBeans = (ServiceOrderList.listBeans) getIntent().getSerializableExtra("data");
        GlideImageUtils.DisplayCircle(mContext, listBeans.getServiceImage(), get_order_icon);
        get_order_name.setText(listBeans.getServiceName());
        get_order_test.setText(listBeans.getRemark());
        get_order_time.setText("服务时长：" + listBeans.getServiceDuration());
        get_order_price.setText("服务价格：" + listBeans.getSumMoney());
        get_order_user_name.setText(listBeans.getUserName());
        get_order_user_mobile.setText(listBeans.getMobile());
        get_order_user_time.setText(listBeans.getVisitTime());
        // The address joins province, city, area and street with no separator, so parts A, B, C
        // and D show as ABCD.
        get_order_user_address.setText(listBeans.getProvince() + listBeans.getCity() + listBeans.getArea() + listBeans.getReceiverAddress());

        get_order_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpParams httpParams = new HttpParams();
                httpParams.put("orderId", listBeans.getId());
                // Posts with the tag "1" and the order id as its only parameter, and passes no
                // response class. The reply is handled in okResponseSuccess.
                okPostRequestLogin("1", URLConfig.technicianOrderTake, httpParams, null, "接单中...", true);
            }
        });
        get_order_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // Closes the screen after any successful response, whatever its tag, because this activity
        // sends only one kind of request.
        finish();
    }

    @Override
    protected void initData() {

    }
}
