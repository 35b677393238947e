/*
 * Row whose summary shows the stored sign, or 未设置 when none is set. A tap opens a list built from
 * ConstellationTask.SIGNS. Picking an entry stores that exact string on the shared WidgetFeature,
 * saves it and reloads the row's data.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

/**
 * Row for the sign of the constellation widget (WidgetFeature.constellation); a tap lists the twelve
 * signs.
 */
public class ConstellationItem extends ClickRowItem {

    public ConstellationItem(PageItem.TabContainer container) {
        super(container, "星座");
    }

    @Override
    public void showSummary() {
        String sign = WidgetDesignActivity.appWidget.getWidgetFeature().getConstellation();
        // isEmpty treats null and an empty string alike.
        updateSummary(R.id.click_row_summary, TextUtils.isEmpty(sign) ? "未设置" : sign);
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(getContext())
                .setTitle("选择星座")
                .setItems(ConstellationTask.SIGNS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WidgetFeature widgetFeature = WidgetDesignActivity.appWidget.getWidgetFeature();
                        // which is the tapped list position, so it indexes the same array the list
                        // was built from; e.g. 0 gives 白羊座.
                        widgetFeature.setConstellation(ConstellationTask.SIGNS[which]);
                        // The feature is saved under its own id before refreshData runs.
                        widgetFeature.update(widgetFeature.getId());
                        refreshData();
                    }
                })
                .show();
    }
}
