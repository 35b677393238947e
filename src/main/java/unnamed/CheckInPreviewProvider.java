/*
 * Builds check-in list widget views for the design screen. The no-argument createView gets a
 * widget from a helper, sets its style font to white, inflates the widget layout and loads the
 * records stored for its feature. When there are none, it adds two sample rows. Each record
 * becomes a preview CheckInItemView, is built, and goes to an ItemAdapter on the check-in list,
 * and the whole view is scaled to 90%. createView(AppWidget) follows the same path with stored
 * records only, a different one-argument inflating call and no scaling.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.CheckInData;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

import java.util.ArrayList;
import java.util.List;

public class CheckInPreviewProvider implements WidgetViewFactory {


    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);

        WidgetStyle style = widget.getWidgetStyle();
        final WidgetFeature recordFeature = widget.getWidgetFeature();

        // White is written to the widget's style before any item view is built from that widget.
        style.setFontColor("#FFFFFF");

        ArrayList<RemoteViews> views = new ArrayList<>();

        View widgetV = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        ListView listView = widgetV.findViewById(R.id.check_in_listview);

        // loadData returns a mutable list, because sample rows may be added below.
        List<CheckInData> data = CheckInDataLoader.loadData(recordFeature);
        // With nothing stored, two sample rows are added, one checked in today and one not, so
        // both row states appear in the preview.
        if(data.isEmpty()){
            CheckInData checkIn = new CheckInData();
            CheckInItem checkInItem = new CheckInItem();
            checkInItem.setTitle("今天50个单词");
            checkIn.setCheckInToday(true);
            checkIn.setCheckInItem(checkInItem);
            data.add(checkIn);

            CheckInData pendingCheckIn = new CheckInData();
            CheckInItem pendingItem = new CheckInItem();
            pendingItem.setTitle("今天跑步");
            pendingCheckIn.setCheckInToday(false);
            pendingCheckIn.setCheckInItem(pendingItem);
            data.add(pendingCheckIn);
        }

        for (CheckInData record : data) {
            // One item view per record; isPreview and itemData are assigned before build() is
            // called on each.
            CheckInItemView view = new CheckInItemView(App.context, widget);
            view.isPreview = true;
            view.itemData = record;
            view.build();
            views.add(view);
        }
        ItemAdapter adapter = new ItemAdapter(views);
        listView.setAdapter(adapter);
        // The preview is shrunk to 90% on both axes; createView(AppWidget) leaves its view
        // unscaled.
        widgetV.setScaleY(0.9f);
        widgetV.setScaleX(0.9f);

        return widgetV;
    }

    @Override
    public View createView(AppWidget widget) {
        View widgetV = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(widget);
        final WidgetFeature recordFeature = widget.getWidgetFeature();

        ArrayList<RemoteViews> views = new ArrayList<>();

        // Unlike the preview path, no sample rows are added here, so a feature with no records
        // gives an empty list.
        for (CheckInData record : CheckInDataLoader.loadData(recordFeature)) {
            CheckInItemView view = new CheckInItemView(App.context, widget);
            view.isPreview = true;
            view.itemData = record;
            view.build();

            views.add(view);
        }

        ItemAdapter adapter = new ItemAdapter(views);
        ListView listView = widgetV.findViewById(R.id.check_in_listview);
        listView.setAdapter(adapter);

        return widgetV;
    }


}
