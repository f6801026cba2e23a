/*
 * Income screen for a technician: a header with the account balance sits above tabs built by
 * TabLayoutViewpagerBaseActivity. create passes the technician data in the Intent, and initView
 * reads it, inflates the header, adds it to tab_head and fills it. The header's cash view opens
 * CashWithdrawalActivity with the same technician data.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.TechnicianInfo;
import com.example.admin.ccb.fragment.TechnicianCashFragment;
import com.example.admin.ccb.fragment.TechnicianIncomeFragment;

import java.util.ArrayList;
import java.util.List;

public class TechnicianIncomeActivity extends TabLayoutViewpagerBaseActivity {
    View headerview;
    private TextView technicina_income_money;
    private TextView technicina_income_cash;
    private List<Fragment> list;
    TechnicianInfo technicianInfo;

    public static void create(Context context, TechnicianInfo technicianInfo) {
        Intent intent = new Intent(context, TechnicianIncomeActivity.class);
        intent.putExtra("data", technicianInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Must be read before initHeaderView, which takes the balance from it. If the screen is
        // opened without the "data" extra, this is null.
        technicianInfo = (TechnicianInfo) getIntent().getSerializableExtra("data");
        // Inflated with no parent, so its layout params are set by hand just below.
        headerview = LayoutInflater.from(mContext).inflate(R.layout.layout_technician_income_head, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed height from the dp_185 dimension replaces the WRAP_CONTENT given in the
        // constructor.
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_185);
        headerview.setLayoutParams(layoutParams);
        tab_head.addView(headerview);
        setHeaderTitle("收入");
        initHeaderView();

    }

    private void initHeaderView() {
        technicina_income_money = headerview.findViewById(R.id.technicina_income_money);
        technicina_income_cash = headerview.findViewById(R.id.technicina_income_cash);
        // Concatenation turns the balance into a String, so setText receives text rather than a
        // number.
        technicina_income_money.setText("" + technicianInfo.getAccountMoney());
        technicina_income_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CashWithdrawalActivity.create(mContext, technicianInfo);
            }
        });
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.technician_income_titles);
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // Builds a new list on every call. TechnicianIncomeFragment is added first and
        // TechnicianCashFragment second, and the tabs follow that order.
        list = new ArrayList<>();
        list.add(new TechnicianIncomeFragment());
        list.add(new TechnicianCashFragment());
        return (ArrayList<Fragment>) list;
    }

    @Override
    protected void initData() {

    }
}
