package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Pages of the bubble text widget: colour, font, the text, background picture.
 */
public class TextEditor implements ItemProvider {
    /**
     * Returns the editor's four pages in array order, built from the shared PageItem factories.
     * Each row is created through its constructor reference with the page's TabContainer;
     * appWidget is not read.
     */
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, FontSizeSeekItem::new, FontStyleItem::new),
                PageItem.of(context, 11, ChatContentItem::new),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
        };
    }
}
