/*
 * Builds the parcel-list previews shown in the app. Both methods get a base view and make one
 * ExpressWidget per parcel. Each row is built and handed, with the others, to an ItemAdapter on
 * the view's list, which applies each RemoteViews as a row. The first method uses the widget's own
 * settings and the stored parcels; the second uses a sample widget and two fixed parcels.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ExpressItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ExpressPreviewProvider implements WidgetViewFactory{

  /**
   * Preview built from every ExpressItem stored in LitePal. An empty table gives an empty list.
   */
  @Override public View createView(AppWidget widget) {
    View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(widget);
    List<RemoteViews> remoteViewsList = new ArrayList<>();
    widget.getWidgetFeature();
    // Every stored parcel is read, not only those tied to this widget, and every row is drawn with
    // this one widget's style.
    List<ExpressItem> all = LitePal.findAll(ExpressItem.class);
    BaseWidgetItemView<ExpressItem> itemView;
    for (ExpressItem expressItem : all) {
      // A new row object per parcel, since each one stays in the list as its own RemoteViews.
      itemView = new ExpressWidget(App.context,widget);
      itemView.itemData = expressItem;
      itemView.build();
      remoteViewsList.add(itemView);
    }
    // The base view must contain R.id.listView; otherwise findViewById gives null and the adapter
    // cannot be set.
    ListView listView = view.findViewById(R.id.listView);
    ItemAdapter adapter = new ItemAdapter(remoteViewsList);
    listView.setAdapter(adapter);
    return view;
  }

  /**
   * Sample preview with two made-up parcels and fixed colors.
   */
  @Override public View createView() {
    AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
    WidgetStyle widgetStyle = widget.getWidgetStyle();
    // These colors are set on the in-memory style only. Nothing here calls update(), so they are
    // not saved.
    widgetStyle.setBubbleColor("#a1887f");
    widgetStyle.setFontColor("#ffffff");
    View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
    List<RemoteViews> remoteViewsList = new ArrayList<>();
    List<ExpressItem> all = new ArrayList<>();
    all.add(new ExpressItem().setRemark("一箱干脆面").setNum("sf12138"));
    all.add(new ExpressItem().setRemark("一箱冰阔落").setNum("sf12345"));
    ExpressWidget itemView;
    for (ExpressItem expressItem : all) {
      itemView = new ExpressWidget(App.context,widget);
      // Sample rows: they get no click intents.
      itemView.isPreview = true;
      itemView.itemData = expressItem;
      itemView.build();
      remoteViewsList.add(itemView);
    }
    ListView listView = view.findViewById(R.id.listView);
    ItemAdapter adapter = new ItemAdapter(remoteViewsList);
    listView.setAdapter(adapter);
    // Shrunk to 90% of its size.
    view.setScaleX(0.9f);
    view.setScaleY(0.9f);
    return view;
  }

}
