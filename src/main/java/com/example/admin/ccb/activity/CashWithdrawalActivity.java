/*
 * Lets the user ask to withdraw an amount that is no larger than the account balance carried in
 * the TechnicianInfo passed through create. initView reads that object from the intent and shows
 * the balance. commit checks the typed amount and posts it as actualMoney. When the request
 * succeeds, a toast is shown and the screen closes.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.TechnicianInfo;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

public class CashWithdrawalActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.cash_price)
    TextView cash_price;
    @BindView(R.id.cash_number)
    EditText cash_number;
    @BindView(R.id.cash_commit)
    TextView cash_commit;

    TechnicianInfo technicianInfo;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_cash_withdrawal;
    }

    @Override
    protected void initView() {

        header.getTitle().setText("申请提现");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();

        // Requires the "data" extra that create puts in; without it technicianInfo is null and the
        // next line throws.
        technicianInfo = (TechnicianInfo) getIntent().getSerializableExtra("data");
        cash_price.setText("￥"+technicianInfo.getAccountMoney());



        cash_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    /**
     * Entry point that supplies the TechnicianInfo which initView reads back under the same "data"
     * key.
     */
    public static void create(Context context, TechnicianInfo technicianInfo){
        Intent intent = new Intent(context, CashWithdrawalActivity.class);
        intent.putExtra("data", technicianInfo);
        context.startActivity(intent);
    }

    private void commit(){
        if(cash_number.getText().toString().trim().length()<1){
            ToastUtils.makeText(mContext, "请输入合理提现金额");
        }else {
            double price = technicianInfo.getAccountMoney();
            double number;
            try {
                number = Double.valueOf(cash_number.getText().toString().trim());
            } catch (NumberFormatException e) {
                number = 0;
            }
            // With a balance of 100, amounts of 0, -5 and 150 are rejected, while 0.01 and 100 are
            // sent.
            if(number<=0||number>price){
                ToastUtils.makeText(mContext, "请输入合理提现金额");
            }else {
                HttpParams params = new HttpParams();
                params.put("actualMoney", number);
                // No response class is given, so the success callback gets no parsed bean, and
                // "提交中..." is the progress text shown while the request runs.
                okPostRequestLogin("1",URLConfig.withdrawApply,params,null,"提交中...",true);
            }
        }
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        ToastUtils.showToast("申请成功");
        finish();
    }

    @Override
    protected void initList() {

    }
}
