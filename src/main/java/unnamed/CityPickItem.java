/*
 * Lets the user pick a weather city for the widget being designed. A click on the city tab opens
 * WeatherCityActivity. The returned id and name are written into the shared design widget's
 * feature record, which is saved before the item refreshes. Request code 4231 ties the launch in
 * onClick to the result check in onActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WeatherCityActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class CityPickItem extends BaseDialogItem implements View.OnClickListener {
    public CityPickItem(@NonNull PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public void bindView(@NonNull View view) {
        view.findViewById(R.id.city_tab).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored, and the data Intent is read only
        // once the result is RESULT_OK.
        if (requestCode == 4231 && resultCode == Activity.RESULT_OK) {
            String id = data.getStringExtra("cityId");
            String name = data.getStringExtra("cityName");
            Logger.instance.log(id + "   " + name);

            //设置Widget
            AppWidget appWidget = WidgetDesignActivity.appWidget;
            WidgetFeature widgetFeature = appWidget.getWidgetFeature();
            // Id and name are set together and then persisted in one update keyed by the feature's
            // own id.
            widgetFeature.setCityId(id);
            widgetFeature.setCity(name);
            widgetFeature.update(widgetFeature.getId());
            // The item reloads from the record that was just saved, and the toast says data is
            // being fetched.
            refreshData();
            FrameWorkWidget.showToast("正在获取数据...");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.city_tab) {
            startActivityForResult(new Intent(getContext(), WeatherCityActivity.class), 4231);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_city;
    }
}
