package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Row that shares the chat widget's text with another app.
 */
public class ShareItem extends BaseDialogItem implements View.OnClickListener {

    public ShareItem(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText("分享小部件内容");
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String content = WidgetDesignActivity.appWidget.getWidgetFeature().getChatContent();
        if (TextUtils.isEmpty(content)) {
            FrameWorkWidget.showToast("小部件还没有内容");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
        getContext().startActivity(Intent.createChooser(send, "分享到"));
    }
}
