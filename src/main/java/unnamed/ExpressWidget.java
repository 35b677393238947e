package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.app.activity.ExpressEditActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ExpressItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Widget row for one express item: shows its remark and number, opens tracking by number, and
 * opens the item editor from the settings button.
 */
public class ExpressWidget extends BaseWidgetItemView<ExpressItem> {

    public ExpressWidget(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.item_layout_widget_express);
    }

    @Override
    public void onButtonClick(int viewId, Intent extra) {
        switch (viewId) {
            case R.id.view_express_pkg:
                // The number comes from the "expressNum" extra that refreshViews puts on this
                // view's click intent; coname is always the fixed text.
                String url = String.format("https://m.kuaidi100.com/app/query/?nu=%s&coname=xxx", extra.getStringExtra("expressNum"));
                DrawboardActivity.openUrl(url);
                break;
            case R.id.btn_setting:
                ExpressEditActivity.startEdit(extra);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataChanged(int viewId, Intent extra) {

    }

    @Override
    public void onAction(int action, Intent options) {
        // Every action runs performAction on this widget, whatever the action code or options.
        performAction(appWidget);
    }

    @Override
    public void refreshViews() {
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        setTextViewText(R.id.tv_content, item.getRemark());
        setTextViewText(R.id.tv_express_num, "单号:" + item.getNum());

        setTextViewColor(R.id.tv_content, widgetStyle.getFontColor());
        setTextViewColor(R.id.tv_express_num, widgetStyle.getFontColor());

        setImageViewTint(R.id.btn_setting, R.drawable.ic_settings, widgetStyle.getFontColor());

        // The edit intent carries the whole item, but the tracking intent carries only the number,
        // under the same key onButtonClick reads.
        setOnClickIntent(R.id.btn_setting, new Intent().putExtra(ExpressEditActivity.itemExtraKey, item));
        setOnClickIntent(R.id.view_express_pkg, new Intent().putExtra("expressNum", item.getNum()));
    }
}
