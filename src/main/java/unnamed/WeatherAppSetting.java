package unnamed;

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

    public WeatherAppSetting(SettingsPage.ItemContainer container) {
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
        // 0xffffffff is -1, the value of Activity.RESULT_OK; 3232 must match the request code used
        // in onClick. Any other result leaves the setting unchanged.
        if(requestCode == 3232 && resultCode == 0xffffffff){
            String pkgName = data.getStringExtra("pkg");
            WidgetFeature feature = WidgetDesignActivity.instance.getWidgetFeature();
            feature.setWeatherAppPkgName(pkgName);
            feature.update(feature.getId());

            FrameWorkWidget.showToast("设置成功");

            refreshWidget();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.dialog_widget_set_follow_weather_app_btn){
            // The container must be a SettingsPage.ResultListener. This item becomes the page's
            // resultListener before the app list is launched.
            SettingsPage.ResultListener listener = (SettingsPage.ResultListener) container;
            listener.page.resultListener = this;
            startActivityForResult(new Intent(getContext(), AppListActivity.class), 3232);
        }
    }
}
