/*
 * Screen that loads the address passed under the "url" extra into a WebView and shows that address
 * as its title; openWebPage is the way in.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;

/**
 * Shows a web page inside the app, e.g. the privacy policy and the user agreement.
 */
public class BuiltInWebActivity extends AppBaseActivity {
    public WebView webView;

    public static void openWebPage(String url) {
        // Started from the application context, which has no task of its own, hence NEW_TASK;
        // callers need no activity.
        Intent intent = new Intent(App.context, BuiltInWebActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_built_in_web;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean isShowBackIcon() {
        return true;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.web_view);
        // Links stay in this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // The raw address serves as the title.
        setToolbarTitle(url);
        webView.loadUrl(url);
    }

    @Override
    public void onBtnClick(View v) {
    }
}
