/*
 * Lists the stored check-in items whose status is 1 in a vertical RecyclerView, all set up in
 * initView from a single LitePal query. A CheckInListHelper holds the view, its layout manager and
 * the list, and the CheckInAdapter is built from that helper. initData and the click hook do
 * nothing.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.widget.db.CheckInItem;

import org.litepal.LitePal;

import java.util.List;

import unnamed.CheckInAdapter;
import unnamed.CheckInListHelper;

public class CheckInFinishActivity extends AppBaseActivity {

    public RecyclerView recyclerView;

    /**
     * Takes no extras. NEW_TASK lets the start go through from App.context, which need not be an
     * Activity.
     */
    public static void start() {

        Intent intent = new Intent(App.context, CheckInFinishActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    @Override
    public void initView() {

        recyclerView = findViewById(R.id.rcv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The query runs on the calling thread during initView, and the list handed to the helper
        // is the snapshot taken at this point.
        List<CheckInItem> checkInItems = LitePal.where("status = 1").find(CheckInItem.class);
        CheckInListHelper listHelper = new CheckInListHelper(4, recyclerView, linearLayoutManager, checkInItems);
        CheckInAdapter adapter = new CheckInAdapter(listHelper);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in_finish;
    }

    @Override
    public void initData() {

    }
}
