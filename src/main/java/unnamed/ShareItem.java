/*
 * Reads the chat content of the widget being designed and hands it to the system share sheet as
 * plain text.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Row that shares the chat widget's text with another app.
 */
public class ShareItem extends ClickRowItem {

    public ShareItem(PageItem.TabContainer container) {
        super(container, "分享小部件内容");
    }

    @Override
    public void onClick(View v) {
        String content = WidgetDesignActivity.appWidget.getWidgetFeature().getChatContent();
        // isEmpty also covers null. With no content, only a toast is shown and no chooser opens.
        if (TextUtils.isEmpty(content)) {
            FrameWorkWidget.showToast("小部件还没有内容");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
        // The chooser lets the user pick the receiving app every time instead of using a default.
        getContext().startActivity(Intent.createChooser(send, "分享到"));
    }
}
