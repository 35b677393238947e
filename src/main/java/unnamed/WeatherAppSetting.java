/*
 * Dialog item for choosing the default weather app. Its button opens the app list for a result. An
 * OK result with the matching request code has the returned package name saved on the shared
 * design widget's feature, shows a success toast and refreshes the preview.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.AppListActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * 选择默认天气应用
 */
public class WeatherAppSetting extends BaseDialogItem implements View.OnClickListener{

    public WeatherAppSetting(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_widget_set_follow_weather_app;
    }

    @Override
    public void bindView(View view) {
        view.findViewById(R.id.dialog_widget_set_follow_weather_app_btn).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3232 must match the request code used in onClick. Any other result leaves the setting
        // unchanged.
        if(requestCode == 3232 && resultCode == Activity.RESULT_OK){
            // The chosen package comes back in the pkg extra; if that extra is absent,
            // getStringExtra returns null and null is stored.
            String pkgName = data.getStringExtra("pkg");
            WidgetFeature feature = WidgetDesignActivity.appWidget.getWidgetFeature();
            feature.setWeatherAppPkgName(pkgName);
            // The feature is saved under its own id before the toast and the preview refresh.
            feature.update(feature.getId());

            FrameWorkWidget.showToast("设置成功");

            refreshPreview();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.dialog_widget_set_follow_weather_app_btn){
            // startActivityForResult makes this item the page's resultListener.
            startActivityForResult(new Intent(getContext(), AppListActivity.class), 3232);
        }
    }
}
