/*
 * Shows a paged list of nearby technicians, fetched with the device's last known location, plus a
 * floating menu and two text entries that open service, order and technician screens. Whenever the
 * fragment resumes or is shown again with location permission held, location() checks for an
 * enabled provider and startLocation() stores a fix (or a fixed default) in mLongitude/mLatitude
 * before calling getData(). Network replies come back through okResponseSuccess keyed by a tag
 * string: "1" fills the list and then fires "3" (the header card) and "5" (the fab2 icon); "2" and
 * "4" come from taps and route by the technician's audit state. page, lists and adapter are shared
 * by the refresh, load-more and response paths.
 */
package com.example.admin.ccb.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.LoginActivity;
import com.example.admin.ccb.activity.SharePrepareInfoActivity;
import com.example.admin.ccb.activity.ShareServiceActivity;
import com.example.admin.ccb.activity.ShareServiceOrderActivty;
import com.example.admin.ccb.activity.TechnicianAuActivity;
import com.example.admin.ccb.activity.TechnicianOrderActivity;
import com.example.admin.ccb.activity.TechnicianPrepareOrderActivity;
import com.example.admin.ccb.adapter.FragShareAdapter;
import com.example.admin.ccb.base.BaseFragment;
import com.example.admin.ccb.bean.ServiceOrderProcess;
import com.example.admin.ccb.bean.TechnicianInfo;
import com.example.admin.ccb.bean.Technicina;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.SPUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.ccb.com.common.utils.ToastUtils;

public class ShareFragment extends BaseFragment {


  @BindView(R.id.fab1)
  FloatingActionButton fab1;
  @BindView(R.id.fab2)
  FloatingActionButton fab2;
  @BindView(R.id.fab3)
  FloatingActionButton fab3;
  @BindView(R.id.menu_red)
  FloatingActionMenu menuRed;
  @BindView(R.id.frag_share_yonghuzhongxin)
  TextView frag_share_yonghuzhongxin;
  @BindView(R.id.frag_share_jishizhongxin)
  TextView frag_share_jishizhongxin;
  @BindView(R.id.frag_share_refresh_layout)
  SwipeRefreshLayout frag_share_refresh_layout;
  @BindView(R.id.frag_share_list)
  SwipeMenuRecyclerView frag_share_list;
  /**
   * Wraps the same list object as lists, so changes to lists followed by notifyDataSetChanged or
   * setNewData are what the screen shows.
   */
  private FragShareAdapter adapter;
  private List<Technicina.ListBean> lists;
  /**
   * Next page to request: set back to 1 by location() and pull-to-refresh, and incremented by
   * refresh() after every technician-list reply.
   */
  private int page;//当前页码
  private int pageSize;//一页多少条；
  private View headerView;
  LocationManager locationManager;
  /**
   * Stays empty until startLocation() fills it; getData() refuses to send a request while the
   * longitude is empty.
   */
  private String mLongitude = "";// 经度
  private String mLatitude = ""; // 纬度


  public static ShareFragment newInstance() {
    ShareFragment fragment = new ShareFragment();
    return fragment;
  }

  /**
   * Resets page to 1 so the next reply replaces the list (refresh() clears lists when page is 1)
   * instead of appending. Location is read only when judgeProvider found a provider that is also
   * enabled; otherwise a toast is shown and the stored coordinates keep their old values.
   */
  private void location() {
    page = 1;
    //获取定位服务
    locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    //判断定位是否开启
    String provider = judgeProvider(locationManager);
    // The null check runs first, so isProviderEnabled is never called with a null provider.
    boolean gpsIsOpen = provider != null && locationManager.isProviderEnabled(provider);
    if (gpsIsOpen) {
      startLocation();
    } else {
      Toast.makeText(getContext(), "请打开地理位置", Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * getProviders(true) lists only enabled providers. GPS is preferred over network, and null comes
   * back with a toast when neither is listed, for example when only the passive provider is on.
   */
  private String judgeProvider(LocationManager locationManager) {
    List<String> providers = locationManager.getProviders(true);
    if (providers.contains(LocationManager.GPS_PROVIDER)) {
      return LocationManager.GPS_PROVIDER;
    } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
      return LocationManager.NETWORK_PROVIDER;
    }
    Toast.makeText(mContext, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
    return null;
  }

  @Override
  protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.frag_share, container, false);

  }

  /**
   * Order matters: initData() creates the adapter before initRecyclerView() registers the
   * item-click listener on it; the reverse order would dereference a null adapter. Location is not
   * read here but in onResume.
   */
  @Override
  public void initView(View view) {

    isTitleBar(true, view);
    initData();
    initMenu();
    initRecyclerView();
    initHeaderView();


    // 获取定位权限

    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

      // Asks for both location permissions through the host activity with request code 1000 if
      // either one is missing.
      ActivityCompat.requestPermissions(getActivity(),
          new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
          1000);

    }
  }

  /**
   * Every resume reloads the first page from a fresh location when both permissions are held;
   * otherwise it only shows a toast.
   */
  @Override
  public void onResume() {
    super.onResume();

    // 判断权限
    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      // 没有权限
      Toast.makeText(mContext, "没有开启定位权限，无法找到附近技师", Toast.LENGTH_SHORT).show();
    } else {
      // 获取定位权限成功
      location();
    }

  }

  /**
   * Fragments switched with show/hide transactions get no onResume, so the same permission check
   * and reload run here when the fragment becomes visible.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      // 判断权限
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
          ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(mContext, "没有开启定位权限，无法找到附近技师", Toast.LENGTH_SHORT).show();

      } else {
        // 获取定位
        location();
      }
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }


  @Override
  public void loadData() {

  }

  /**
   * Inflated once with no parent and reused; setHead() attaches or removes this same view.
   */
  private void initHeaderView() {
    headerView = View.inflate(mContext, R.layout.layout_frag_share_header, null);
  }


  /**
   * Ten items per page, starting at page 1, with the adapter bound to the empty list.
   */
  private void initData() {
    page = 1;
    pageSize = 10;
    lists = new ArrayList<>();
    adapter = new FragShareAdapter(R.layout.item_frag_share, lists);
    frag_share_list.setAdapter(adapter);
  }

  private void initRecyclerView() {
    frag_share_list.setLayoutManager(new LinearLayoutManager(mContext));

    // Pull-to-refresh empties the list, turns auto load-more back on (refresh() may have turned it
    // off after the last page) and requests page 1.
    frag_share_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        page = 1;
        lists.clear();
        adapter.notifyDataSetChanged();
        frag_share_list.setAutoLoadMore(true);
        getData();

      }
    });
    frag_share_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
      @Override
      public void onLoadMore() {
        // While page is still 1, the first page has not arrived, so load-more does nothing; page 1
        // is requested only by refresh and location.
        if (page == 1) {

        } else {
          getData();
        }

      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


        // position indexes lists directly; the technician's id is passed with mode 0.
        ShareServiceActivity.create(mContext, lists.get(position).getId(), 0);
      }
    });


  }

  private void initMenu() {
    // Tapping outside the floating menu closes it.
    menuRed.setClosedOnTouchOutside(true);


  }


  /**
   * All five views require a stored token; with an empty token the login screen opens and nothing
   * else happens. fab1 and fab3 open ShareServiceActivity with id 0 and modes 2 and 1, fab2 and
   * frag_share_jishizhongxin fetch technician info under tags "4" and "2", and
   * frag_share_yonghuzhongxin opens the service-order screen.
   */
  @OnClick({R.id.fab1, R.id.fab2, R.id.fab3, R.id.frag_share_jishizhongxin, R.id.frag_share_yonghuzhongxin})
  public void OnClick(View view) {
    if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
      LoginActivity.create(mContext);
      return;
    }
    switch (view.getId()) {
      case R.id.fab1:
        ShareServiceActivity.create(mContext, 0, 2);
        break;
      case R.id.fab2:
         getTechnicianInfoToTakeOrders();
        break;
      case R.id.fab3:
        ShareServiceActivity.create(mContext, 0, 1);
        break;
      case R.id.frag_share_jishizhongxin:
        getTechnicianInfo();
        break;
      case R.id.frag_share_yonghuzhongxin:
        ShareServiceOrderActivty.create(mContext);
        break;
    }
  }

  /**
   * Three methods post the same request with empty parameters and differ only in the tag, which
   * tells okResponseSuccess what to do with the reply: "2" leads to the order screen, "4" to the
   * prepare-order screen, and "5" only changes fab2's icon.
   */
  private void getTechnicianInfo() {
/**
 * 请求参数
 */
    HttpParams params = new HttpParams();
    okPostRequestLogin("2", URLConfig.technicianInfo, params, TechnicianInfo.class, "", false);
  }
  private void getTechnicianInfoToTakeOrders() {
/**
 * 请求参数
 */
    HttpParams params = new HttpParams();
    okPostRequestLogin("4", URLConfig.technicianInfo, params, TechnicianInfo.class, "", false);
  }
  private void getTechnicianInfoForTakeOrdersIcon() {
/**
 * 请求参数
 */
    HttpParams params = new HttpParams();
    okPostRequestLogin("5", URLConfig.technicianInfo, params, TechnicianInfo.class, "", false);
  }


  /**
   * Both guards stop the refresh spinner before returning so it does not keep spinning. Example:
   * page 2 with pageSize 10 sends pageNo=2, pageSize=10 and the stored coordinates.
   */
  private void getData() {

    if (TextUtils.isEmpty(mLongitude)) {
      ToastUtils.makeText(mContext, "获取位置中。。。");
      frag_share_refresh_layout.setRefreshing(false);
      return;
    }

    // Without a token the list request is dropped silently, unlike the login redirect in OnClick.
    if (TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
      frag_share_refresh_layout.setRefreshing(false);
      return;
    }

    /**
     * 请求参数
     */
    HttpParams params = new HttpParams();
    params.put("pageNo", page);
    params.put("pageSize", pageSize);
    params.put("longitude", mLongitude);
    params.put("latitude", mLatitude);
    okPostRequestLogin("1", URLConfig.technicianList, params, Technicina.class, "", false);
  }


  /**
   * Dispatches on the tag given to okPostRequestLogin. Every technician-list reply, load-more
   * pages included, also re-requests the in-progress order header ("3") and the fab2 icon ("5").
   */
  @Override
  protected void okResponseSuccess(String what, Object t) {
    super.okResponseSuccess(what, t);
    switch (what) {
      case "1":
        refresh(t);
        HttpParams params1 = new HttpParams();
        okPostRequestLogin("3", URLConfig.serviceOrderProcess, params1, ServiceOrderProcess.class, "", false);
        getTechnicianInfoForTakeOrdersIcon();
        break;
      case "2":
        technicianInfo(t,"02");
        break;
      case "3":
        setHead(t);
        break;
      case "4":
        technicianInfo(t,"04");
        break;
      case "5":
        technicianInfo(t,"05");
        break;
      default:
        break;
    }
  }

  /**
   * A null reply removes the header; otherwise the shared header view is attached and filled. The
   * click listener captures this reply, so a tap opens the order id from the latest response.
   */
  private void setHead(Object t) {
    final ServiceOrderProcess serviceOrderProcess = (ServiceOrderProcess) t;
    if (serviceOrderProcess == null) {
      adapter.removeHeaderView(headerView);
    } else {
      adapter.setHeaderView(headerView);
      headerView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SharePrepareInfoActivity.create(mContext,serviceOrderProcess.getId());
        }
      });
      TextView name =  headerView.findViewById(R.id.frag_share_header_name);
      TextView address =  headerView.findViewById(R.id.frag_share_header_des);
      TextView type =  headerView.findViewById(R.id.frag_share_header_type);
      TextView time =  headerView.findViewById(R.id.frag_share_header_time);
      name.setText(serviceOrderProcess.getServiceName());
      // Province, city, area and street are joined with no separator.
      address.setText(serviceOrderProcess.getProvince() + serviceOrderProcess.getCity() + serviceOrderProcess.getArea() + serviceOrderProcess.getReceiverAddress());
      type.setText(serviceOrderProcess.getOrderStateMC());
      time.setText(serviceOrderProcess.getVisitTime());
    }

  }

  /**
   * For "05" the reply is not read and only fab2's image is changed. For "02" and "04" a null or
   * empty audit state becomes "", so the equals checks below cannot throw and no branch matches,
   * meaning nothing happens.
   */
  private void technicianInfo(Object t,String with) {

      if(with.equals("05")){
          fab2.setImageResource(R.mipmap.frag_share_chengweijishi);
      }else {
          final TechnicianInfo technicianInfo = (TechnicianInfo) t;
          if(TextUtils.isEmpty(technicianInfo.getAuditState())){
              technicianInfo.setAuditState("");
          }


          // An audit state of "02" opens the technician order screen with this info for tag "02"
          // and the prepare-order screen for tag "04".
          if (technicianInfo.getAuditState().equals("02")) {//审核成功
              if(with.equals("02")){
                  TechnicianOrderActivity.create(mContext, technicianInfo);
              }else
              TechnicianPrepareOrderActivity.create(mContext);
          } else if (technicianInfo.getAuditState().equals("01")) {
              // Audit state "01": both dialog buttons only dismiss it.
              DialogUtils.showDialogForIosStyle(mContext, "提示",
                      "您的认证正在审核中。。。", "取消", new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              DialogUtils.dissmissDialog();
                          }
                      }, "确定", new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              DialogUtils.dissmissDialog();

                          }
                      }, true);

          } else if (technicianInfo.getAuditState().equals("03")) {
              // Audit state "03": confirming opens TechnicianAuActivity with the current info and
              // mode 3.
              DialogUtils.showDialogForIosStyle(mContext, "提示",
                      "您的认证没有通过，是否去认证", "取消", new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              DialogUtils.dissmissDialog();
                          }
                      }, "确定", new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              DialogUtils.dissmissDialog();
                              TechnicianAuActivity.create(mContext, technicianInfo,3);
                          }
                      }, true);
          } else if (technicianInfo.getAuditState().equals("00")) {
              // Audit state "00": confirming opens TechnicianAuActivity with no info and mode 0.
              DialogUtils.showDialogForIosStyle(mContext, "提示",
                      "您还没有认证，是否去认证", "取消", new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              DialogUtils.dissmissDialog();
                          }
                      }, "确定", new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              DialogUtils.dissmissDialog();
                              TechnicianAuActivity.create(mContext, null,0);
                          }
                      }, true);
          }
      }

  }


  /**
   * Clears the list on page 1 and advances page before reading the reply, so the next load-more
   * asks for the following page. Example with total 25: pages 1, 2 and 3 leave 10, 20 and 25
   * items, and loadMoreFinish gets hasMore true, true, false.
   */
  private void refresh(Object t) {
    frag_share_refresh_layout.setRefreshing(false);
    if (page == 1) lists.clear();
    page++;
    Technicina technicianPage = (Technicina) t;

    lists.addAll(technicianPage.getList());
    adapter.setNewData(lists);
    frag_share_list.loadMoreFinish(false, lists.size() < technicianPage.getTotal());

    // Once the list size reaches the total, auto load-more is turned off until the next
    // pull-to-refresh turns it back on.
    if (lists.size() == technicianPage.getTotal()) {
      frag_share_list.setAutoLoadMore(false);
    }
  }

  @Override
  public void initListener() {


  }


  //开始定位

  private void startLocation() {
    // 判断权限
    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      // With neither permission held, only the current coordinates are logged and no request is
      // made.
      Log.e("tude", "Location纬度：" + mLatitude + "\n" + "经度:  " + mLongitude);
    } else {
      //请求位置信息
      Location location;
      //从GPS获取最后的位置
      location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
      // Reads the GPS fix first and falls back to the network fix, regardless of which provider
      // judgeProvider chose.
      if (location == null) {
        //获取network的最后位置

        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
      }
      // A fix whose longitude is exactly 0 counts as no fix. Either way both coordinates end up
      // non-empty, so the getData() below passes its location guard.
      if (location != null && location.getLongitude() != 0) {
        mLongitude = String.valueOf(location.getLongitude()); //获取经度
        mLatitude = String.valueOf(location.getLatitude());  //获取纬度
      } else {
        //默认位置：39.125421212,116.21551561
        mLongitude = "116.21551561";
        mLatitude = "39.125421212";
      }
      getData();
      Log.e("tude", "Location纬度：" + mLatitude + "\n" + "经度:  " + mLongitude);
    }

  }

  /**
   * On API 23 and above, asks through the fragment itself with the same code 1000, so the result
   * reaches this fragment's onRequestPermissionsResult.
   */
  private void requestPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
    }
  }

  /**
   * A grant for code 1000 needs no action here: location is read by the permission checks in
   * onResume and onHiddenChanged.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case 1000:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }

        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

  }

  @Override
  protected void immersionInit() {
    //the following is  setup immersionBar
    mImmersionBar = ImmersionBar.with(this);
    // Offsets the title bar below the status bar and uses a white status bar with dark icons.
    mImmersionBar.titleBarMarginTop(getView()).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
  }
}
