package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Preview factory of MUSIC: the player card with a sample track, or a widget as it plays.
 */
public class MusicConfig implements WidgetViewFactory {

    /**
     * The sample preview, drawn at 90%; null when it cannot be built.
     */
    @Override
    public View createView() {
        AppWidget widget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        WidgetStyle widgetStyle = widget.getWidgetStyle();
        widgetStyle.setBubbleColor("#ad1457");
        widgetStyle.setFontColor("#FFFFFF");
        View view = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkk(widget, true);
        if (view == null) {
            return null;
        }
        // A sample has no player session, so the sample track is written on the built views.
        ((TextView) view.findViewById(R.id.tvMusicTitle)).setText("晴天");
        ((TextView) view.findViewById(R.id.tvMusicArtist)).setText("周杰伦");
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        return view;
    }

    @Override
    public View createView(AppWidget appWidget) {
        return PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkkkkkkkkkkkkkkk(appWidget);
    }
}
