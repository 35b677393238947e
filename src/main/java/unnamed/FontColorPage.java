/*
 * Font color page of the widget design dialog. bindView attaches a ColorPickerHelper to the page
 * layout. A click on any color button reads the color from that button's tag, sets it as the font
 * color on the current widget's style, and refreshes the preview.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

public class FontColorPage extends BaseDialogItem {
	public FontColorPage(PageItem.TabContainer itemContainer) {
		super(itemContainer);
	}

	@Override
	public void bindView(View view) {
		ColorPickerHelper colorPicker = new ColorPickerHelper();
		colorPicker.init();
		colorPicker.onClickListener = new FontColorClickListener();
		colorPicker.bind(view, R.id.white);
	}

	@Override
	public int getLayoutId() {
		return R.layout.page_font_color;
	}

	public class FontColorClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// the tag of each color button holds its color value
			String color = view.getTag().toString();
			// The style is taken from the widget held statically by WidgetDesignActivity, so it is
			// the same style object that the other design pages edit.
			WidgetStyle style = WidgetDesignActivity.appWidget.getWidgetStyle();
			style.setFontColor(color);
			// The style is updated under its own id before refreshPreview runs, so the preview is
			// drawn after the change is stored.
			style.update(style.getId());
			refreshPreview();
		}
	}

}
