package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Preview factory of QUICK_START: the grid with the first shortcuts, or a widget with its own (QuickStartDataLoader).
 */
public class QuickStartConfig implements WidgetViewFactory {

    /**
     * The sample preview: sample rows, drawn at 90%; null when it cannot be built.
     */
    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        widget.getWidgetStyle().setBubbleColor("#1e88e5");
        widget.getWidgetStyle().setFontColor("#FFFFFF");
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        if (view == null) {
            return null;
        }
        List<QuickStartItem> items = new ArrayList<>();
        items.addAll(AppShortcuts.getAppsByIds("1", "2", "3", "4"));
        setRows(view, widget, items, true);
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        return view;
    }

    /**
     * The given widget with its stored rows; null when it cannot be built.
     */
    @Override
    public View createView(AppWidget widget) {
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(widget);
        if (view == null) {
            return null;
        }
        setRows(view, widget, QuickStartDataLoader.loadItems(widget.getWidgetFeature()), false);
        return view;
    }

    /**
     * Shows one QuickStartItemView per item in the view's list, built here as the launcher would.
     */
    public static void setRows(View view, AppWidget widget, List<QuickStartItem> items, boolean preview) {
        List<RemoteViews> rows = new ArrayList<>();
        for (QuickStartItem item : items) {
            QuickStartItemView row = new QuickStartItemView(App.context, widget);
            row.isPreview = preview;
            row.itemData = item;
            row.build();
            rows.add(row);
        }
        AbsListView listView = view.findViewById(R.id.gvQuickStart);
        listView.setAdapter(new ItemAdapter(rows));
    }
}
