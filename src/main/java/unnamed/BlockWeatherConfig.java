package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Preview of the BLOCK_WEATHER widget in the type picker: the weather tile of a sample city.
 */
public class BlockWeatherConfig implements WidgetViewFactory {
    @Override
    public View createView() {
        AppWidget appWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        // The sample city; the tile shows its stored weather, or asks for a refresh.
        appWidget.getWidgetFeature().setCity("北京");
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
