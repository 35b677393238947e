/*
 * Hosts the editing screen for one home-screen widget. initView takes the widget record from the
 * launching intent into the static appWidget field and registers a local broadcast receiver for
 * three update actions. initData then checks the widget still exists, starts a wallpaper load, and
 * rereads the record from the database. It builds the editor pages by reflectively creating the
 * editor class tied to the widget's card type, shows them in a tabbed ViewPager and starts a
 * reload. The receiver, the toolbar menu and onResume all work on that shared appWidget, and
 * onDestroy unregisters the receiver.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.service.widget.ScheduleService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.litepal.LitePal;

import unnamed.AlertDialogBuilder;
import unnamed.ItemProvider;
import unnamed.TabItem;
import unnamed.CloseDialogListener;
import unnamed.AlertDialogHelper;
import unnamed.PageItem;
import unnamed.RemoteCardType;
import unnamed.CallbackAsyncTask;
import unnamed.ReloadTask;
import unnamed.WallpaperLoader;
import unnamed.WidgetPagerAdapter;
import unnamed.Logger;

public class WidgetDesignActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {
    public ImageView coverImage;
    public ContentLoadingProgressBar progressBar;
    /**
     * Static, so it outlives this instance and is read by the receiver and menu handlers without
     * passing it around; every assignment here replaces it for all of them.
     */
    public static AppWidget appWidget;
    public LinearLayout container;

    public LocalBroadcastManager broadcastManager;
    @Override
    public void initView() {
        coverImage = findViewById(R.id.wallpaper_image_view);
        progressBar = findViewById(R.id.progress_bar);
        container = findViewById(R.id.loading_container);
        // The widget arrives as a parcel under "AW_PROVIDER_WIDGET_DATA". initData reloads it
        // from the database by id.
        appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        broadcastManager = LocalBroadcastManager.getInstance(this);
        actionReceiver = new DesignWidgetActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_APPWIDGET_UPDATE_FINISH");
        filter.addAction("ACTION_APPWIDGET_UPDATE_DATA");
        filter.addAction("ACTION_APPWIDGET_UPDATE_REMOTE_VIEW");
        broadcastManager.registerReceiver(actionReceiver, filter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget_design;
    }

    @Override
    public boolean isShowBackIcon() {
        return true;
    }

    @Override
    public void onBtnClick(View view){}

    @Override
    public int getToolbarId() { return R.id.toolbar;}
    @Override
    public void initData() {
        // A null or removed widget leaves the pager unbuilt; onResume runs the same test and then
        // offers an exit dialog instead.
        if (appWidget == null || !FrameWorkWidget.isWidgetExist(appWidget.getAppWidgetId())) return;
        // The id is read from the parceled copy before appWidget is overwritten by the database
        // copy.
        long oldId = appWidget.getId();
        new CallbackAsyncTask<>(new WallpaperLoader(this)).execute();
        // The third argument asks LitePal for eager loading, so associated records are fetched
        // together with the row.
        appWidget = LitePal.find(AppWidget.class, oldId, true);
        RemoteCardType type = RemoteCardType.getTypeFromID(appWidget.getAppWidgetType());
        toolbar.setOnMenuItemClickListener(this);
        ViewPager pager = findViewById(R.id.preference_pager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        PageItem[] pages;
        try {

            ItemProvider provider;
            // The card type names the editor class; it must have a no-argument constructor and
            // implement ItemProvider, or the cast fails.
            Class<?> clazz = Class.forName(type.editorClass.getName());
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            provider = (ItemProvider) constructor.newInstance();
            pages = provider.getPages(this, appWidget);

        } catch (ClassNotFoundException | InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
            Logger.instance.log(type.title + "   error");
            // Any reflection failure falls back to zero pages, so the screen still opens but with
            // an empty pager and no tabs.
            pages = new PageItem[0];
        }

        WidgetPagerAdapter adapter = new WidgetPagerAdapter(fragmentManager, pages);
        pager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(pager);
        // setupWithViewPager has created one tab per adapter page, so getTabAt(i) matches
        // pages[i]; each tab's default look is swapped for an icon-and-title view.
        for (int i = 0; i < adapter.pages.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TabItem.Entry item = adapter.pages[i].tabItem;
            View customView = View.inflate(App.context, R.layout.tab_custom_layout, null);
            ImageView tabIconView = customView.findViewById(R.id.tab_icon_view);
            TextView tabTitleView = customView.findViewById(R.id.tab_title_view);
            tabIconView.setImageResource(item.iconRes);
            tabTitleView.setText(item.title);
            tab.setCustomView(customView);
        }
        // Up to five tabs stay fixed across the width; with six or more pages the strip scrolls
        // instead of squeezing them.
        if (adapter.pages.length > 5) tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The reload task is started last, after the pager and tabs are in place.
        ReloadTask reloadTask = new ReloadTask(this);
        new CallbackAsyncTask<>(reloadTask).execute();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_appwidget_config, menu);
        return true;
    }

    public DesignWidgetActionReceiver actionReceiver;
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Guards the case where initView never ran and so no receiver was registered.
        if (actionReceiver != null) {
            broadcastManager.unregisterReceiver(actionReceiver);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            // Resume and edit hand the widget to another screen and close this one; the theme
            // action leaves this screen open underneath.
            case R.id.action_appwidget_resume:
                ResumeWidgetActivity.launch(appWidget);
                finish();
                break;
            case R.id.action_appwidget_edit:
                FeatureGroupActivity.launch(appWidget, "EDIT_TYPE");
                finish();
                break;
            case R.id.action_appwidget_theme:
                ThemeActivity.start(appWidget);
                break;
            case R.id.action_appwidget_wallpaper:
                // The wallpaper action does not load anything itself; it only explains why storage
                // access is needed and lets the user request it.
                AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
                AlertController.AlertParams params = builder.params;
                params.mTitle = "存储权限申请";
                params.mMessage = "编辑界面预览背景如要显示当前手机的壁纸，需要获取存储权限，当成功获取后，重新进入编辑界面生效。";
                params.mPositiveButtonText = "去申请";
                params.mPositiveButtonListener = (dialog, which) -> {
                    // Runtime permission requests exist only from API 23 (M) on; below that, or
                    // when the permission is already granted, the user just gets a message that
                    // nothing is needed. The request code 1 is passed with the request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else showMessage("无需开启");
                };
                params.mNegativeButtonText = "取消";
                params.mNegativeButtonListener = (dialog, which) -> dialog.dismiss();
                builder.show();
                break;
        }
        return true;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Checked on every return to the screen, so a widget removed from the home screen while
        // this screen was in the background leads to an exit prompt.
        if (appWidget == null || !FrameWorkWidget.isWidgetExist(appWidget.getAppWidgetId())) {
            AlertDialogHelper helper = new AlertDialogHelper(this);
            AlertController.AlertParams params = helper.params;
            params.mTitle = "提示";
            params.mMessage = "该小部件已不存在";
            params.mPositiveButtonText = "退出";
            params.mPositiveButtonListener = new CloseDialogListener(helper);
            helper.show();
        }
    }

    public class DesignWidgetActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a widget being edited there is nothing to update.
            if (intent == null || appWidget == null) return;
            // A switch on a null String throws NullPointerException, so a missing action is mapped
            // to the empty string and lands in default.
            String action = intent.getAction() == null ? "" : intent.getAction();
            Logger.instance.log(action);
            switch (action) {
                case "ACTION_APPWIDGET_UPDATE_FINISH":
                    AppWidget newWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
                    // Only an update for the same database row replaces the edited widget and
                    // reloads; updates for other widgets, or without one, are ignored.
                    if (newWidget != null && appWidget.getId() == newWidget.getId()) {
                        appWidget = newWidget;
                        new CallbackAsyncTask<>(new ReloadTask(WidgetDesignActivity.this)).execute();
                    }
                    break;
                case "ACTION_APPWIDGET_UPDATE_DATA":
                    // Asks ScheduleService to force an update for this one widget id only; the
                    // resulting update-finish broadcast carries the new data back through the case
                    // above.
                    ScheduleService.start(new int[]{appWidget.getAppWidgetId()}, "AW_PROVIDER_FORCE_UPDATE");
                    break;
                case "ACTION_APPWIDGET_UPDATE_REMOTE_VIEW":
                    // Pushes the current appWidget to the framework so the home-screen copy is
                    // redrawn without reloading this screen.
                    FrameWorkWidget.refreshWidget(appWidget);
                    break;
                default:
                    break;
            }
        }
    }
}
