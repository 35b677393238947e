package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.LeftChatData;

/**
 * Preview of the chat widget: a sample message of each party.
 */
public class ChatConfig implements WidgetViewFactory {
    @Override
    public View createView() {
        AppWidget appWidget = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Www(this);
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setChatContent("周末一起去看电影吧");
        widgetFeature.setNick("我");
        LeftChatData otherChatData = new LeftChatData();
        otherChatData.setContent("好呀，看哪部？");
        otherChatData.setNick("Ta");
        otherChatData.setBubbleColor("#e57373");
        otherChatData.setFontColor("#FFFFFF");
        widgetFeature.otherChatData = otherChatData;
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
