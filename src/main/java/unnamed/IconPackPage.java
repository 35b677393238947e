/*
 * Icon pack page of the widget design dialog. A tap on its button runs a check on the context, and
 * only when that check returns true does it start an IconPackDialogTask in the background.
 * IconPackAdapter lists a first entry with an empty package name, followed by one entry per
 * installed package that answers the launcher themes intent. Picking a row checks its radio
 * button, stores that row's package name on the current widget style and refreshes the preview.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayResultActivity;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IconPackPage extends BaseDialogItem implements View.OnClickListener {

	public IconPackPage(PageItem.TabContainer p) {
		super(p);
	}

	@Override
	public void bindView(View v) {
		v.findViewById(R.id.pick_background_from_local).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Context context = getContext();
		// When this check returns false, nothing happens and no task is started.
		if (PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.OO000000(context)) {
			new CallbackAsyncTask<>(new IconPackDialogTask(this)).execute();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.widget_design_icon_item;
	}

	public class IconPackAdapter extends BaseAdapter {

		/**
		 * Parallel to items: checked[i] is the radio state of row i. All entries start false, so
		 * no row is checked until selectItem is called.
		 */
		public boolean checked[];

		/**
		 * Position 0 is always the built-in entry; installed packs follow in HashMap iteration
		 * order, which is not fixed.
		 */
		public List<IconPacks.IconPack> items = new ArrayList<>();

		//<packageName,Icon>
		public Map<String, IconPacks.IconPack> packageMap;

		public IconPackAdapter() {
			Context context = getContext();
			packageMap = getInstallApp(context);

			// Its empty package name is what applyIcon stores when this row is picked, and its
			// icon is null, so the row shows no image.
			items.add(new IconPacks.IconPack("", "APP原图标", null));
			for (Map.Entry<String, IconPacks.IconPack> entry : packageMap.entrySet()) {
				items.add(entry.getValue());
			}
			// The array is sized only after all items are added; items added later would have no
			// radio state.
			checked = new boolean[items.size()];
		}

		/**
		 * Finds packages with an activity for the launcher themes action and maps each package
		 * name to a pack with its label and application icon. Because the map is keyed by package
		 * name, two matching activities in one package, for example, give a single entry.
		 */
		private Map<String, IconPacks.IconPack> getInstallApp(Context context) {
			Map<String, IconPacks.IconPack> map = new HashMap<>(5);

			Intent intent = new Intent("org.adw.launcher.THEMES");
			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);

			for (ResolveInfo resolveInfo : resolveInfos) {
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				// If a package cannot be found between the query and the lookup, its stack trace
				// is printed and that package is skipped; the other packages are still added.
				try {
					String pkgName = activityInfo.packageName;
					ApplicationInfo info = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
					String appName = pm.getApplicationLabel(info).toString();
					Logger.instance.log(pkgName);
					map.put(pkgName, new IconPacks.IconPack(pkgName, appName, pm.getApplicationIcon(pkgName)));
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
			return map;
		}

		/**
		 * Single choice: every flag is cleared and then only the given position is set. The id
		 * must be a valid position in items, and the list is redrawn afterwards.
		 */
		public void selectItem(int id) {
			for (int i = 0; i < checked.length; i++) {
				checked[i] = false;
			}
			checked[id] = true;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is never reused, so each row's
			// listeners capture that row's current position.
			convertView = View.inflate(parent.getContext(), R.layout.widget_design_icon_select_item, null);
			final IconPacks.IconPack icon = items.get(position);
			TextView textView = convertView.findViewById(R.id.app_name);
			ImageView imageView = convertView.findViewById(R.id.app_icon);
			RadioButton radioButton = convertView.findViewById(R.id.select);
			radioButton.setChecked(checked[position]);
			radioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectItem(position);
					// Tapping the radio button and tapping the row have the same effect: the row
					// is selected and its pack is applied.
					applyIcon(IconPackAdapter.this, position);
				}
			});
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectItem(position);
					applyIcon(IconPackAdapter.this, position);
				}
			});
			textView.setText(icon.label);
			imageView.setImageDrawable(icon.icon);
			return convertView;
		}

		private void applyIcon(IconPackAdapter adapter, int position) {
			WidgetStyle style = WidgetDesignActivity.appWidget.getWidgetStyle();
			// Row 0 stores an empty package name; any other row stores the package name of its
			// installed pack.
			style.setIconPkgName(adapter.items.get(position).packageName);
			style.update(style.getId());
			adapter.getOuter().refreshPreview();
		}

		private IconPackPage getOuter() {
			return IconPackPage.this;
		}
	}
}
