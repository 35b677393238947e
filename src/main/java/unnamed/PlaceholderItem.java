/*
 * Dialog item that inflates one fixed layout and leaves binding to the base class's behaviour.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

public class PlaceholderItem extends BaseDialogItem {
	public PlaceholderItem(PageItem.TabContainer host) {
		super(host);
	}

	@Override
	public void bindView(View view) {
		super.bindView(view);
	}

	@Override
	public int getLayoutId() {
		return R.layout.new_design;
	}
}
