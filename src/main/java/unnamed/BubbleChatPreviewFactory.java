/*
 * Builds the bubble-chat widget preview. The no-argument createView sets sample chat text, a red
 * bubble and white text on a fresh widget from Www, builds the view, applies the bubble_chat
 * drawable to the bubble view and scales the result. The other overload passes a caller-supplied
 * widget straight to Kkkkkkkkkkkkkkkkkkkkkkkkkk.
 */
package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class BubbleChatPreviewFactory implements WidgetViewFactory {
    @Override
    public View createView() {
        AppWidget appWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        appWidget.getWidgetFeature().setChatContent("唧唧复唧唧");
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor("#e57373");
        widgetStyle.setFontColor("#FFFFFF");
        // Content and style must be set before this call, because the view is built from appWidget
        // here.
        View previewWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(appWidget, true);
        PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.O000(previewWidget, R.id.bubble, R.drawable.bubble_chat);
        // Shrinks the preview to 90% on both axes so it fits its container with a margin.
        previewWidget.setScaleY(0.9f);
        previewWidget.setScaleX(0.9f);
        return previewWidget;
    }

    @Override
    public View createView(AppWidget appWidget) {
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(appWidget);
    }
}
