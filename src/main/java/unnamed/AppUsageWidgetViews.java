/*
 * Renders one row of an app-usage list widget. updateContent styles the row from the widget's
 * style (bubble, font colour) and fills it from the AppUsageInfo item: icon, app name and usage
 * text. It also gives the row container and the empty view click intents. Gestures come back by
 * view id: a single tap opens the widget editor, and double taps are handled per view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.bean.AppUsageInfo;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class AppUsageWidgetViews extends BaseWidgetItemView<AppUsageInfo> {

    public AppUsageWidgetViews(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_item_app_use_state);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setBubbleStyle(style.getBubbleColor(), style.getRoundRadius());
        setTextColorFromHex(R.id.widget_item_app_name, style.getFontColor());
        setTextColorFromHex(R.id.widget_item_app_usage, style.getFontColor());
        setBitmapOrDefault(R.id.widget_item_app_icon, itemData.getBitmap(), R.drawable.ic_default_icon);
        setTextViewText(R.id.widget_item_app_name, itemData.getAppName());
        // A time of -1 marks missing data, so the usage text shows a fixed placeholder instead of
        // a formatted time.
        if (itemData.getTime() != -1) {
            setTextViewText(R.id.widget_item_app_usage, PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illlllllllllllllllll(itemData.getTime()));
        } else {
            setTextViewText(R.id.widget_item_app_usage, "(无数据)");
        }
        Intent intent = new Intent();
        // onItemDoubleClick reads the package back from this extra.
        intent.putExtra("packageName", itemData.getPkg());
        setClickIntent(R.id.widget_item_app_container, intent);
        // The empty view gets a blank intent only so that it is clickable too; its double tap is
        // told apart by view id below.
        setClickIntent(R.id.widget_item_app_use_state__empty, new Intent());
    }

    @Override
    public void onItemDoubleClick(int viewId, Intent intent) {
        switch (viewId) {
            case R.id.widget_item_app_container:
                DrawboardActivity.launchApp(intent.getStringExtra("packageName"));
                break;
            case R.id.widget_item_app_use_state__empty:
                // When this check passes, the widget is refreshed to fetch data again; otherwise a
                // helper is called with the app context and a toast asks for usage-access
                // permission.
                if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Ill()) {

                    FrameWorkWidget.refreshWidget(widget);
                    FrameWorkWidget.showToast("正在重新获取数据");
                } else {
                    PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkk(App.context);
                    FrameWorkWidget.showToast("请允许会话微件获取【使用情况访问权限】");
                }
                break;
        }
    }

    /**
     * Long clicks have no effect on this row.
     */
    @Override
    public void onItemLongClick(int viewId, Intent intent) {

    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        // Any single tap, on whichever view, opens the editor for the whole widget.
        editWidget(widget);
    }


}
