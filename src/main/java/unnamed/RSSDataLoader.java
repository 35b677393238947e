/*
 * loadData gathers, for each feed link the widget stores, every stored RSSItem whose rsslink
 * equals it, sorts them all together by publication time and keeps them as items; newRow builds
 * one RSSItemView for each row.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.RSSItem;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One RSSItemView row per stored entry of the widget's feeds (feature.rssLink, several joined by
 * "/#,,#/"), newest first.
 */
public class RSSDataLoader extends BaseRemoteViewsFactory<RSSItem> {

    public RSSDataLoader(Intent intent) {
        super(intent);
    }

    @Override
    public void loadData() {
        List<RSSItem> list = new ArrayList<>();
        String links = appWidget.getWidgetFeature().getRssLink();
        // With no links the list stays empty, so the widget shows no rows.
        if (!TextUtils.isEmpty(links)) {
            // split takes a regex, but this separator holds no special characters, so it splits on
            // the text as written; empty parts from a leading or doubled separator are skipped.
            for (String link : links.split("/#,,#/")) {
                if (!TextUtils.isEmpty(link)) {
                    list.addAll(LitePal.where("rsslink = ?", link).find(RSSItem.class));
                }
            }
        }
        Collections.sort(list, new Comparator<RSSItem>() {
            @Override
            public int compare(RSSItem a, RSSItem b) {
                // Comparing b before a gives descending order, so times 200 and 100 list the 200
                // entry first; Long.compare avoids the overflow a subtraction of two longs could
                // cause.
                return Long.compare(b.getPubDateTime(), a.getPubDateTime());
            }
        });
        items = list;
    }

    @Override
    public RSSItemView newRow() {
        return new RSSItemView(App.context, appWidget);
    }
}
