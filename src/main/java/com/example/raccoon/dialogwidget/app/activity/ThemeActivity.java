/*
 * Hosts the theme screen: initView binds the preview image, progress bar and content layout, then
 * places a ThemeFragmentListener in the container. initData always starts an AppWidgetLoader, and
 * starts a ThemeLoader only when the intent carries a widget whose id FrameWorkWidget reports as
 * existing. Both loaders receive this activity, which implements ThemeCallback and keeps its views
 * and widget in public fields.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import unnamed.AppWidgetLoader;
import unnamed.CallbackAsyncTask;
import unnamed.ThemeCallback;
import unnamed.ThemeFragmentListener;
import unnamed.ThemeLoader;

/**
 * 美化
 */
public class ThemeActivity extends AppBaseActivity implements ThemeCallback {

    public ImageView previewImage;
    public ContentLoadingProgressBar progressBar;
    public LinearLayout contentLayout;

    public AppWidget appWidget;

    /**
     * The widget travels as a parcelable extra under the same key that initData reads back.
     */
    public static void start(AppWidget appWidget) {

        Intent intent = new Intent(App.context, ThemeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget);

        App.context.startActivity(intent);
    }

    @Override
    public void initView() {

        previewImage = findViewById(R.id.theme_preview_redist_id);

        progressBar = findViewById(R.id.theme_progress_bar);

        contentLayout = findViewById(R.id.theme_content_redist_id);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.theme_container, new ThemeFragmentListener(this));
        transaction.commit();
    }


    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public void initData() {

        // Starts asynchronously before appWidget is read from the intent.
        new CallbackAsyncTask<>(new AppWidgetLoader(this)).execute();

        appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        // Both conditions are needed; a missing extra or a widget id that no longer exists skips
        // theme loading.
        if (appWidget != null
                && FrameWorkWidget.isWidgetExist(appWidget.getAppWidgetId())) {
            new CallbackAsyncTask<>(new ThemeLoader(this)).execute();
        }
    }

    @Override
    public int getToolbarId() {
        return R.id.theme_toolbar_id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme;
    }

    @Override
    public void onBtnClick(View view) {


    }

    /**
     * Reloads themes without the null or active check that initData applies.
     */
    public void refresh() {
        new CallbackAsyncTask<>(new ThemeLoader(this)).execute();
    }

    /**
     * Strips "dp" and parses the rest, so "12dp" gives 12 and "0dp" gives 1; zero is raised to 1,
     * and text that is not an integer after stripping throws NumberFormatException.
     */
    public static int parseDp(String str) {
        int intValue = Integer.parseInt(str.replace("dp", ""));
        return intValue == 0 ? 1 : intValue;
    }




}
