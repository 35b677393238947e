/*
 * Builds widget views in two ways: a preview scaled to 0.9 with a fixed bubble colour, font
 * colour, chat text, direction and cat image, and a view for a given AppWidget built by a separate
 * helper.
 */
package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class CatFoodWidgetFactory implements WidgetViewFactory
{
    @Override
    public View createView()
    {
        AppWidget appWidget= PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        WidgetStyle widgetStyle = appWidget.getWidgetStyle();
        // These values are set on the objects returned above, and this method makes no update or
        // save call.
        widgetStyle.setBubbleColor("#82795548");
        widgetStyle.setFontColor("#FFFFFF");
        widgetFeature.setChatContent("一袋猫粮");
        widgetStyle.setDirection(1);
        View view=PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(appWidget,true);
        PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.O000(view,R.id.widget_cat_view,R.drawable.cat_eat_img);
        view.setScaleY(0.9f);
        view.setScaleX(0.9f);
        return view;
    }

    @Override
    public View createView(AppWidget appWidget)
    {
        // Uses the Kkkkkkkkkkkkkkkkkkkkkkkkkk helper with one more K than the preview path, and no
        // scaling.
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(appWidget);
    }
}
