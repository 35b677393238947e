/*
 * Inflates the theme preferences into the "theme" file, checks the two colour entries before they
 * are saved, and calls the callback's refresh for each saved change while the screen is resumed.
 * The callback comes from the constructor or, failing that, from the hosting activity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The theme defaults for new widgets (bubble colour, font colour, corner radius), kept in the
 * "theme" preferences. A colour that is not a colour code is refused; each saved change redraws
 * the screen's preview.
 */
public class ThemeFragmentListener extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceChangeListener {
    public ThemeCallback callback;

    public ThemeFragmentListener() {
    }

    public ThemeFragmentListener(ThemeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must come before setPreferencesFromResource, so the inflated preferences read and write
        // the "theme" file and not the default one.
        getPreferenceManager().setSharedPreferencesName("theme");
        setPreferencesFromResource(R.xml.pref_theme, rootKey);
        findPreference("theme_color_btn").setOnPreferenceChangeListener(this);
        findPreference("theme_font_color_btn").setOnPreferenceChangeListener(this);
        // A fragment recreated through the no-argument constructor has no callback, so the
        // activity is used when it implements ThemeCallback.
        if (callback == null && getActivity() instanceof ThemeCallback) callback = (ThemeCallback) getActivity();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning false keeps the old value. Only the two colour preferences are checked here;
        // the corner radius is saved as entered.
        if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Illl(String.valueOf(newValue))) return true;
        FrameWorkWidget.showToast("请输入正确的颜色代码，如#FFFFFF");
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the fragment is resumed and removed in onPause, so
        // a paused screen gets no refresh.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key in the theme file triggers a refresh. A null callback is skipped.
        if (callback != null) callback.refresh();
    }
}
