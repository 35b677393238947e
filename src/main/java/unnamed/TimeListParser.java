/*
 * Reads countdown entries from the LitePal store with no filter, ordered by the target column
 * ascending, so the entry with the earliest target comes first.
 */
package unnamed;

import com.example.raccoon.dialogwidget.widget.db.TimeListItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import org.litepal.LitePal;

import java.util.List;

/**
 * The entries of a countdown list widget: every stored TimeListItem (the entries are shared by
 * all such widgets), nearest target first.
 */
public class TimeListParser {

    public static List<TimeListItem> parseItems(WidgetFeature feature) {
        return LitePal.where().order("target asc").find(TimeListItem.class);
    }
}
