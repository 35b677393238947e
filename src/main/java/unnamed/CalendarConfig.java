package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview of the calendar card: this month with the lunar days shown.
 */
public class CalendarConfig implements WidgetViewFactory {
    @Override
    public View createView() {
        AppWidget appWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        widgetStyle.setShowLunar(1);
        View previewWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(appWidget, true);
        if (previewWidget == null) {
            return null;
        }
        // Preview only: scaled to 90% on both axes.
        previewWidget.setScaleY(0.9f);
        previewWidget.setScaleX(0.9f);
        return previewWidget;
    }

    @Override
    public View createView(AppWidget appWidget) {
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(appWidget);
    }
}
