/*
 * Shows the battery state that KeepService keeps in a static field shared by every tile of this
 * type, so each tile draws from that one field and holds no copy of its own. The constructor asks
 * KeepService to run. updateContent writes the four readings with their units, colours and sizes.
 * Every tap or update only asks the framework to redraw, which reads the shared field again.
 */
package com.example.raccoon.dialogwidget.widget.remoteview.block;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.bean.BatteryInfo;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.widget.KeepService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.WidgetRemoteViews;

/**
 * The BLOCK_BATTERY widget: the battery's level, technology, voltage and temperature on a square
 * tile. KeepService fills instance from the battery broadcasts and redraws the widgets of this
 * type.
 */
public class BlockBatteryView extends WidgetRemoteViews {
    /**
     * The last battery state KeepService received; BatteryInfo's placeholders show until then.
     */
    public static BatteryInfo instance = new BatteryInfo();

    public BlockBatteryView(Context context, AppWidget widget) {
        super(context, widget, R.layout.remote_block_battery);
        // The battery broadcasts only arrive while KeepService runs.
        KeepService.updateKeepService();
    }

    @Override
    public void updateContent() {
        // The style is read once, and the colour and size loops below use it for every text view.
        WidgetStyle style = widget.getWidgetStyle();
        setStyleBackground();

        // Units are added here, so the getters give bare values: a level of 85 shows as "85%".
        setTextViewText(R.id.block_battery_capacity, instance.getBatCapacity() + "%");
        setTextViewText(R.id.block_battery_technology, instance.getTechnology());
        setTextViewText(R.id.block_battery_voltage, instance.getVoltage() + "V");
        setTextViewText(R.id.block_battery_temperature, instance.getTemperature() + "℃");

        int[] textIds = {R.id.block_battery_capacity, R.id.block_battery_technology,
                R.id.block_battery_voltage, R.id.block_battery_temperature};
        for (int textId : textIds) {
            // White is passed as the fallback colour for every reading, so all four lines share
            // one colour.
            setColorOrDefault(textId, style.getFontColor(), "#FFFFFF");
        }
        // The level keeps the layout's large size; the three detail lines follow the font size.
        for (int i = 1; i < textIds.length; i++) {
            setTextViewTextSize(textIds[i], TypedValue.COMPLEX_UNIT_SP, style.getFontSize());
        }
        // A bare intent is enough, because onClickAction only redraws and reads no extras.
        setClickIntent(R.id.block_battery_root, new Intent());
    }

    /**
     * A tap draws the tile again with the last battery state.
     */
    @Override
    public void onClickAction(int id, Intent intent) {
        FrameWorkWidget.refreshWidget(widget);
    }

    @Override
    public void onClickUpdate(Intent intent) {
        // An update redraws the same way a tap does, with whatever the shared field holds at that
        // time.
        FrameWorkWidget.refreshWidget(widget);
    }
}
