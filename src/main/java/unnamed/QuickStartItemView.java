/*
 * Shows one quick-start entry as a widget item and handles its clicks. updateContent writes the
 * title, shows or hides it, tints the icon and the text with the style's font color, pads the icon
 * by the configured size, and attaches a fill intent that carries the item. A double click reads
 * that item back and starts it through DrawboardActivity. A single click opens editing of the
 * widget, and a long click does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class QuickStartItemView extends BaseWidgetItemView<QuickStartItem> {


    public QuickStartItemView(Context context, AppWidget appWidget) {
        super(context, appWidget, R.layout.item_quick_start_app);
    }

    @Override
    public void onItemDoubleClick(int quickPosId, Intent data) {
        // The item is read back under QUICK_START_ITEM_DATA, the key updateContent stores it under; a
        // null intent does nothing.
        if (data != null) {
            QuickStartItem item = data.getParcelableExtra("QUICK_START_ITEM_DATA");
            DrawboardActivity.startQuickStartItem(item);
        }
    }

    @Override
    public void onItemLongClick(int quickPosId, Intent data) {
    }

    /**
     * A single click opens editing of the whole widget, whatever the intent carries.
     */
    @Override
    public void onItemClick(int firstPosId, Intent data) {
        editWidget(widget);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();

        setTextViewText(R.id.quick_start_name, itemData.title);

        // The name is shown only when the icon-show setting is 0; any other value hides it.
        if (style.getQuickIconShow() == 0) {
            setViewVisibility(R.id.quick_start_name, View.VISIBLE);
        } else {
            setViewVisibility(R.id.quick_start_name, View.GONE);
        }

        setTextColorFromHex(R.id.quick_start_name, style.getFontColor());

        // The icon is tinted with the same font color as the name, so both follow the style's
        // color.
        setImageTint(R.id.quick_start_icon, itemData.iconRes, style.getFontColor());

        int iconSize = style.getQuickIconSize();
        // The size setting is converted through a helper with the context and used as equal
        // padding on all four sides of the icon.
        int iconSizeInt = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(context, iconSize);
        setViewPadding(R.id.quick_start_icon, iconSizeInt, iconSizeInt, iconSizeInt, iconSizeInt);


        // The extra's key must match the one onItemDoubleClick reads.
        Intent fillIntent = new Intent();
        fillIntent.putExtra("QUICK_START_ITEM_DATA", itemData);
        setClickIntent(R.id.quick_start_item, fillIntent);
    }

}
