package com.example.raccoon.dialogwidget.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;

import unnamed.RemoteCardType;

/**
 * Shows one widget type's title, description and card preview. The type comes in as an int code
 * under "INTENT_WIDGET_TYPE_ID".
 */
public class FeatureDetailActivity extends AppBaseActivity {

    public TextView descriptionView;
    public LinearLayout contentLayout;
    public Toolbar toolbar;

    public static void startDetail(int typeId) {

        Context context = App.context;
        Intent intent = new Intent(context, FeatureDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_WIDGET_TYPE_ID", typeId);
        context.startActivity(intent);

    }

    @Override
    public void initView() {
        // Translucent navigation lets the layout extend under the navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        toolbar = findViewById(R.id.toolbar_default);
        setupToolbar(toolbar);
        contentLayout = findViewById(R.id.activity_feature_detail_content);
        descriptionView = findViewById(R.id.activity_feature_detail_description);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feature_detail;
    }

    @Override
    public void onBtnClick(View v) {

    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar_default;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }

    /*
     * 解析intent得到类型id，再由类型展示相应的标题、描述和布局
     */
    @Override
    public void initData() {
        // A missing extra yields 0, and that 0 is passed to getTypeFromID as well. The toolbar,
        // description and content views are set in initView, so they must exist before this runs.
        int typeId = getIntent().getIntExtra("INTENT_WIDGET_TYPE_ID", 0);
        RemoteCardType type = RemoteCardType.getTypeFromID(typeId);
        // The title is set before the second setupToolbar call, so that call sees the type's
        // title.
        toolbar.setTitle(type.title);
        setupToolbar(toolbar);
        // 0 means no description, and the selection hint is shown instead.
        descriptionView.setText(type.descriptionResId == 0 ? R.string.hint_widget_select : type
                .descriptionResId);
        // Cleared first so only the card built for the current type is left in the layout.
        contentLayout.removeAllViews();
        // A preview that cannot be built (null) leaves it empty.
        View preview = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IIllll(type);
        if (preview != null) contentLayout.addView(preview);
    }


}
