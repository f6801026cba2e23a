/*
 * Shows a single page in a WebView with JavaScript on, loading the URL from the intent once, in
 * initView.
 */
package com.example.admin.ccb.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;

/**
 * A web page (a media link) opened with the String extra "url".
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.html_web_view)
    WebView html_web_view;

    @Override
    public int getContentViewResource() {
        return R.layout.html_webview_activity;
    }

    @Override
    protected void initView() {
        html_web_view.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        html_web_view.setWebViewClient(new WebViewClient());
        // Plays the page's HTML5 video.
        html_web_view.setWebChromeClient(new WebChromeClient());
        // The url extra is read only here, and nothing reloads it later.
        html_web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }
}
