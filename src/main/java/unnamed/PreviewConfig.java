/*
 * Subclasses override only the two hooks. createView without arguments runs them in order around
 * building the sample views, while createView(AppWidget) skips both hooks and builds the given
 * widget as it is.
 */
package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * A widget type's preview factory: the type picker's sample, a sample widget of the type with the
 * sample's own settings (setSample) drawn on the wallpaper at 90%, or a given widget as the home
 * screen shows it. Null when the views cannot be built; the picker then shows its loading text.
 */
public abstract class PreviewConfig implements WidgetViewFactory {

    /**
     * Sets the sample widget's texts, colours or options before it is drawn.
     */
    public void setSample(AppWidget appWidget) {
    }

    /**
     * Writes what the sample shows but its settings cannot give on the built views.
     */
    public void showSample(View view, AppWidget appWidget) {
    }

    @Override
    public View createView() {
        // A fresh sample widget for this config; setSample edits it before any view exists, so its
        // changes are what gets drawn.
        AppWidget appWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        setSample(appWidget);
        // Built only after setSample, so the sample's own settings reach the views.
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(appWidget, true);
        // Returning early skips showSample and the scaling, which both need a built view.
        if (view == null) {
            return null;
        }
        showSample(view, appWidget);
        // Both axes shrink to 0.9, keeping the aspect ratio; a view scales about its pivot, which
        // by default is its centre.
        view.setScaleY(0.9f);
        view.setScaleX(0.9f);
        return view;
    }

    @Override
    public View createView(AppWidget appWidget) {
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(appWidget);
    }
}
