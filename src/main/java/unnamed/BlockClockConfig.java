package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Preview of the BLOCK_CLOCK widget in the type picker: the clock tile with the lunar date.
 */
public class BlockClockConfig implements WidgetViewFactory {
    @Override
    public View createView() {
        AppWidget appWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        appWidget.getWidgetStyle().setShowLunar(1);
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
