/*
 * Fills the shared ListConfig preview for the quick-start grid: setSample gives the sample a blue
 * bubble with white text, sampleItems picks the shortcuts with ids 1 to 4, and newLoader supplies
 * the loader a real widget's grid uses.
 */
package unnamed;

import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;

import java.util.List;

/**
 * Preview factory of QUICK_START: the grid with the first shortcuts, or a widget with its own (QuickStartDataLoader).
 */
public class QuickStartConfig extends ListConfig<QuickStartItem> {

    public QuickStartConfig() {
        super(R.id.gvQuickStart);
    }

    @Override
    public void setSample(AppWidget widget) {
        widget.getWidgetStyle().setBubbleColor("#1e88e5");
        widget.getWidgetStyle().setFontColor("#FFFFFF");
    }

    @Override
    public List<QuickStartItem> sampleItems() {
        // Ids are passed as strings, the same form loadItems splits out of quickIds.
        return AppShortcuts.getAppsByIds("1", "2", "3", "4");
    }

    @Override
    public BaseRemoteViewsFactory<QuickStartItem> newLoader(Intent intent) {
        return new QuickStartDataLoader(intent);
    }
}
