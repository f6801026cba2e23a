/*
 * Builds the lucky-guess screen from two requests. Tag "1" is made once, from initData; it fills
 * the bet form header with the multiples, the newest period and the user's points, and fills the
 * guess list. Tag "2" is made on every onResume and fills the user's bet list. okResponseSuccess
 * sorts the replies by tag.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.LuckyBuyRecordAdapter;
import com.example.admin.ccb.adapter.LuckyGuessAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.LuckyBuyRecord;
import com.example.admin.ccb.bean.LuckyGuessList;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.LuckyHeader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

/**
 * 幸运猜：下注表单、往期开奖、我的竞猜
 */
public class LuckyActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.lucky_header)
    LuckyHeader lucky_header;
    @BindView(R.id.lucky_guess_list)
    RecyclerView lucky_guess_list;
    @BindView(R.id.lucky_buy_list)
    RecyclerView lucky_buy_list;

    private LuckyGuessAdapter guessAdapter;
    private LuckyBuyRecordAdapter buyAdapter;
    /**
     * The balance handed in by create, passed on to the header's bindDatas.
     */
    private double point;

    public static void create(Context context, double point) {
        Intent intent = new Intent(context, LuckyActivity.class);
        intent.putExtra("point", point);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.lucky_activity;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("幸运猜");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        // 0 when the activity is started without the extra.
        point = getIntent().getDoubleExtra("point", 0);
        // The adapters are set here and later fed with setNewData, so each reply only replaces
        // their data.
        guessAdapter = new LuckyGuessAdapter();
        lucky_guess_list.setLayoutManager(new LinearLayoutManager(mContext));
        lucky_guess_list.setAdapter(guessAdapter);
        buyAdapter = new LuckyBuyRecordAdapter();
        lucky_buy_list.setLayoutManager(new LinearLayoutManager(mContext));
        lucky_buy_list.setAdapter(buyAdapter);
    }

    @Override
    protected void initData() {
        // bindDatas adds its listeners on every call, so the form is loaded once
        okPostRequest("1", URLConfig.bgLuckyGuessList, new HttpParams(), LuckyGuessList.class, "", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the user's bets, again after a bet was placed
        okPostRequestLogin("2", URLConfig.BgLuckyBuyById, new HttpParams(), null, "", false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                // Requested with LuckyGuessList.class, so t arrives already parsed.
                LuckyGuessList luckyGuessList = (LuckyGuessList) t;
                lucky_header.bindDatas(luckyGuessList.getBgLuckyMultipleList(), luckyGuessList.getNewestPeriods(), point);
                // setNewData replaces the list rather than appending to it, so reloading does not
                // duplicate rows.
                guessAdapter.setNewData(luckyGuessList.getBgLuckyGuessList());
                break;
            case "2":
                // Tag "2" was requested with no class, so t is parsed here from its text as a JSON
                // array of LuckyBuyRecord.
                List<LuckyBuyRecord> records = new Gson().fromJson(t.toString(), new TypeToken<List<LuckyBuyRecord>>() {
                }.getType());
                // Replacing the list on each resume keeps it current after LuckBuyActivity closes.
                buyAdapter.setNewData(records);
                break;
        }
    }

    @Override
    protected void initList() {

    }
}
