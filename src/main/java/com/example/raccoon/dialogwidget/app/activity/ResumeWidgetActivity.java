/*
 * Lists stored widget configurations that no placed widget uses any more, so they can be restored
 * or deleted. The widget in the launch intent is checked on every resume: if it is null or the
 * framework no longer knows its id, a dialog offers to exit; otherwise loadWidgets runs.
 * loadWidgets does its query on a background task behind a progress dialog, then builds the
 * RecyclerView on the UI thread. showRestoreDialog gives the same result list and position to its
 * delete and confirm listeners, so both act on the row the user picked.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import unnamed.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import unnamed.AlertDialogBuilder;
import unnamed.ResumeItemCallback;
import unnamed.CloseDialogListener;
import unnamed.RestoreConfirmListener;
import unnamed.AlertDialogHelper;
import unnamed.RestoreDeleteListener;
import unnamed.RestoreCancelListener;
import unnamed.TemplateAdapter;
import unnamed.ElementClickListener;
import unnamed.RemoteCardType;
import unnamed.CallbackAsyncTask;

public class ResumeWidgetActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {

    public RecyclerView recyclerView;

    /**
     * Starts from the application context rather than an activity, so FLAG_ACTIVITY_NEW_TASK is
     * required for startActivity to be allowed.
     */
    public static void launch(AppWidget widget) {
        Intent intent = new Intent(App.context, ResumeWidgetActivity.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initView() {
        toolbar.setOnMenuItemClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public void loadIntentData() {
        // This is null when the extra is missing; onResume treats that the same as a widget that
        // no longer exists.
        widget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
    }

    public AppWidget widget;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.resume_widget, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the foreground, so the list is queried and rebuilt each
        // time. The list loads only while the launching widget is still registered.
        if (widget == null || !FrameWorkWidget.isWidgetExist(widget.getAppWidgetId())) {
            AlertDialogHelper helper = new AlertDialogHelper(this);
            AlertController.AlertParams params = helper.params;
            params.mTitle = "提示";
            params.mMessage = "该小部件已不存在";
            params.mPositiveButtonText = "退出";
            params.mPositiveButtonListener = new CloseDialogListener(helper);
            helper.show();
        } else {
            loadWidgets();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
        AlertController.AlertParams params = builder.params;
        params.mTitle = "帮助";
        params.mMessage = "当小部件意外消失或者不慎被移除时，可以在这里恢复小部件的配置数据。\n\n当前界面显示本机未使用的小部件配置数据，会话微件卸载后这里的数据也会被清除。";
        params.mPositiveButtonText = "了解";
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.show();
        // Every menu item shows the same help dialog, and returning true marks the click as
        // handled.
        return true;
    }

    /**
     * A static entry point, so code that holds the activity can rerun the query and rebuild the
     * list.
     */
    public static void reloadWidgets(ResumeWidgetActivity activity) {
        activity.loadWidgets();
    }

    public final void loadWidgets() {
        // Shown in onStart, and dismissed in both onError and onFinish, so it closes whether or
        // not the query succeeds.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("加载数据中");

        new CallbackAsyncTask<>(new CallbackAsyncTask.Callback<Void, List<AppWidget>>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public List<AppWidget> call(Void[] voids) {
                // Fetched once before the loop; each stored row is then checked against this list
                // by a linear contains.
                List<Integer> ids = FrameWorkWidget.getWidgetIds();
                List<AppWidget> list = new ArrayList<>();
                // Passing true makes LitePal load associated models eagerly along with each row.
                List<AppWidget> storedWidgets = LitePal.findAll(AppWidget.class, true);
                for (AppWidget widget : storedWidgets) {
                    // Boxed so contains compares ids by value.
                    Integer id = widget.getAppWidgetId();
                    // Widgets still placed on the home screen are not offered for restore
                    if (ids.contains(id)) continue;
                    // Rows of the NULL card type are removed from the database as a side effect of
                    // loading and are never listed.
                    if (widget.getAppWidgetType() == RemoteCardType.NULL.typeId) {
                        widget.delete();
                    } else {
                        list.add(widget);
                    }
                }
                return list;
            }

            @Override
            public void onError(Exception e) {
                // On failure only the dialog closes; the RecyclerView keeps whatever adapter it
                // had, or none.
                dialog.dismiss();
            }

            @Override
            public void onFinish(List<AppWidget> result) {
                dialog.dismiss();
                // A new layout manager and adapter replace the old ones on every load, so a reload
                // redraws the list from scratch.
                LinearLayoutManager manager = new LinearLayoutManager(ResumeWidgetActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                // The click listener and the item callback get the same result list, so an adapter
                // position indexes the same row in both.
                ElementClickListener listener = new ElementClickListener(
                        3,
                        recyclerView,
                        manager,
                        result);
                recyclerView.setAdapter(new TemplateAdapter(new ResumeItemCallback(ResumeWidgetActivity.this, result), listener));
            }
        }).execute();

    }

    /**
     * The cancel listener gets only the activity, while delete and confirm also get the list and
     * position of the chosen row.
     */
    public static void showRestoreDialog(ResumeWidgetActivity context, List<AppWidget> result, int position) {
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(context);
        builder.params.mMessage = "确认恢复该配置？";
        AlertController.AlertParams params = builder.params;
        params.mNegativeButtonText = "取消";
        params.mNegativeButtonListener = new RestoreCancelListener(context);
        params.mNeutralButtonText = "删除";
        params.mNeutralButtonListener = new RestoreDeleteListener(context, result, position);
        params.mPositiveButtonText = "确认";
        params.mPositiveButtonListener = new RestoreConfirmListener(context, result, position);
        builder.show();
    }

}
