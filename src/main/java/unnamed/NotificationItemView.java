/*
 * Builds one RemoteViews row of the notification box from itemData and the widget's style, and
 * handles the row's click events. updateContent puts the item's key and package into the row's
 * click intent. Each handler reads them back to look up the item in NotificationStore, launch the
 * posting app, or remove the entry and refresh every notification box widget.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.DrawboardActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * One kept notification: its icon, title, text and time. A tap opens what the notification
 * opens (its app when it opens nothing); a triple tap removes it from the box.
 */
public class NotificationItemView extends BaseWidgetItemView<NotificationItem> {

    public NotificationItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_item_notification);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        // The chosen icon pack's icon of the posting app (IconPackPage) comes first.
        Drawable packIcon = IconPacks.getIcon(context, style.getIconPkgName(), itemData.pkg);
        // Icon order: the icon-pack icon, then the large icon untinted, then the small icon
        // tinted. A row with none of these shows ic_default_icon, tinted the same way.
        if (packIcon != null) {
            setImageViewBitmap(R.id.notification_item_icon, BitmapUtils.toBitmap(packIcon));
        } else if (itemData.largeIcon != null) {
            setImageViewBitmap(R.id.notification_item_icon, itemData.largeIcon);
        } else {
            // The small icon is a one-colour mask, drawn in the chosen icon colour (the font
            // colour when none is chosen).
            setBitmapOrDefault(R.id.notification_item_icon, itemData.smallIcon, R.drawable.ic_default_icon);
            String iconColor = style.getNotificationIconColor();
            // If Illl returns true for the chosen icon colour, that colour is used, otherwise the
            // font colour; a sample row without icons gets its default icon tinted this way.
            setTintColor(R.id.notification_item_icon,
                    PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(iconColor) ? iconColor : style.getFontColor());
        }
        setTextViewText(R.id.notification_item_title, itemData.title);
        setTextViewText(R.id.notification_item_text, itemData.text);
        // HH gives 24-hour time, so 21:05 rather than 9:05; no date is shown, so an older
        // notification reads like today's.
        setTextViewText(R.id.notification_item_time, DateFormat.format("HH:mm", itemData.time));
        setTextColorFromHex(R.id.notification_item_title, style.getFontColor());
        setTextColorFromHex(R.id.notification_item_text, style.getFontColor());
        setTextColorFromHex(R.id.notification_item_time, style.getFontColor());
        // Key and package ride as extras so the handlers below, which get only the intent, can
        // find the item again.
        setClickIntent(R.id.notification_item_root, new Intent()
                .putExtra("NOTIFICATION_ITEM_KEY", itemData.key)
                .putExtra("NOTIFICATION_ITEM_PKG", itemData.pkg));
    }

    @Override
    public void onItemDoubleClick(int viewId, Intent intent) {
        // The store may have dropped the item since the row was built; a missing item, or one with
        // no contentIntent, goes straight to launching the app.
        NotificationItem item = NotificationStore.items.get(intent.getStringExtra("NOTIFICATION_ITEM_KEY"));
        if (item != null && item.contentIntent != null) {
            try {
                item.contentIntent.send();
                return;
            } catch (PendingIntent.CanceledException e) {
                // The posting app withdrew it; its app is opened instead.
            }
        }
        // Reached when the item is gone, has no contentIntent, or sending it failed; the package
        // extra alone decides which app opens.
        DrawboardActivity.launchApp(intent.getStringExtra("NOTIFICATION_ITEM_PKG"));
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        // This handler does not touch the notification; it hands the row's widget to editWidget.
        editWidget(widget);
    }

    @Override
    public void onItemLongClick(int viewId, Intent intent) {
        // Removes the entry by key, then refreshes all NOTIFICATION_BOX widgets so every box
        // rebuilds its rows without this one.
        NotificationStore.items.remove(intent.getStringExtra("NOTIFICATION_ITEM_KEY"));
        FrameWorkWidget.refreshWidgets(RemoteCardType.NOTIFICATION_BOX.typeId);
    }
}
