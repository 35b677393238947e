/*
 * Fills the preview widget's feature with this side's message and nick. It also attaches a second
 * party's message with its own nick, bubble colour and font colour, so both sides of the chat
 * show.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.LeftChatData;

/**
 * Preview of the chat widget: a sample message of each party.
 */
public class ChatConfig extends PreviewConfig {
    @Override
    public void setSample(AppWidget appWidget) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        widgetFeature.setChatContent("周末一起去看电影吧");
        widgetFeature.setNick("我");
        LeftChatData otherChatData = new LeftChatData();
        otherChatData.setContent("好呀，看哪部？");
        otherChatData.setNick("Ta");
        otherChatData.setBubbleColor("#e57373");
        otherChatData.setFontColor("#FFFFFF");
        // The second party's data is assigned straight to the public field; the feature has no
        // setter call for it here.
        widgetFeature.otherChatData = otherChatData;
    }
}
