/*
 * Callback that loads a saved theme into the activity's widget and shows a preview of it. onStart
 * shows the progress bar, and call applies the theme and builds the preview view. onFinish then
 * hides the bar and puts that view into the content layout, while onError only hides the bar.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.ThemeActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class ThemeLoader implements CallbackAsyncTask.Callback {

    public final ThemeActivity activity;

    public ThemeLoader(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object[] params) {
        // Each theme value falls back to its default when the key is missing from the theme
        // preferences.
        final SharedPreferences sharedPreferences = activity.getSharedPreferences("theme", Context.MODE_PRIVATE);

        WidgetStyle style = activity.appWidget.getWidgetStyle();
        style.setBubbleColor(sharedPreferences.getString("theme_color_btn", "#e0f2f1"));
        style.setFontColor(sharedPreferences.getString("theme_font_color_btn","#607d8b"));
        // The radius is stored as text, such as the default 4dp, and converted by parseDp.
        style.setRoundRadius(ThemeActivity.parseDp(sharedPreferences.getString("theme_r_btn","4dp")));
        View view;
        try {
            view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(activity.appWidget, true);
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the widget's own remote views when the preview cannot be built
            view = FrameWorkWidget.getWidgetView(activity, activity.appWidget).build().apply(activity, null);
        }
        return view;
    }

    @Override
    public void onError(Exception e) {
        activity.progressBar.hide();
    }

    @Override
    public void onStart() {
        activity.progressBar.show();
    }

    @Override
    public void onFinish(Object o) {
        // Receives the View returned by call; any other result type throws
        // ClassCastException here.
        View view = (View) o;
        activity.progressBar.hide();
        // Clearing the layout first leaves only the new preview in it.
        activity.contentLayout.removeAllViews();
        activity.contentLayout.addView(view);
    }

}
