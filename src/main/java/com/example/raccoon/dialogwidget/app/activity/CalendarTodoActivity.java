package com.example.raccoon.dialogwidget.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.AlertController;
import androidx.appcompat.widget.Toolbar;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.ToDoItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogHelper;
import unnamed.CloseDialogListener;
import unnamed.DialogBuilder2;
import unnamed.ToDoListAdapter;

/**
 * CalendarTodo 界面
 */

public class CalendarTodoActivity extends AppBaseActivity implements Toolbar.OnMenuItemClickListener {

    public String guid;
    public AppWidget appWidget;
    public ToDoListAdapter todoAdapter;
    public long calendarTime;
    public ListView todoList;
    public TextView headerText;

    /**
     * Reuses the caller's intent so its extras reach initData. NEW_TASK is needed because the
     * start goes through the application context, not an Activity.
     */
    public static void launch(Intent rawIntent) {
        rawIntent.setClassName(App.context, CalendarTodoActivity.class.getName());
        rawIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(rawIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_todo;
    }

    @Override
    public void initView() {
        todoList = findViewById(R.id.calendar_todo_list);
        headerText = findViewById(R.id.calendar_header);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        // A missing extra gives 0, and the toolbar title below is still formatted from it.
        calendarTime = intent.getLongExtra("CALENDAR_DAY_INTENT", 0L);
        if (appWidget == null || appWidget.getWidgetFeature() == null) {
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this);
            AlertController.AlertParams params = alertDialogHelper.params;
            params.mTitle = "提示";
            params.mMessage = "数据传递过程异常，可尝试重新操作！";
            CloseDialogListener closeDialogListener = new CloseDialogListener(alertDialogHelper);
            AlertController.AlertParams buttonParams = alertDialogHelper.params;
            buttonParams.mPositiveButtonText = "退出";
            buttonParams.mPositiveButtonListener = closeDialogListener;
            alertDialogHelper.show();
        } else {
            // All to-dos of this widget share this id. It is stored on each new item and used to
            // reload the list.
            guid = appWidget.getWidgetFeature().getTodoId();
            todoAdapter = new ToDoListAdapter(todoList, headerText, appWidget, calendarTime);
            todoList.setAdapter(todoAdapter);
        }
        // Runs on both paths. Month and day are zero-padded to two digits, and no character
        // follows the day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd", Locale.getDefault());
        toolbar.setTitle(sdf.format(new Date(calendarTime)));

        setupToolbar(toolbar);
        toolbar.setOnMenuItemClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_add, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.toolbar_add_btn:
                DialogBuilder2 dialogBuilder2 = new DialogBuilder2(this);
                dialogBuilder2.params.mTitle = "添加ToDo";
                dialogBuilder2.callback = new DialogBuilder2.InputCallback() {
                    @Override
                    public void onPositiveClick(AlertDialogBuilder alertDialogBuilder, EditText editText) {
                        String content = editText.getText().toString();
                        // Empty input saves nothing and only shows a toast. Whitespace-only text
                        // counts as content.
                        if (!TextUtils.isEmpty(content)) {
                            ToDoItem toDoItem = new ToDoItem();
                            toDoItem.setTitle(content);
                            toDoItem.setCalendarTime(calendarTime);
                            toDoItem.setGuid(guid);
                            toDoItem.save();
                            showMessage("保存成功!");
                            // The dialog stays open after saving; the field is cleared so another
                            // item can be entered.
                            editText.setText("");
                            // The list is reloaded before the widget refresh, so both show the
                            // newly saved item.
                            todoAdapter.refresh(guid, calendarTime);
                            //更新
                            FrameWorkWidget.refreshWidget(appWidget);
                        } else {
                            showMessage("请填写输入内容");
                        }
                    }

                    @Override
                    public void onNegativeClick(AlertDialogBuilder alertDialogBuilder, EditText editText) {
                        alertDialogBuilder.dismiss();
                    }

                    @Override
                    public void onNeutralClick(AlertDialogBuilder alertDialogBuilder, EditText editText) {
                        ClipboardManager cmb = (ClipboardManager)
                                App.context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = cmb.getPrimaryClip();
                        // Only the first clip item is read. An item with no text leaves the field
                        // unchanged and shows no toast.
                        if (clip != null && clip.getItemCount() > 0) {
                            CharSequence text = clip.getItemAt(0).getText();
                            if (text != null) {
                                editText.setText(text.toString());
                            }
                        } else {
                            showMessage("剪贴板没有任何内容");
                        }
                    }

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                };
                // Only button texts are set here. Their listeners stay null and the button actions
                // live in the callback above.
                AlertController.AlertParams params = dialogBuilder2.params;
                params.mPositiveButtonText = "添加";
                params.mPositiveButtonListener = null;
                params.mNegativeButtonText = "取消";
                params.mNegativeButtonListener = null;
                params.mNeutralButtonText = "剪贴板填入";
                params.mNeutralButtonListener = null;
                dialogBuilder2.show();
                break;
        }
        return true;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar_calendar;
    }

    @Override
    public void onBtnClick(View v) {

    }

}
