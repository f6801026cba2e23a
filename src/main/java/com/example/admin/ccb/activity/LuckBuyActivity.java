/*
 * Shows one lucky-guess order taken from the "info" extra: its period, number, multiple, cost and
 * available points. On confirm it posts those values under tag "1". Any success response shows a
 * toast and closes the screen.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.LuckyBuyInfo;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 幸运猜确认下注
 */
public class LuckBuyActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.lucky_buy_periods)
    TextView lucky_buy_periods;
    @BindView(R.id.lucky_buy_number)
    TextView lucky_buy_number;
    @BindView(R.id.lucky_buy_multiple)
    TextView lucky_buy_multiple;
    @BindView(R.id.lucky_buy_cost)
    TextView lucky_buy_cost;
    @BindView(R.id.lucky_buy_point)
    TextView lucky_buy_point;
    @BindView(R.id.lucky_buy_commit)
    Button lucky_buy_commit;

    private LuckyBuyInfo info;

    /**
     * LuckyBuyInfo travels as a Serializable extra, and initView reads it back by the same "info"
     * key.
     */
    public static void create(Context context, LuckyBuyInfo luckyBuyInfo) {
        Intent intent = new Intent(context, LuckBuyActivity.class);
        intent.putExtra("info", luckyBuyInfo);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.lucky_buy_activity;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("确认购买");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        // The extra must be present, because every label and the request read from it; starting
        // without it fails on the next line.
        info = (LuckyBuyInfo) getIntent().getSerializableExtra("info");
        // Labels are built by concatenation; for example, period 12 shows 期数：12期.
        lucky_buy_periods.setText("期数：" + info.getLucky_buy_qishu() + "期");
        lucky_buy_number.setText("购买号码：" + info.getLucky_buy_number());
        lucky_buy_multiple.setText("购买倍数：" + info.getLucky_buy_beishu());
        lucky_buy_cost.setText("共需：" + info.getLucky_buy_buy_jifen() + "积分");
        lucky_buy_point.setText("可用积分：" + info.getLucky_buy_jifen() + "积分");
        lucky_buy_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParams params = new HttpParams();
                params.put("multipleId", info.getLucky_buy_id());
                params.put("numberPeriods", info.getLucky_buy_qishu());
                // Concatenating with "" sends the bet number as text, whatever its type.
                params.put("bettingNumber", "" + info.getLucky_buy_number());
                params.put("multiple", info.getLucky_buy_beishu());
                // The point value sent is the purchase cost, not the available balance shown
                // above.
                params.put("point", info.getLucky_buy_buy_jifen());
                okPostRequestLogin("1", URLConfig.saveBgLuckyBuy, params, null, "购买中...", true);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // There is no tag check: the only request is tag "1", so every success is the purchase.
        ToastUtils.showToast("购买成功");
        finish();
    }
}
