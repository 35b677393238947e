/*
 * Lets the user pick a notification icon colour from a set of swatches. bindView wires a
 * ColorPickerHelper to the swatch container. Each tap saves the tapped swatch's tag as the colour
 * on the widget's style record, updates the summary text and refreshes the preview.
 */
package unnamed;

import android.view.View;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class NotificationIconColorItem extends BaseDialogItem {

	public NotificationIconColorItem(PageItem.TabContainer host) {
		super(host);
	}

	@Override
	public int getLayoutId() {
		return R.layout.design_notification_icon_color;
	}

	@Override
	public void bindView(View view) {
		ColorPickerHelper binder = new ColorPickerHelper();
		binder.init();
		// The listener is set before bind, so it is already in place when bind runs.
		binder.onClickListener = new IconColorClickListener();
		binder.bind(view, R.id.design_notification_icon_colors);
	}

	public class IconColorClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Each swatch view must carry a tag, because its string form is the colour value that
			// gets stored.
			String tintColor = v.getTag().toString();
			WidgetStyle ws = WidgetDesignActivity.appWidget.getWidgetStyle();
			ws.setNotificationIconColor(tintColor);
			ws.update(ws.getId());
			// The summary is updated after the save, then refreshPreview shows the new colour.
			updateSummary(R.id.notificationIconInfo,
				PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkk(tintColor));
			refreshPreview();
		}
	}
}
