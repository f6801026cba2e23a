/*
 * Shows a paged list of service orders waiting for a technician, fetched from the server with the
 * device's coordinates and with filters taken from the fragment arguments. Each resume resets
 * paging and resolves a location (already cached, the last known fix, or fixed default
 * coordinates) before it requests page one, while refresh and load-more request pages directly.
 * Responses tagged "1" fill one shared list that both the adapter and the item click handler index
 * into. A denied location permission is requested with code 1000, and a grant routes back into
 * locating.
 */
package com.example.admin.ccb.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.TechnicianGetOrderActivity;
import com.example.admin.ccb.adapter.TechnicianPrepareOrderAdapter;
import com.example.admin.ccb.bean.ServiceOrderList;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TechnicianPrepareOrderFragment extends RecyclerFragment {
    private TechnicianPrepareOrderAdapter adapter;
    /**
     * Next page to request: it is reset to 1 on resume and refresh, and incremented after each
     * successful response.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Kept as strings and sent as-is, so a page requested before a location is resolved carries
     * empty coordinates; once set they are never cleared.
     */
    private String mLongitude = "";
    private String mLatitude = "";
    private List<ServiceOrderList.listBeans> list;
    LocationManager locationManager;

    public static TechnicianPrepareOrderFragment newInstance(Bundle bundle) {
        TechnicianPrepareOrderFragment fragment = new TechnicianPrepareOrderFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The list is created here, and the adapter is later given this same instance through
        // setNewData, so adapter positions and list indexes stay in step.
        list = new ArrayList<>();
        adapter = new TechnicianPrepareOrderAdapter(R.layout.item_technician_prepare,mContext);
        return adapter;
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the shared list by adapter position, which holds because the adapter
                // displays that very list.
                TechnicianGetOrderActivity.create(mContext,list.get(position));
            }
        });
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        // Rebinds the adapter to the same list; because pageNo is now 1, the next response clears
        // it before adding page one.
        adapter.setNewData(list);
        location();
    }

    private void getData() {
        HttpParams params = new HttpParams();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist they must contain "type", since its toString is called without
            // a null check.
            params.put("serviceType", bundle.get("type").toString());
            // A technicianId of 0, or no such key, leaves the filter out of the request.
            if (bundle.getInt("technicianId") != 0) {
                params.put("technicianId", String.valueOf (bundle.get("technicianId")));
            }
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("longitude", mLongitude);
        params.put("latitude", mLatitude);
        // The tag "1" is what okResponseSuccess switches on to recognise this response.
        okPostRequest("1", URLConfig.waitServiceOrderList, params, ServiceOrderList.class, "获取中", true);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void okResponseSuccess(String what, Object response) {
        super.okResponseSuccess(what, response);
        switch (what) {
            case "1":
                // Page one replaces the list, and later pages append to it.
                if (pageNo == 1) {
                    list.clear();
                }
                swipeRefreshLayout.setRefreshing(false);
                pageNo++;
                ServiceOrderList serviceOrderList = (ServiceOrderList) response;
                list.addAll(serviceOrderList.getList());
                adapter.setNewData(list);
                // Loading stops once the accumulated size equals the server total: with a total of
                // 23 and pages of 10, sizes 10 and 20 keep loading, and 23 stops it.
                if (list.size() == serviceOrderList.getTotal()) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                break;
        }
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onRefresh() {
        // Re-enables load-more, which an earlier response may have turned off by reaching the
        // total.
        mRecyclerView.loadMoreFinish(false, true);
        pageNo = 1;
        getData();
    }

    private void location() {
        // Coordinates are only looked up while none are cached; after the first fix every resume
        // goes straight to fetching.
        if (TextUtils.isEmpty(mLatitude)) {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            //步骤2：获取并验证可用的位置提供者
            String provider = judgeProvider(locationManager);
            // Locating goes ahead only when a provider was found and that provider is enabled;
            // otherwise a toast asks the user to turn location on.
            boolean gpsIsOpen = provider != null && locationManager.isProviderEnabled(provider);
                if (gpsIsOpen) {
                    //开始定位
                    startLocation();
                } else {
                    Toast.makeText(getContext(),"请打开地理位置",Toast.LENGTH_SHORT).show();
                }
        }else {
            getData();
        }
    }
    private String judgeProvider(LocationManager locationManager) {
        List<String> providers = locationManager.getProviders(true);
        // The network provider is preferred over GPS when both are enabled.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        } else {
            Toast.makeText(mContext, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    private void startLocation() {

        // A permission request is made only when neither fine nor coarse location is granted, so
        // either one alone is enough to continue.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有定位权限时申请权限
            requestPermission();

        } else {
            //位置为空时获取位置
            if (TextUtils.isEmpty(mLongitude)) {
                //步骤4：获取最后的位置信息
                Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    // Falls back to the network fix when GPS has none.
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                //GPS和网络都没获取到位置时，使用默认坐标
                if (location != null && location.getLongitude() != 0) {
                    mLongitude = String.valueOf(location.getLongitude());
                    mLatitude = String.valueOf(location.getLatitude());
                } else {
                    mLongitude = "116.21551561";
                    mLatitude = "39.125421212";
                }

            }
            getData();

            Log.e("tude", "Location纬度：" + mLatitude + "\n经度:  " + mLongitude);

        }
    }

    private void requestPermission() {
        //SDK版本号不低于23时动态申请定位权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Below API 23 no request is made, and no data is loaded from this path.
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (1000 == requestCode) {

            // Only the first result, fine location, decides: if it is denied, a toast is shown and
            // nothing is loaded.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(mContext, "没有开启定位权限，无法找到附近图书馆", Toast.LENGTH_SHORT).show();
            } else {
                // Retries locating, which fetches page one once a position is set.
                startLocation();
            }

        } else {

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
