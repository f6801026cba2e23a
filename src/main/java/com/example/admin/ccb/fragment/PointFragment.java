/*
 * Shows the user's points page: a header with point count, account number, avatar and VIP grade,
 * above a list holding a lucky-guess draw row. load() clears the list and posts to
 * BgIntegralHomeList. okResponseSuccess turns the HomePoint response into the row and fills in the
 * header. load runs from onResume while the fragment is visible and from onVisible. Tapping the
 * header goes to login or PointCabinetActivity, depending on the stored token. Tapping a row opens
 * a draw screen using values from the last response. initView must create the data, then the
 * header, then the list, because each step uses the previous one.
 */
package com.example.admin.ccb.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.MainActivity;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.LoginActivity;
import com.example.admin.ccb.activity.LuckyActivity;
import com.example.admin.ccb.activity.PointCabinetActivity;
import com.example.admin.ccb.activity.TreasureChestActivity;
import com.example.admin.ccb.adapter.FragPointAdapter;
import com.example.admin.ccb.base.BaseFragment;
import com.example.admin.ccb.bean.HomePoint;
import com.example.admin.ccb.bean.HomePointList;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.GlideImageUtils;
import com.example.admin.ccb.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的积分
 */

public class PointFragment extends BaseFragment {
    private FragPointAdapter adapter;
    private List<HomePointList> list;
    private int page;
    private int pageSize;
    private View headerView;
    private TextView frag_point_num;
    private TextView frag_point_account;
    private TextView frag_point_grade;
    private TextView frag_point_zengzhi;
    private ImageView frag_point_user_icon;

    @BindView(R.id.frag_point_list)
    SwipeMenuRecyclerView frag_point_list;
    /**
     * Not bound by annotation; initHeaderView finds it inside the inflated header.
     */
    RelativeLayout frag_point_info;
    /**
     * The last successful response. It is null until the first one arrives, and both the click
     * listener and the header use it.
     */
    private HomePoint homePoint;

    private void initData() {
        page = 1;
        pageSize = 2;

        list = new ArrayList<>();
        // The adapter gets the list instance itself, so clearing or adding to list changes what
        // setNewData shows.
        adapter = new FragPointAdapter(R.layout.item_frag_point,list);
    }

    public static PointFragment newInstance() {
        return new PointFragment();
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_point, container, false);
    }

    @Override
    public void initView(View view) {
        isTitleBar(true, view);

        initData();

        // The header must exist before initRecyclerView adds it to the list.
        initHeaderView();

        initRecyclerView();
    }

    private void initHeaderView() {
        // Because the layout is inflated with a null parent, its root layout_ attributes are
        // dropped, so the width and height are set explicitly on the next line.
        headerView = View.inflate(getContext(), R.layout.layout_frag_point_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frag_point_num = headerView.findViewById(R.id.frag_point_num);
        frag_point_account = headerView.findViewById(R.id.frag_point_account);
        frag_point_grade = headerView.findViewById(R.id.frag_point_grade);
        frag_point_zengzhi = headerView.findViewById(R.id.frag_point_zengzhi);
        frag_point_user_icon = headerView.findViewById(R.id.frag_point_user_icon);
        frag_point_info = headerView.findViewById(R.id.frag_point_info);
        frag_point_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token means no login, so the login screen opens. Otherwise the
                // points cabinet opens.
                if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
                    LoginActivity.create(mContext);
                } else {
                    PointCabinetActivity.create(mContext);
                }
            }
        });
    }

    private void initRecyclerView() {
        frag_point_list.setLayoutManager(new LinearLayoutManager(mContext));
        // The header is added before the adapter is attached.
        frag_point_list.addHeaderView(headerView);
        frag_point_list.setSwipeItemClickListener(mItemClickListener);
        frag_point_list.setAdapter(adapter);
    }

    /**
     * Left empty; loading is done by load() from onResume and onVisible.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests only while the fragment is visible; onVisible covers it becoming visible later.
        if (isVisible()) {
            load();
        }
    }

    @Override
    protected void onVisible() {
        load();
    }

    private void load() {
        // Clearing before the request keeps rows from piling up across reloads. Example: two
        // resumes still leave one row.
        list.clear();
        adapter.setNewData(list);

        HttpParams params = new HttpParams();
        // Sends no parameters.
        okPostRequestLogin("1", URLConfig.BgIntegralHomeList, params,
                HomePoint.class, "", false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        homePoint = (HomePoint) t;

        HomePointList luckyRow = new HomePointList();
        // An empty winning number shows the placeholder "待开奖" instead.
        if (!TextUtils.isEmpty(homePoint.getWinningNoGood())) {
            luckyRow.setCode(homePoint.getWinningNoGood());
        } else {
            luckyRow.setCode("待开奖");
        }

        if (!TextUtils.isEmpty(homePoint.getNumberPeriodsGood())) {
            luckyRow.setNumber(homePoint.getNumberPeriodsGood());
        }

        if (!TextUtils.isEmpty(homePoint.getIsWinGood())) {
            luckyRow.setCodeType(homePoint.getIsWinGood());
        }

        if (!TextUtils.isEmpty(luckyRow.getCodeType())) {
            // Maps the win code to status text: "00" means nothing was bought, "01" no win, "02"
            // won, and "03" awaiting the draw. Any other code leaves type unset. Example: "02"
            // gives "恭喜您本期已中奖".
            switch (luckyRow.getCodeType()) {
                case "00":
                    luckyRow.setType("您本期没有购买");
                    break;
                case "01":
                    luckyRow.setType("很遗憾您没有您没有中奖");
                    break;
                case "02":
                    luckyRow.setType("恭喜您本期已中奖");
                    break;
                case "03":
                    luckyRow.setType("请耐心等待开奖");
                    break;
                default:
                    break;
            }
        }
        luckyRow.setTitle("幸运猜");

        HomePointList treasureRow = new HomePointList();
        if (!TextUtils.isEmpty(homePoint.getWinningNo())) {
            treasureRow.setCode(homePoint.getWinningNo());
        } else {
            treasureRow.setCode("待开奖");
        }

        if (!TextUtils.isEmpty(homePoint.getNumberPeriods())) {
            treasureRow.setNumber(homePoint.getNumberPeriods());
        }

        if (!TextUtils.isEmpty(homePoint.getIsWin())) {
            treasureRow.setCodeType(homePoint.getIsWin());
        }

        if (!TextUtils.isEmpty(treasureRow.getCodeType())) {
            switch (treasureRow.getCodeType()) {
                case "01":
                    treasureRow.setType("很遗憾您没有中奖");
                    break;
                case "02":
                    treasureRow.setType("恭喜您本期已中奖");
                    break;
                case "03":
                    treasureRow.setType("请耐心等待开奖");
                    break;
                default:
                    break;
            }
        }
        treasureRow.setTitle("财宝箱");

        // 只显示幸运猜一项
        list.add(luckyRow);

        // Shows the single lucky-guess row.
        adapter.setNewData(list);
        frag_point_num.setText("积分：" + homePoint.getPoint());
        frag_point_account.setText("财宝库号：" + homePoint.getTreasureNo());
        GlideImageUtils.DisplayCircle(mContext, homePoint.getHeadPic(), frag_point_user_icon);

        // Maps grade codes "01" to "05" to a visitor, regular, silver, 普惠 or gold member label.
        // Any other code leaves the previous text unchanged.
        if (!TextUtils.isEmpty(homePoint.getVipGrade())) {
            switch (homePoint.getVipGrade()) {
                case "01":
                    frag_point_grade.setText("游客");
                    break;
                case "02":
                    frag_point_grade.setText("普通会员");
                    break;
                case "03":
                    frag_point_grade.setText("银卡会员");
                    break;
                case "04":
                    frag_point_grade.setText("普惠会员");
                    break;
                case "05":
                    frag_point_grade.setText("金卡会员");
                    break;
            }
        }
    }

    private SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Position 0 opens LuckyActivity with the current points. Any other position opens
            // TreasureChestActivity with the treasure number as a string. Both read homePoint, so
            // both rely on a response having arrived.
            if (position == 0) {
                LuckyActivity.create(mContext,homePoint.getPoint());
            } else {
                TreasureChestActivity.create(mContext,"" + homePoint.getTreasureNo());
            }
        }
    };

    @Override
    public void initListener() {

    }

    private boolean isShow;

    @Override
    protected void okResponseError(String what, String body) {
        super.okResponseError(what, body);
        // For this one error code, the loading dialog is closed and the server's body text is
        // shown. Confirming calls initMine, so the host activity must be a MainActivity.
        if (what.equals("400129")) {
            DialogUtils.dissmissDialog();
            DialogUtils.showDialogForIosStyle(mContext, "提示", body, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isShow = false;
                            ((MainActivity) getActivity()).initMine();
                            DialogUtils.dissmissDialog();
                        }
                    },
                    false);
        }
    }

    @Override
    protected void immersionInit() {
        // Gives a white status bar with dark icons, and applies the title-bar top margin to this
        // fragment's root view.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBarMarginTop(getView())
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }
}
