/*
 * Opens an input dialog for adding a clipboard entry to a widget, or an error dialog when the id
 * passed in matches no stored AppWidget. start packs the widget id as a long extra. initData
 * reloads the widget eagerly, caches its WidgetFeature, and configures a DialogBuilder2 whose
 * callback is bound to this activity. The view, click and toolbar hooks are empty or return
 * defaults.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import org.litepal.LitePal;

import unnamed.AlertDialogHelper;
import unnamed.ClipboardAddListener;
import unnamed.CloseDialogListener;
import unnamed.StringTable;
import unnamed.DialogBuilder2;

public class ClipboardAddActivity extends AppBaseActivity {

    /**
     * Set only when the widget is found, so it stays null on the error path.
     */
    public WidgetFeature widgetFeature;
    public AppWidget appWidget;

    /**
     * NEW_TASK is added because the start is made from App.context rather than from a calling
     * activity.
     */
    public static void start(long appWidgetId) {

        Intent intent = new Intent(App.context, ClipboardAddActivity.class);
        intent.putExtra(StringTable.decodeString(24), appWidgetId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transparent;
    }

    @Override
    public void initData() {

        // The true argument makes LitePal load the widget's associated models too. A missing extra
        // reads as 0, and find returns null for an id with no row.
        appWidget = LitePal.find(AppWidget.class, getIntent().getLongExtra(StringTable.decodeString(25), 0), true);

        if (appWidget != null) {
            widgetFeature = appWidget.getWidgetFeature();
            DialogBuilder2 inputDialogBuilder = new DialogBuilder2(this);
            inputDialogBuilder.params.mTitle = StringTable.decodeString(29);
            // The dialog callback is a ClipboardAddListener bound to this activity.
            inputDialogBuilder.callback = new ClipboardAddListener(this);
            inputDialogBuilder.params.mPositiveButtonText = StringTable.decodeString(30);
            // Each of the three buttons gets text but a null listener here; the builder receives
            // nothing else for them besides the callback set above.
            inputDialogBuilder.params.mPositiveButtonListener = null;
            inputDialogBuilder.params.mNegativeButtonText = StringTable.decodeString(31);
            inputDialogBuilder.params.mNegativeButtonListener = null;
            inputDialogBuilder.params.mNeutralButtonText = StringTable.decodeString(32);
            inputDialogBuilder.params.mNeutralButtonListener = null;
            inputDialogBuilder.show();

        } else {

            // Reached when find returned null for the id read above, including a missing extra
            // read as 0.
            AlertDialogHelper dialogHelper = new AlertDialogHelper(this);
            dialogHelper.params.mTitle = StringTable.decodeString(26);
            dialogHelper.params.mMessage = StringTable.decodeString(27);
            dialogHelper.params.mPositiveButtonText = StringTable.decodeString(28);
            dialogHelper.params.mPositiveButtonListener = new CloseDialogListener(dialogHelper);
            dialogHelper.show();
        }
    }
}
