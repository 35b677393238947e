/*
 * Builds the time list widget view in two ways. The preview fills the list with two fixed sample
 * items, marks each row as a preview and scales the view to 0.9. The real view takes its items
 * from the AppWidget's feature through TimeListParser. In both, each item gets its own
 * TimeItemRemoteViews, which is built and collected, and the list is handed to an ItemAdapter on
 * the lvTimeList ListView.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.TimeListItem;

import java.util.ArrayList;
import java.util.List;

public class TimeListWidgetFactory implements WidgetViewFactory
{
    @Override
    public View createView()
    {
        AppWidget appWidget= PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        View view=PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(appWidget,true);
        ArrayList<RemoteViews> remoteViews = new ArrayList<>();
        ArrayList<TimeListItem> timeItemList = new ArrayList<>();
        // The l suffix makes these literals long; without it they would not compile, since they
        // exceed the int range.
        timeItemList.add(new TimeListItem().setTitle("距离2021年").setTarget(1609430400000l));
        timeItemList.add(new TimeListItem().setTitle("在一起").setTarget(1570723200000l));

        for (TimeListItem timeListItem : timeItemList)
        {
            // A new instance is made for each item because each one is added to the list as a
            // separate row.
            TimeItemRemoteViews timeItemViewFactory=new TimeItemRemoteViews(App.context,appWidget);
            // isPreview and itemData are set before build(), the single call that fills in the row.
            timeItemViewFactory.isPreview=true;
            timeItemViewFactory.itemData=timeListItem;
            timeItemViewFactory.build();//create
            remoteViews.add(timeItemViewFactory);
        }
        ListView listView=view.findViewById(R.id.lvTimeList);
        ItemAdapter itemAdapter=new ItemAdapter(remoteViews);
        listView.setAdapter(itemAdapter);
        view.setScaleY(0.9f);
        view.setScaleX(0.9f);
        return view;
    }

    @Override
    public View createView(AppWidget appWidget)
    {
        View view=PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(appWidget);
        // An empty parsed list gives an empty adapter and therefore an empty ListView.
        List<TimeListItem> timeListItems = TimeListParser.parseItems(appWidget.getWidgetFeature());
        ArrayList<RemoteViews> remoteViews=new ArrayList<>();
        for (TimeListItem timeListItem:timeListItems)
        {
            // Same per-row steps as the preview, except isPreview is left unset.
            TimeItemRemoteViews viewFactory=new TimeItemRemoteViews(App.context,appWidget);
            viewFactory.itemData=timeListItem;
            viewFactory.build();
            remoteViews.add(viewFactory);
        }
        ListView listView=view.findViewById(R.id.lvTimeList);
        ItemAdapter itemAdapter=new ItemAdapter(remoteViews);
        listView.setAdapter(itemAdapter);
        return view;
    }
}
