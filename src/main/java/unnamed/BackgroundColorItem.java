/*
 * Handles a tap on one of WidgetPreviewView's swatches. The swatch's tag string and the value Kkkk
 * returns for the current bubble colour go to Wwwwwwwwww. Its result is saved as the new bubble
 * colour, and then refreshPreview runs.
 */
package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.LeftChatData;

/**
 * The colour swatches of WidgetPreviewView for the other party's bubble in the chat widget
 * (LeftChatData's bubble colour), keeping that bubble's current opacity.
 */
public class BackgroundColorItem extends WidgetPreviewView {

    public BackgroundColorItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public void onClick(View swatch) {
        LeftChatData otherChatData = WidgetDesignActivity.appWidget.getWidgetFeature().getOtherChatData();
        int alpha = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(otherChatData.getBubbleColor());
        // Every swatch needs a tag, since toString on a missing tag throws.
        otherChatData.setBubbleColor(PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwww(swatch.getTag().toString(), alpha));
        // Saved by the row's own id before refreshPreview broadcasts the edited widget.
        otherChatData.update(otherChatData.getId());
        refreshPreview();
    }
}
