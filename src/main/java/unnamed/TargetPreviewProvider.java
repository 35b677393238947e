/*
 * Builds target-progress list widget views. The no-argument createView gets a widget from a
 * helper, sets preview colors, corner radius and progress-bar color on its style, and makes two
 * sample targets. Each target becomes a preview TargetItemView, and all of them go to an
 * ItemAdapter on the lvTarget list, with the result scaled to 90%. createView(AppWidget) instead
 * builds items from the targets loaded for the widget's feature, inflates with a one-argument call
 * and does not scale.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.TargetData;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

import java.util.ArrayList;
import java.util.Date;

public class TargetPreviewProvider implements WidgetViewFactory {

    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        WidgetFeature feature = widget.getWidgetFeature();
        WidgetStyle style = widget.getWidgetStyle();
        // Style values are set before any item view is built from this widget.
        style.setBubbleColor("#607d8b");
        style.setFontColor("#FFFFFF");
        style.setProgressBarColor(2);
        style.setRoundRadius(8);
        // This second call replaces the 2 set just above, so the preview uses the WHITE value.
        style.setProgressBarColor(TargetItemView.ProgressColor.WHITE.value);

        ArrayList<RemoteViews> views = new ArrayList<>();

        ArrayList<TargetData> targets = new ArrayList<>();

        TargetData targetData = new TargetData();
        TargetItem targetItem = new TargetItem();
        // Both samples take the feature's target id as their guid and the current time as their
        // creation time.
        targetItem.setGuid(feature.getTargetId());
        targetItem.setEncourage("奥力给");
        // First sample: current 1 of a target of 5, in the unit set below.
        targetItem.setTargetNum(5L);
        targetItem.setCurrentNum(1L);
        targetItem.setTitle("今天读五本书");
        targetItem.setCreateTime(new Date().getTime());
        targetItem.setUnit("本");

        targetData.setTargetItem(targetItem);
        targets.add(targetData);

        TargetData targetData2 = new TargetData();
        TargetItem targetItem2 = new TargetItem();
        targetItem2.setGuid(feature.getTargetId());
        targetItem2.setEncourage("加油");
        // Second sample: current 2000 of a target of 500000.
        targetItem2.setTargetNum(500000L);
        targetItem2.setCurrentNum(2000L);
        targetItem2.setTitle("今年码字10万");
        targetItem2.setCreateTime(new Date().getTime());
        targetItem2.setUnit("字");
        targetData2.setTargetItem(targetItem2);
        targets.add(targetData2);

        // Item views are built before the widget layout is inflated; they only need the widget and
        // their data.
        for (TargetData target : targets) {
            TargetItemView view = new TargetItemView(App.context, widget);
            view.isPreview = true;
            view.itemData = target;
            view.build();
            views.add(view);
        }

        View widgetV = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        ListView listView = widgetV.findViewById(R.id.lvTarget);
        ItemAdapter adapter = new ItemAdapter(views);

        listView.setAdapter(adapter);

        widgetV.setScaleY(0.9f);
        widgetV.setScaleX(0.9f);

        return widgetV;
    }

    @Override
    public View createView(AppWidget widget) {
        ArrayList<RemoteViews> views = new ArrayList<>();

        for (TargetData target : TargetDataLoader.loadData(widget.getWidgetFeature())) {
            // isPreview is not set here, unlike the no-argument path, so these items keep its
            // default value.
            TargetItemView view = new TargetItemView(App.context, widget);
            view.itemData = target;
            view.build();

            views.add(view);
        }

        View widgetV = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(widget);
        ListView listView = widgetV.findViewById(R.id.lvTarget);
        ItemAdapter adapter = new ItemAdapter(views);

        listView.setAdapter(adapter);

        return widgetV;
    }
}
