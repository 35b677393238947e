/*
 * Shows one stored RSS item's HTML description in a WebView. The item is found by the link passed
 * in the intent. loadIntentData closes the screen when the widget extra is missing or no stored
 * item has that link. Otherwise it sets the title, wires the floating button, limits image widths
 * and loads the HTML. The button opens the link in whatever app handles it and then closes this
 * screen.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.RSSItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.litepal.LitePal;

import unnamed.ActivityStack;

public class RssWebActivity extends AppBaseActivity {

    public TextView titleView;

    @Override
    public void initView() {
        webView = findViewById(R.id.web_view);
    }

    public WebView webView;
    /**
     * Serves both as the database lookup key and as the address the floating button opens.
     */
    public String url;

    @Override
    public void loadIntentData() {
        url = getIntent().getStringExtra("URL_INTENT_KEY");
        AppWidget widget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        if (widget == null) {
            finish();
            return;
        }
        // Only the first row with this link is used if several share it.
        RSSItem rssItem = LitePal
                .where("link = ?", url)
                .findFirst(RSSItem.class);

        // No item has that link any more (the feed was refreshed since), so the screen closes too.
        if (rssItem == null) {
            finish();
            return;
        }
        // A null or empty title falls back to a placeholder set directly on the toolbar.
        if (!TextUtils.isEmpty(rssItem.getTitle())) {
            setToolbarTitle(rssItem.getTitle());
        } else {
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.setTitle("(无标题)");
                setupToolbar(toolbar);
            }
        }
        titleView = findViewById(R.id.text_view_title);
        // Copies whatever title the toolbar ended up with, from either branch above.
        titleView.setText(toolbar.getTitle());
        FloatingActionButton button = findViewById(R.id.fab);
        button.getDrawable().setTint(Color.WHITE);
        // The activity itself is the click listener; its onBtnClick opens the link.
        button.setOnClickListener(this);
        String description = rssItem.getDescription();
        Document document = Jsoup.parse(description);
        // Scale images down to the width of the page
        for (Element element : document.select("img")) {
            element.attr("max-width", "100%");
            element.attr("height", "auto");
            // This inline style replaces any style the image already had.
            element.attr("style", "max-width:100%;height:auto");
        }
        // No base URL is given, so relative links and image paths in the description do not
        // resolve. The page goes in as it is, since loadData reads '#' and '%' in it as URL syntax.
        webView.loadDataWithBaseURL(null, document.outerHtml(), "text/html", "utf-8", null);
    }

    @Override
    public void onBtnClick(View v) {
        // The link is handed to the system's ACTION_VIEW handler, and finish closes this screen so
        // it is not left behind the opened page.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        finish();
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rss_web;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    public static void launch(AppWidget widget, String url) {
        // An existing RssWebActivity is finished by class name before the new one starts.
        ActivityStack.finishByClassName(RssWebActivity.class.getName());
        Intent intent = new Intent(App.context, RssWebActivity.class);
        // Required because the start comes from the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("URL_INTENT_KEY", url);
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", widget);
        App.context.startActivity(intent);
    }
}
