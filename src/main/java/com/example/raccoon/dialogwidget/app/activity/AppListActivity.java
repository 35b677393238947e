/*
 * Screen that lists every launchable entry, sorted by label, and hands back the package of the one
 * tapped. initData fills apps once from the package manager; AppAdapter draws rows from that list,
 * and onItemClick reads the same list by position to build the result.
 */
package com.example.raccoon.dialogwidget.app.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import java.util.Collections;
import java.util.List;

/**
 * Lists the apps that can be launched; tapping one returns its package name under "pkg" with
 * RESULT_OK. Started for a result by the editor's "pick app" rows.
 */
public class AppListActivity extends AppBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Null until initData runs; the adapter and the click handler both read it.
     */
    public List<ResolveInfo> apps;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean isShowBackIcon() {
        return true;
    }

    @Override
    public void initView() {
        setToolbarTitle("选择APP");
    }

    @Override
    public void initData() {
        PackageManager manager = getPackageManager();
        // MAIN with LAUNCHER matches the entries a home screen shows, so an app with several
        // launcher entries appears several times with the same package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        apps = manager.queryIntentActivities(launcher, 0);
        // DisplayNameComparator loads each entry's label to compare, so the order follows the
        // names the user sees, not the packages.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(manager));
        ListView listView = findViewById(R.id.app_list);
        listView.setAdapter(new AppAdapter());
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onBtnClick(View view) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes apps directly, because the adapter puts apps.get(position) at every
        // position.
        setResult(RESULT_OK, new Intent().putExtra("pkg", apps.get(position).activityInfo.packageName));
        finish();
    }

    public class AppAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and both its label and icon are set on every bind, so it
            // never keeps a previous app.
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_app_list, parent, false);
            ResolveInfo app = apps.get(position);
            ((TextView) row.findViewById(R.id.app_name)).setText(app.loadLabel(getPackageManager()));
            ((ImageView) row.findViewById(R.id.app_icon)).setImageDrawable(app.loadIcon(getPackageManager()));
            return row;
        }
    }
}
