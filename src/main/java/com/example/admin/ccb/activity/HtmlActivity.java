/*
 * Loads the URL from the "url" extra into a JavaScript-enabled WebView and keeps the title bar in
 * step with each page's reported title.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;

/**
 * An H5 page (about us, invitation, logistics) under the title bar, which shows the page's title.
 */
public class HtmlActivity extends BaseActivity {
    @BindView(R.id.html_web_view)
    WebView html_web_view;

    public static void create(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.html_activity;
    }

    @Override
    protected void initView() {
        // The title starts blank, so nothing stale shows before the page reports its own title.
        UpTitle("");
        html_web_view.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an outside browser.
        html_web_view.setWebViewClient(new WebViewClient());
        html_web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                UpTitle(title);
            }
        });
        // create always sets this extra; starting the activity without it passes null to loadUrl.
        html_web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }
}
