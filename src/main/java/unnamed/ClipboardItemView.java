/*
 * Draws one clipboard snippet row and routes its gestures. updateContent writes the snippet's text
 * in the style's font colour and packs its id and text into the row's click intent.
 * onItemDoubleClick copies that text to the system clipboard and shows a toast. onItemClick opens
 * the widget editor, and onItemLongClick opens ClipboardEditActivity with the widget and the id.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.ClipboardEditActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ClipboardItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * One clipboard snippet. A tap copies it to the system clipboard, a triple tap opens it in
 * ClipboardEditActivity.
 */
public class ClipboardItemView extends BaseWidgetItemView<ClipboardItem> {

    public ClipboardItemView(Context context, AppWidget widget) {
        super(context, widget, R.layout.widget_item_clipboard);
    }

    @Override
    public void updateContent() {
        WidgetStyle style = widget.getWidgetStyle();
        setTextViewText(R.id.clipboard_item_title, itemData.getTitle());
        setTextColorFromHex(R.id.clipboard_item_title, style.getFontColor());
        // Both the id and the text travel in the intent, so copying needs no database read and
        // editing gets the id directly.
        setClickIntent(R.id.clipboard_item_root, new Intent()
                .putExtra("APPWIDGET_CLIPBOARD_ITEM_ID", itemData.getId())
                .putExtra("CLIPBOARD_ITEM_TITLE", itemData.getTitle()));
    }

    @Override
    public void onItemDoubleClick(int viewId, Intent intent) {
        // App.context lets the copy work without an activity. The service is looked up again on
        // every call.
        ClipboardManager manager = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is the clip's label, not content that gets pasted. A missing text
        // extra puts null text in the clip.
        manager.setPrimaryClip(ClipData.newPlainText("clipboard", intent.getStringExtra("CLIPBOARD_ITEM_TITLE")));
        FrameWorkWidget.showToast("已复制");
    }

    @Override
    public void onItemClick(int viewId, Intent intent) {
        // Ignores the intent: any row opens the editor of the whole widget.
        editWidget(widget);
    }

    /**
     * The id is read back as a long with a default of 0, so 0 reaches the edit screen if the extra
     * is missing.
     */
    @Override
    public void onItemLongClick(int viewId, Intent intent) {
        // The edit screen reads the widget and the row id from these two extras.
        ClipboardEditActivity.start(new Intent()
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .putExtra("APPWIDGET_CLIPBOARD_ITEM_ID", intent.getLongExtra("APPWIDGET_CLIPBOARD_ITEM_ID", 0)));
    }
}
