/*
 * Lets the user pick a feature for the home-screen widget passed in the launch intent, using tabs
 * over a pager of categories. launch packs the widget as a parcelable extra along with an action
 * string. initData reads them back, and only while the widget still exists does it build the
 * pager, set the toolbar title for the action and route menu clicks here. Otherwise an error
 * dialog with an exit button is shown, and the same check runs again on each resume. A toolbar
 * menu click, and in the set flow the menu item's action view, both open ResumeWidgetActivity for
 * the same widget and finish this screen.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import unnamed.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.tabs.TabLayout;

import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogHelper;
import unnamed.CategoryPagerAdapter;
import unnamed.CloseDialogListener;

/**
 * 自定义小部件时，选择功能的界面的Activity
 */

public class FeatureGroupActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {

    public AppWidget appWidget;

    public CategoryPagerAdapter pagerAdapter;

    /** The invalid-widget dialog last shown, so a resume does not stack a second one on it. */
    public AlertDialogBuilder errorDialog;

    /**
     * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set. action
     * should be SET_TYPE or EDIT_TYPE. Any other value leaves the title unset and the menu item
     * visible, with no click handler on its action view.
     */
    public static void launch(AppWidget appWidget, String action) {
        Intent intent = new Intent(App.context, FeatureGroupActivity.class);
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", appWidget);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(action);
        App.context.startActivity(intent);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolBar;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        // A missing extra gives null here, and a null widget or a false isWidgetExist both take
        // the error branch below.
        appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        if(appWidget != null && FrameWorkWidget.isWidgetExist(appWidget.getAppWidgetId())) {

            // An action other than the two known ones skips setupToolbar as well as the title.
            if ("SET_TYPE".equals(getIntent().getAction())) {
                toolbar.setTitle("选择小部件功能");
                setupToolbar(toolbar);
            } else if("EDIT_TYPE".equals(getIntent().getAction())) {
                toolbar.setTitle("修改小部件功能");
                setupToolbar(toolbar);
            }
            pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), appWidget);
            ViewPager pager = findViewById(R.id.categoryPager);
            pager.setAdapter(pagerAdapter);
            TabLayout tabLayout = findViewById(R.id.tabLayout);
            // The tab layout builds its tabs from the adapter already attached to the pager.
            tabLayout.setupWithViewPager(pager);
            // Menu clicks reach onMenuItemClick only in this valid-widget branch.
            toolbar.setOnMenuItemClickListener(this);
        } else {
            AlertDialogHelper dialogHelper = new AlertDialogHelper(this);
            AlertController.AlertParams params = dialogHelper.params;
            params.mTitle = "错误提示";
            params.mMessage = "该微件无效，无法进行编辑！";
            CloseDialogListener closeListener = new CloseDialogListener(dialogHelper);
            params.mPositiveButtonText = "退出";
            params.mPositiveButtonListener = closeListener;
            // Stored so that the check in onResume sees this dialog showing and does not open
            // another one.
            errorDialog = dialogHelper.show();
        }
    }

    @Override
    public void onBtnClick(View view) {

    }


    /**
     * In the set flow the click listener goes on the menu_color item's action view, not on the
     * item itself. In the edit flow the item is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feature_group, menu);
        MenuItem item = menu.findItem(R.id.menu_color);
        if ("SET_TYPE".equals(getIntent().getAction())) {
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResumeWidgetActivity.launch(appWidget);
                    finish();
                }
            });
        } else if("EDIT_TYPE".equals(getIntent().getAction())) {
            item.setVisible(false);
        }
        return true;
    }


    /**
     * Every item leads to the same result, whatever its id.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ResumeWidgetActivity.launch(appWidget);
        finish();
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The widget is checked again on every resume, so a widget removed while this screen was
        // paused still gets the error dialog, unless that dialog is already showing.
        if((errorDialog == null || !errorDialog.isShowing()) && (appWidget == null || !FrameWorkWidget.isWidgetExist(appWidget.getAppWidgetId()))) {
            AlertDialogHelper dialogHelper = new AlertDialogHelper(this);
            AlertController.AlertParams params = dialogHelper.params;
            params.mTitle = "错误提示";
            params.mMessage = "该微件无效，无法进行编辑！";
            CloseDialogListener closeListener = new CloseDialogListener(dialogHelper);
            params.mPositiveButtonText = "退出";
            params.mPositiveButtonListener = closeListener;
            errorDialog = dialogHelper.show();
        }
    }
}
