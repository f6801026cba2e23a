/*
 * Builds the order-center tab screen: getTitles supplies the tab titles from a string array, and
 * getFragments supplies seven ShoppingOrderFragment pages in tab order. The first page gets no
 * arguments; each of the others gets a Bundle whose "type" string is one of "00", "01", "02",
 * "03", "05", "06".
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.admin.ccb.R;
import com.example.admin.ccb.fragment.ShoppingOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class ShoppingOrderActivity extends TabLayoutViewpagerBaseActivity {

    private List<Fragment> list;

    public static void create(Context context) {

        Intent intent = new Intent(context, ShoppingOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.integral_shopping_order_titles);
    }
    @Override
    public ArrayList<Fragment> getFragments() {
        list = new ArrayList<>();
        // Gets a null Bundle, so this page has no "type" argument, unlike every later page.
        list.add(ShoppingOrderFragment.newInstance(null));

        // A new Bundle is created for each page so that no two fragments are handed the same
        // arguments object.
        Bundle bundle = new Bundle();
        bundle.putString("type", "00");
        list.add(ShoppingOrderFragment.newInstance(bundle));

        bundle = new Bundle();
        bundle.putString("type", "01");
        list.add(ShoppingOrderFragment.newInstance(bundle));

        bundle = new Bundle();
        bundle.putString("type", "02");
        list.add(ShoppingOrderFragment.newInstance(bundle));

        bundle = new Bundle();
        bundle.putString("type", "03");
        list.add(ShoppingOrderFragment.newInstance(bundle));

        bundle = new Bundle();
        bundle.putString("type", "05");
        list.add(ShoppingOrderFragment.newInstance(bundle));

        bundle = new Bundle();
        bundle.putString("type", "06");
        list.add(ShoppingOrderFragment.newInstance(bundle));
        // The cast is valid because list was created as an ArrayList just above.
        return (ArrayList<Fragment>) list;
    }

    @Override
    protected void initData() {
        setHeaderTitle("订单中心");
        // Sets a fixed width on the mTab tabs from the dp_200 dimension resource.
        mTab.setTabWidth(getResources().getDimensionPixelOffset(R.dimen.dp_200));
    }

    @Override
    protected void initList() {

    }

}
