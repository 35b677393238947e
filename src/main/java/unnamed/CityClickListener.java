/*
 * Click handler for one city row. It hands the chosen city's id and Chinese name back to the
 * activity that opened the list, then closes that activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WeatherCityActivity;
import com.example.raccoon.dialogwidget.app.bean.ResultCityData;

public class CityClickListener implements View.OnClickListener {

    public final CityListPage owner;
    public final ResultCityData.DataBean city;

    public CityClickListener(CityListPage owner, ResultCityData.DataBean city) {
        this.owner = owner;
        this.city = city;
    }

    @Override
    public void onClick(View view) {
        CityListPage.Host host = owner.host;
        // The host must be a WeatherCityActivity; any other host type fails this cast with
        // ClassCastException.
        WeatherCityActivity activity = (WeatherCityActivity)host;
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("cityId", city.getId())
                .putExtra("cityName", city.getCityzh()));
        activity.finish();
    }
}
