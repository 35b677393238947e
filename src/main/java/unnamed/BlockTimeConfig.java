package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import java.util.concurrent.TimeUnit;

/**
 * Preview of the BLOCK_TIME widget in the type picker: a count-up from a sample date.
 */
public class BlockTimeConfig implements WidgetViewFactory {
    @Override
    public View createView() {
        AppWidget appWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        // A day 100 days back, so the sample text reads "在一起100天".
        widgetFeature.setTimeTargetDate(StringUtils.currentTime() - TimeUnit.DAYS.toMillis(100));
        widgetFeature.setTimeFormatText("在一起%s天");
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(appWidget, true);
        // Null when the views cannot be built; the picker then shows its loading text.
        if (view != null) {
            // The preview is drawn at 90% of full size.
            view.setScaleY(0.9f);
            view.setScaleX(0.9f);
        }
        return view;
    }

    @Override
    public View createView(AppWidget appWidget) {
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(appWidget);
    }
}
