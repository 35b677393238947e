/*
 * Lists the note editor's tabs in display order; each page id only chooses a tab icon through
 * PageItem.tabIcon.
 */
package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Pages of the note card: colour, font, the note and its alignment, background picture.
 */
public class NoteEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        // Ids 2 and 3 give the background and layout icons. Id 11 has no icon of its own, so it
        // falls back to the settings icon, and its page has no title.
        return new PageItem[]{
                PageItem.colorPage(context, WidgetStyleView::new),
                PageItem.fontPage(context, FontSizeSeekItem::new, FontStyleItem::new),
                PageItem.of(context, 11, ChatContentItem::new),
                PageItem.of(context, 3, "排版", TextGravityPanel::new),
                PageItem.of(context, 2, "背景", BackgroundItem::new),
        };
    }
}
