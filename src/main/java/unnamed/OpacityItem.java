/*
 * Edits the opacity of the widget's bubble color in the design screen, either with a seek bar or
 * with a number typed into a dialog. bindView shows the current value from Kkkk(bubbleColor), and
 * dragging only updates the label until the touch ends. Releasing the bar or opening the dialog
 * requires OO000000 to return true. The new color comes from Wwwwwwwwww(bubbleColor, value) and
 * goes through applyBubbleColor, which saves it and syncs the controls.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class OpacityItem extends BaseDialogItem
    implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
  /**
   * Both views are set in bindView; the other methods assume it has already run.
   */
  public TextView progressText;
  public SeekBar opacitySeekBar;

  public OpacityItem(PageItem.TabContainer container) {
    super(container);
  }

  public void applyBubbleColor(String withOpacity) {
    WidgetStyle widgetStyle = WidgetDesignActivity.appWidget.getWidgetStyle();
    widgetStyle.setBubbleColor(withOpacity);
    // Setting a bubble color also clears the stored image background path, in the same save.
    widgetStyle.setImgBgPath("");
    widgetStyle.update(widgetStyle.getId());
    // The controls are resynced from the saved color rather than the requested value, so the bar
    // and label show what Kkkk reads back.
    int opacity = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(withOpacity);
    opacitySeekBar.setProgress(opacity);
    progressText.setText("" + opacity);
    refreshPreview();
  }

  @Override public void bindView(View item) {
    opacitySeekBar = item.findViewById(R.id.opacity_bar);
    progressText = item.findViewById(R.id.opacity_progress);
    opacitySeekBar.setOnSeekBarChangeListener(this);
    String bubbleColor =
        WidgetDesignActivity.appWidget.getWidgetStyle().getBubbleColor();
    int opacity = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(bubbleColor);
    opacitySeekBar.setProgress(opacity);
    progressText.setText("" + opacity);
    item.findViewById(R.id.btn_layout).setOnClickListener(this);
  }

  @Override public int getLayoutId() {
    return R.layout.widget_bg_opacity_layout;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only the label follows the drag; nothing is saved until onStopTrackingTouch.
    progressText.setText("" + seekBar.getProgress());
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {

  }

  /**
   * When OO000000 returns false, nothing is saved.
   */
  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    boolean valid = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO000000(getContext());
    if (!valid) return;
    String bubbleColor =
        WidgetDesignActivity.appWidget.getWidgetStyle().getBubbleColor();
    // The progress at release is combined with the current bubble color, read fresh from the
    // style.
    applyBubbleColor(PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwww(bubbleColor, seekBar.getProgress()));
  }

  @Override public void onClick(View v) {
    boolean valid = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO000000(getContext());
    if (!valid) return;
    DialogBuilder2 inputDialogBuilder = new DialogBuilder2(getContext());
    AlertController.AlertParams params = inputDialogBuilder.params;
    params.mTitle = "设置透明度值";
    params.mPositiveButtonText = "确定";
    params.mPositiveButtonListener = null;
    params.mNegativeButtonText = "取消";
    params.mNegativeButtonListener = null;
    DialogBuilder2.InputCallback callback = new DialogBuilder2.InputCallback() {
          @Override public void onDismiss(DialogInterface dialog) {
          }

          @Override public void onPositiveClick(AlertDialogBuilder dialog, EditText inputView) {
            String text = inputView.getText().toString();
            if (TextUtils.isEmpty(text)) {
              FrameWorkWidget.showToast("请填写透明度数值");
              return;
            }
            int opacity;
            try {
              opacity = Integer.parseInt(text);
            } catch (NumberFormatException e) {
              // Too many digits for an int: out of range.
              opacity = -1;
            }
            // The accepted range is 0 to 255 inclusive. For example, "300", or "99999999999" that
            // became -1 above, shows the range toast and the dialog stays open, while "128" is
            // applied and closes it. An empty entry also leaves the dialog open.
            if (opacity >= 0 && opacity <= 255) {
              String bubbleColor = WidgetDesignActivity.appWidget.getWidgetStyle().getBubbleColor();
              String withOpacity = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwww(bubbleColor, opacity);
              applyBubbleColor(withOpacity);
              dialog.dismiss();
            } else {
              FrameWorkWidget.showToast("透明度数值在0 ～ 255之间");
            }
          }

          @Override public void onNegativeClick(AlertDialogBuilder dialog, EditText inputView) {
            dialog.dismiss();
          }

          @Override public void onNeutralClick(AlertDialogBuilder dialog, EditText inputView) {

          }

          @Override public void initInput(EditText inputView) {
            String bubbleColor = WidgetDesignActivity.appWidget.getWidgetStyle().getBubbleColor();
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputView.setHint("0 ~ 255");
            // Prefills the field with the current opacity.
            inputView.setText(PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(bubbleColor) + "");
          }
        };
    inputDialogBuilder.callback = callback;
    // initInput is called directly here, before show, so the edit text already holds the current
    // value when the dialog appears.
    callback.initInput(inputDialogBuilder.editText);
    inputDialogBuilder.show();
  }
}
