package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Editor of the notification box (NOTIFICATION_BOX): colours, corners, font, background, the title, and the icons: their colour and the icon pack.
 */
public class NotificationBoxEditor implements ItemProvider {

    @Override
    public PageItem[] getPages(Context context, AppWidget widget) {
        return new PageItem[]{
                PageItem.create(context, 0, (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new WidgetPreviewView(c).createView());
                    layout.addView(new ColorInputHost(c).createView());
                    layout.addView(new OpacityItem(c).createView());
                    layout.addView(new WidgetStyleView(c).createView());
                }),
                PageItem.create(context, 1, "字体", (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new FontColorPage(c).createView());
                    layout.addView(new ColorPanel(c).createView());
                }),
                PageItem.create(context, 2, "背景", (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new BackgroundItem(c).createView());
                }),
                PageItem.create(context, 6, (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new ChatContentItem(c).createView());
                }),
                PageItem.create(context, 15, (ViewGroup layout, PageItem.TabContainer c) -> {
                    layout.addView(new NotificationIconColorItem(c).createView());
                    layout.addView(new IconPackPage(c).createView());
                }),
        };
    }
}
