/*
 * Each preview card gets its own listener that remembers its adapter position; a tap looks up that
 * entry in adapter.items and opens FeatureDetailActivity for its typeId.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.FeatureDetailActivity;

/**
 * A tap on a main-screen preview card: shows that widget type's detail page.
 */
public class PreviewClickListener implements View.OnClickListener {
    public final PreviewAdapter adapter;
    public final int position;

    public PreviewClickListener(PreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FeatureDetailActivity.startDetail(adapter.items.get(position).typeId);
    }
}
