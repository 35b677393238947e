package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Preview of the BLOCK_RANDOM widget in the type picker: a random number from 1 to 100.
 */
public class BlockRandomConfig implements WidgetViewFactory {
    @Override
    public View createView() {
        AppWidget appWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setRandomStart(1);
        widgetFeature.setRandomEnd(100);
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
