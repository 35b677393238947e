/*
 * Builds the feature widget preview. The no-argument createView fills a fresh widget with sample
 * chat text, a HitokotoAnother value, a translucent white bubble (alpha 0x73), dark blue-grey text
 * and font type 1, then builds the view and scales it to 90%. The overload passes an existing
 * widget to a separate helper.
 */
package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class FeaturePreviewFactory implements WidgetViewFactory {
    @Override
    public View createView() {
        AppWidget appWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor("#73FFFFFF");
        widgetStyle.setFontColor("#455a64");
        widgetStyle.setFontType(1);
        widgetFeature.setChatContent("我做得最正确的一件事就是买了会话微件会员");
        widgetFeature.setHitokotoAnother("干脆面");
        // Unlike the bubble-chat preview, no drawable is applied to the bubble after building.
        View previewWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(appWidget, true);
        previewWidget.setScaleY(0.9f);
        previewWidget.setScaleX(0.9f);
        return previewWidget;
    }

    @Override
    public View createView(AppWidget appWidget) {
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(appWidget);
    }
}
