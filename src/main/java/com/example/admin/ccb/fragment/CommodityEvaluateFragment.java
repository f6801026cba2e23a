/*
 * Shows a product's review page from the H5 server in a WebView, with a progress bar over it.
 * newInstance stores the goods id in the arguments under "data", and loadData reads it back to
 * build the page URL. initView turns on JavaScript and hooks the progress callback, so the bar
 * follows each page load.
 */
package com.example.admin.ccb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseFragment;
import com.example.admin.ccb.config.URLConfig;

/**
 * description：商品评价, the goods' evaluations page (h5) in a WebView
 */
public class CommodityEvaluateFragment extends BaseFragment {

    @BindView(R.id.html_web_view)
    WebView mWebView;
    @BindView(R.id.html_progress)
    ProgressBar mProgressBar;

    public static CommodityEvaluateFragment newInstance(int goodsManageId) {
        CommodityEvaluateFragment fragment = new CommodityEvaluateFragment();
        Bundle bundle = new Bundle();
        // Create the fragment through newInstance, because loadData reads this key with the same
        // name from getArguments().
        bundle.putInt("data", goodsManageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.commodity_frag_evaluate, container, false);
    }

    @Override
    public void initView(View view) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Progress runs from 0 to 100. The bar hides once a load reaches 100 and shows
                // again when a later load reports less.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void loadData() {
        // For example, id 12 gives BASEURL_H5 + "/h5/goodsComment.html?goodsManageId=12".
        mWebView.loadUrl(URLConfig.BASEURL_H5 + "/h5/goodsComment.html?goodsManageId=" + getArguments().getInt("data"));
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void immersionInit() {
    }
}
