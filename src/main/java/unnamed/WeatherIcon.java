/*
 * Maps a weather code string to a drawable resource id with a string switch.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * The icon of a weather code (Weather.wea_img: qing, yun, yin, yu, xue, lei, shachen, wu, bingbao).
 */
public class WeatherIcon {

    /**
     * The drawable of the code; "*", null and unknown codes give the unknown-weather icon.
     */
    public static int getIconRes(String weaImg) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (weaImg == null) {
            return R.drawable.weather_unknown;
        }
        switch (weaImg) {
            case "qing":
                return R.drawable.weather_qing;
            case "yun":
                return R.drawable.weather_yun;
            case "yin":
                return R.drawable.weather_yin;
            case "yu":
                return R.drawable.weather_yu;
            case "xue":
                return R.drawable.weather_xue;
            case "lei":
                return R.drawable.weather_lei;
            case "shachen":
                return R.drawable.weather_shachen;
            case "wu":
                return R.drawable.weather_wu;
            case "bingbao":
                return R.drawable.weather_bingbao;
            // String cases match exactly, so any other text, including "*" and different case such
            // as "Qing", gets the unknown icon.
            default:
                return R.drawable.weather_unknown;
        }
    }
}
