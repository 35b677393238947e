package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;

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
    public void onItemDoubleClick(int viewId, Intent extra) {
        switch (viewId) {
            case R.id.view_express_pkg:
                // The number comes from the "expressNum" extra that updateContent puts on this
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
    public void onItemLongClick(int viewId, Intent extra) {

    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        // The design gesture opens this widget in the editor, whatever view was tapped.
        editWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        setTextViewText(R.id.tv_content, itemData.getRemark());
        setTextViewText(R.id.tv_express_num, "单号:" + itemData.getNum());

        setTextColorFromHex(R.id.tv_content, widgetStyle.getFontColor());
        setTextColorFromHex(R.id.tv_express_num, widgetStyle.getFontColor());

        setImageTint(R.id.btn_setting, R.drawable.ic_settings, widgetStyle.getFontColor());

        // The edit intent carries the whole item, but the tracking intent carries only the number,
        // under the same key onItemDoubleClick reads.
        setClickIntent(R.id.btn_setting, new Intent().putExtra(ExpressEditActivity.itemExtraKey, itemData));
        setClickIntent(R.id.view_express_pkg, new Intent().putExtra("expressNum", itemData.getNum()));
    }
}
