/*
 * Shows a target's action menu and the dialogs it leads to, launched through start with an intent
 * that must carry "AW_PROVIDER_WIDGET_DATA" and "TARGET_ITEM_DATA" extras. initData reads both
 * extras in a background task, fills targetData, and when loading finishes builds the create, edit
 * and add-progress dialogs and shows only the operation dialog. Each dialog's buttons get listener
 * objects holding this activity, which reach its public fields and static helpers.
 * checkTargetInput and checkProgressInput validate the dialog fields. showLogDialog lists the
 * item's logs through LogAdapter.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.AlertController;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.TargetData;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.TargetItem;
import com.example.raccoon.dialogwidget.widget.db.TargetItemLog;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ArchiveTargetListener;
import unnamed.AddProgressClickListener;
import unnamed.BackgroundTask;
import unnamed.CheckInException;
import unnamed.CloseDialogListener;
import unnamed.CustomDialog;
import unnamed.DeleteTargetListener;
import unnamed.DismissClickListener;
import unnamed.DismissLogListener;
import unnamed.EditClickListener;
import unnamed.EditTargetListener;
import unnamed.ResetTargetListener;
import unnamed.ShareTargetListener;
import unnamed.ProgressClickListener;
import unnamed.LogDismissListener;
import unnamed.LoadingDialog;
import unnamed.AlertDialogHelper;
import unnamed.StringUtils;
import unnamed.FinishOnDismissListener;
import unnamed.ActivityFinishListener;
import unnamed.ImageLoader;
import unnamed.TargetActionDismissListener;
import unnamed.OperationListener;
import unnamed.TaskCallback;
import unnamed.TargetLogListener;

public class TargetActionActivity extends AppBaseActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the launch goes through the application context
     * rather than an activity. setFlags replaces any flags already on the caller's intent, while
     * its extras are kept.
     */
    public static void start(Intent intent) {
        intent.setClass(App.context, TargetActionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    /**
     * One static formatter shared by every LogAdapter row; "yyy" prints the full year, and the
     * embedded newline puts the date on one line and the time on the next.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyy/MM/dd\nHH:mm");

    /**
     * Holds the loaded item and its log list; getCurrentNum feeds the add-progress header and the
     * check that a new latest value is larger.
     */
    public TargetData targetData = new TargetData();

    /**
     * The dialogs and loaded data are public so the listener objects given this activity can reach
     * them.
     */
    public CustomDialog createDialog;
    public CustomDialog progressDialog;
    public CustomDialog editDialog;
    public CustomDialog operationDialog;
    public CustomDialog logDialog;
    public AppWidget appWidget;
    public TargetItem targetItem;
    public WidgetFeature widgetFeature;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public void initData() {

        // The callback is attached to the task before runTask so the task has it when execute
        // starts.
        BackgroundTask task = ImageLoader.createTask(this);
        TaskCallback<Void, Void> taskCallback = new TaskCallback<Void, Void>() {

            @Override
            public void runTask(BackgroundTask<Void, Void> backgroundTask) {
                backgroundTask.execute();
            }

            @Override
            public void showLoading(LoadingDialog loadingDialog) {
                loadingDialog.messageView.setText("加载数据中");
                loadingDialog.show();
            }

            @Override
            public Void doInBackground(BackgroundTask<Void, Void> backgroundTask, Void... voids) {
                // A missing widget or item extra throws CheckInException, which stops
                // doInBackground before targetData is filled.
                appWidget = getIntent().getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
                if (appWidget == null) {
                    throw new CheckInException("");
                }
                widgetFeature = appWidget.getWidgetFeature();
                targetItem = getIntent().getParcelableExtra("TARGET_ITEM_DATA");
                if (targetItem == null) {
                    throw new CheckInException("");
                }
                targetData.setTargetItem(targetItem);
                targetData.setTargetItemLogList();
                return null;
            }

            @Override
            public void onProgress(LoadingDialog loadingDialog, String... str) {

            }

            @Override
            public void onError(int code, String title, String message) {
                // code, title and message are ignored; the alert always shows the same fixed text
                // with a single exit button.
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(TargetActionActivity.this);
                AlertController.AlertParams alertParams = alertDialogHelper.params;
                alertParams.mTitle = "提示";
                alertParams.mMessage = "数据传递过程异常，可尝试重新操作！";
                alertParams.mPositiveButtonText = "退出";
                alertParams.mPositiveButtonListener = new CloseDialogListener(alertDialogHelper);
                alertDialogHelper.show();
            }

            @Override
            public void onFinish(Void aVoid) {

                // The create, edit and add-progress dialogs are only built here and kept in fields
                // for listeners to show later; all of them read targetItem, so they depend on
                // doInBackground having set it.
                buildCreateDialog(TargetActionActivity.this);

                buildEditDialog();

                buildAddProgressDialog();

                showOperationDialog();
            }


        };
        task.taskCallback = taskCallback;
        taskCallback.runTask(task);
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_action;
    }


    @Override
    public void onBtnClick(View view) {

    }



    private void buildEditDialog() {

        // Reuses the create layout, prefilled with the current item's values and given its own
        // header and button text.
        editDialog = new CustomDialog(this);

        View contentView = View.inflate(this, R.layout.dialog_target_add, null);

        TextView header = contentView.findViewById(R.id.dialog_header_tv);
        header.setText("修改目标");


        EditText targetTitle = contentView.findViewById(R.id.target_title_et);
        targetTitle.setText(targetItem.getTitle());

        EditText target = contentView.findViewById(R.id.target_et);
        // Appending "" turns the numeric target into text for the EditText.
        target.setText(targetItem.getTargetNum() + "");

        EditText unit = contentView.findViewById(R.id.target_unit_et);
        unit.setText(targetItem.getUnit());

        EditText encourage = contentView.findViewById(R.id.target_encourage_et);
        encourage.setText(targetItem.getEncourage());

        Button confirm = contentView.findViewById(R.id.dialog_confirm);
        confirm.setText("修改");
        confirm.setOnClickListener(
                new EditClickListener(this, targetTitle, target, unit, encourage)
        );

        editDialog.setContentView(contentView);
        editDialog.setOnDismissListener(
                new ActivityFinishListener(this)
        );
    }

    private void showOperationDialog() {

        this.operationDialog = new CustomDialog(this);
        // Not cancelable, so back presses and outside taps do not close it; only its buttons do.
        this.operationDialog.setCancelable(false);

        View operationsView = View.inflate(this, R.layout.dialog_target_operation, null);

        TextView targetTitle = operationsView.findViewById(R.id.target_title_tv);
        // The title is inserted into the header, e.g. a target titled "Run" shows 操作（目标：Run）.
        String format = String.format("操作（目标：%s）", targetItem.getTitle());
        targetTitle.setText(format);

        operationsView.findViewById(R.id.dialog_confirm).setOnClickListener(
                new OperationListener(this)
        );

        TextView share = operationsView.findViewById(R.id.target_share_tv);
        share.setOnClickListener(
                new ShareTargetListener(this)
        );

        TextView update = operationsView.findViewById(R.id.target_edit_tv);
        update.setOnClickListener(
                new EditTargetListener(this)
        );

        TextView reset = operationsView.findViewById(R.id.target_reset_tv);
        reset.setOnClickListener(
                new ResetTargetListener(this)
        );

        TextView archive = operationsView.findViewById(R.id.target_archive_tv);
        archive.setOnClickListener(
                new ArchiveTargetListener(this)
        );

        TextView delete = operationsView.findViewById(R.id.target_delete_tv);
        delete.setOnClickListener(
                new DeleteTargetListener(this)
        );

        TextView log = operationsView.findViewById(R.id.target_log_tv);
        log.setOnClickListener(
                new TargetLogListener(this)
        );

        Button dismiss = operationsView.findViewById(R.id.dialog_dismiss);
        dismiss.setOnClickListener(
                new DismissClickListener(this)
        );

        // An item with an empty guid keeps only the confirm and dismiss buttons; all six target
        // actions are hidden.
        if (TextUtils.isEmpty(targetItem.getGuid())) {
            update.setVisibility(View.GONE);
            archive.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            reset.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
            log.setVisibility(View.GONE);
        }

        this.operationDialog.setContentView(operationsView);
        this.operationDialog.show();
    }


    private void buildAddProgressDialog() {
        this.progressDialog = new CustomDialog(this);

        View contentView = View.inflate(this, R.layout.dialog_add_progress, null);

        TextView header = contentView.findViewById(R.id.dialog_header_tv);

        // The header text is fixed when the dialog is built, e.g. current 3 of target 10 shows
        // 添加进度(3/10); later progress does not change it unless the dialog is rebuilt.
        String headerText = String.format("添加进度(%d/%d)", targetData.getCurrentNum(), targetItem.getTargetNum());

        header.setText(headerText);

        EditText targetRemark = contentView.findViewById(R.id.target_remark_et);
        EditText targetAddNum = contentView.findViewById(R.id.target_et);
        EditText targetLatestNum = contentView.findViewById(R.id.target_latest_et);

        contentView.findViewById(R.id.dialog_confirm).setOnClickListener(
                new AddProgressClickListener(this, targetRemark, targetAddNum, targetLatestNum)
        );

        progressDialog.setContentView(contentView);
        progressDialog.setOnDismissListener(
                new TargetActionDismissListener(this)
        );
    }

    /**
     * Exactly one of the add field and the latest field must be filled. An empty remark is
     * replaced in the EditText itself, so callers reading it afterwards get the placeholder.
     */
    public static boolean checkProgressInput(TargetActionActivity activity, EditText targetRemark,
            EditText targetAddNum, EditText targetLatestNum) {

        if (TextUtils.isEmpty(targetRemark.getText().toString())) {
            targetRemark.setText("(无备注)");
        }

        String addNumStr = targetAddNum.getText().toString();

        String latestNumStr = targetLatestNum.getText().toString();

        if (TextUtils.isEmpty(addNumStr) && TextUtils.isEmpty(latestNumStr)) {
            activity.showMessage("请选择其中一种方式，并输入数值");
            return false;
        }

        if (!TextUtils.isEmpty(addNumStr) && !TextUtils.isEmpty(latestNumStr)) {
            activity.showMessage("只能选择其中一种方式");
            return false;
        }

        if (!TextUtils.isEmpty(latestNumStr)) {
            // A latest value must exceed the current progress: with current 5, "5" is rejected and
            // "6" accepted.
            if (Long.valueOf(latestNumStr) <= activity.targetData.getCurrentNum()) {
                activity.showMessage("最新进度应该大于当前进度");
                return false;
            }
        }

        return true;
    }

    /**
     * Static and given the activity explicitly, this fills the activity's createDialog field with
     * empty fields and leaves showing it to other code.
     */
    public static void buildCreateDialog(TargetActionActivity activity) {
        activity.createDialog = new CustomDialog(activity);

        View contentView = View.inflate(activity, R.layout.dialog_target_add, null);

        EditText targetTitle = contentView.findViewById(R.id.target_title_et);

        EditText targetNum = contentView.findViewById(R.id.target_et);

        EditText targetUnit = contentView.findViewById(R.id.target_unit_et);

        EditText targetEncourage = contentView.findViewById(R.id.target_encourage_et);

        contentView.findViewById(R.id.dialog_confirm).setOnClickListener(
                new ProgressClickListener(activity, targetTitle, targetNum, targetUnit, targetEncourage)
        );

        activity.createDialog.setContentView(contentView);
        activity.createDialog.setOnDismissListener(
                new FinishOnDismissListener(activity)
        );
    }

    /**
     * Title, target amount and unit are checked in that order and the first empty one stops
     * validation with its message. The amount is only checked for emptiness, not parsed. An empty
     * encouragement is filled with a default instead of failing.
     */
    public static boolean checkTargetInput(TargetActionActivity activity, EditText targetTitle,
            EditText targetNum, EditText targetUnit, EditText targetEncourage) {
        if (TextUtils.isEmpty(targetTitle.getText().toString())) {
            activity.showMessage("请输入标题");
            return false;
        }

        String targetNumStr = targetNum.getText().toString();
        if (TextUtils.isEmpty(targetNumStr)) {
            activity.showMessage("请输入目标量");
            return false;
        }

        if (TextUtils.isEmpty(targetUnit.getText().toString())) {
            activity.showMessage("请输入目标单位");
            return false;
        }

        if (TextUtils.isEmpty(targetEncourage.getText().toString())) {
            targetEncourage.setText("加油！");
        }

        return true;
    }

    /**
     * 显示目标相关日志
     */
    public static void showLogDialog(TargetActionActivity activity) {
        // 自定义对话框
        activity.logDialog = new CustomDialog(activity);

        // A new dialog and adapter are created on each call, so the log list is queried afresh
        // every time.
        View contentView = View.inflate(activity, R.layout.dialog_target_log, null);
        // 取消按钮
        contentView.findViewById(R.id.dialog_dismiss).setOnClickListener(
                new DismissLogListener(activity)
        );

        ((ListView) contentView.findViewById(R.id.log_list_vw)).setAdapter(activity.new LogAdapter());

        // The dismiss listener is set before the content and show.
        activity.logDialog.setOnDismissListener(
                new LogDismissListener(activity)
        );

        activity.logDialog.setContentView(contentView);

        activity.logDialog.show();
    }

    /**
     * 目标相关日志记录
     */
    public class LogAdapter extends BaseAdapter {
        /**
         * 日志数据
         */
        public List<TargetItemLog> logs = TargetItemLog.queryTargetLogs(targetItem.getUid());

        @Override
        public int getCount() {
            return logs.size();
        }

        @Override
        public Object getItem(int position) {
            return logs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, since logs carry no id used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated for every call; convertView is not reused.
            View logItem = View.inflate(parent.getContext(), R.layout.item_target_log, null);

            TargetItemLog log = logs.get(position);

            TextView timestamp = logItem.findViewById(R.id.item_timestamp);
            timestamp.setText(dateFormat.format(new Date(log.getCreateTime())));

            TextView remark = logItem.findViewById(R.id.item_remark);
            remark.setText(log.getRemark());

            TextView addNum = logItem.findViewById(R.id.item_add_num);
            // The added amount is shown with a leading plus sign, e.g. 4 becomes "+4".
            addNum.setText(StringUtils.newBuilder("+").append(log.getAddNum()).toString());

            return logItem;
        }
    }


}
