package unnamed;

import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

/**
 * Row that sets the bubble colour from a typed colour code ("#FFFFFF" or with alpha); the code
 * replaces a background picture.
 */
public class ColorInputHost extends BaseDialogItem implements View.OnClickListener {

    public ColorInputHost(PageItem.TabContainer container) {
        super(container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_click_row;
    }

    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.click_row_title)).setText("输入小部件颜色代码");
        updateSummary(R.id.click_row_summary, WidgetDesignActivity.appWidget.getWidgetStyle().getBubbleColor());
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DialogBuilder2 builder = new DialogBuilder2(getContext());
        AlertController.AlertParams params = builder.params;
        params.mTitle = "输入颜色代码";
        params.mPositiveButtonText = "确定";
        params.mNegativeButtonText = "清空";
        params.mNeutralButtonText = "粘贴";
        ColorCodeDialogListener callback = new ColorCodeDialogListener(this);
        builder.callback = callback;
        callback.initInput(builder.editText);
        builder.show();
    }

    /** Saves a colour code that passed the check as the bubble colour. */
    public void applyColor(String color) {
        WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
        widgetStyle.setBubbleColor(color);
        widgetStyle.setImgBgPath("");
        widgetStyle.update(widgetStyle.getId());
        updateSummary(R.id.click_row_summary, color);
    }
}
