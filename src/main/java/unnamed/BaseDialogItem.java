/*
 * Base of the editor's rows. The page's TabContainer gives a row its context and routes results
 * back to it. createView inflates the subclass layout and lets bindView wire it. The IntField
 * helpers give subclasses a get and set pair over one int of the edited widget's style or feature
 * row. After saving, a row calls refreshPreview, or refreshData when the widget must fetch again.
 */
package unnamed;

import android.content.Context;
import com.alipay.sdk.app.PayResultActivity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;

import org.litepal.crud.LitePalSupport;

import java.util.function.ObjIntConsumer;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

/**
 * One row of an editor page. It inflates its layout, binds it to the edited widget
 * (WidgetDesignActivity.appWidget) and, after saving a change, refreshes preview and widget.
 */
public abstract class BaseDialogItem {
    public PageItem.TabContainer container;
    /**
     * Set by createView. updateSummary and any subclass code that looks up child views depend on
     * it, so they run only after createView.
     */
    public View itemView;

    public BaseDialogItem(PageItem.TabContainer container) {
        this.container = container;
    }

    public abstract int getLayoutId();

    /**
     * Called once from createView with the new view, after itemView is set.
     */
    public void bindView(View view) {
    }

    public Context getContext() {
        return container.page.context;
    }

    public View createView() {
        // Inflated without a parent, so the layout's own root layout params are dropped and the
        // container that adds it decides the size.
        itemView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null, false);
        bindView(itemView);
        return itemView;
    }

    /** The row under a line of text that tells what it sets. */
    public View createViewWithTitle(String title) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        int padding = PayResultActivity.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Kkkkkkkkkkkkk(getContext(), 16);
        // Left and right use the value returned for 16, the top uses half of it, and the bottom
        // gets none.
        titleView.setPadding(padding, padding / 2, padding, 0);
        layout.addView(titleView);
        layout.addView(createView());
        return layout;
    }

    /** Starts an activity whose result comes back to this item's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        // resultListener is a single field, so a later call from another row replaces this row as
        // the listener.
        container.page.resultListener = this;
        container.page.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * String.valueOf shows a null value as the text null.
     */
    public void updateSummary(int viewId, Object value) {
        ((TextView) itemView.findViewById(viewId)).setText(String.valueOf(value));
    }

    /**
     * After a saved change to what the widget's data comes from (its city, its sign): the editor
     * has the widget fetch its data again, then refreshes as refreshPreview does.
     */
    public void refreshData() {
        // The data request goes out ahead of the two refreshPreview broadcasts.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("ACTION_APPWIDGET_UPDATE_DATA"));
        refreshPreview();
    }

    /**
     * After a saved change: the editor refreshes the home-screen widget and reloads its preview.
     */
    public void refreshPreview() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        manager.sendBroadcast(new Intent("ACTION_APPWIDGET_UPDATE_REMOTE_VIEW"));
        Intent finish = new Intent("ACTION_APPWIDGET_UPDATE_FINISH");
        // The edited widget travels as an Intent extra, so AppWidget must be a type an extra
        // accepts.
        finish.putExtra("AW_PROVIDER_WIDGET_DATA", WidgetDesignActivity.appWidget);
        manager.sendBroadcast(finish);
    }

    /** One int field of the edited widget's style or feature, read and saved where it is stored. */
    public interface IntField {
        int get();

        void set(int value);
    }

    public static IntField styleField(ToIntFunction<WidgetStyle> getter, ObjIntConsumer<WidgetStyle> setter) {
        // appWidget is read on every get and set, not once, so the field follows whichever widget
        // is being edited at the time.
        return field(() -> WidgetDesignActivity.appWidget.getWidgetStyle(), WidgetStyle::getId, getter, setter);
    }

    public static IntField featureField(ToIntFunction<WidgetFeature> getter, ObjIntConsumer<WidgetFeature> setter) {
        return field(() -> WidgetDesignActivity.appWidget.getWidgetFeature(), WidgetFeature::getId, getter, setter);
    }

    private static <T extends LitePalSupport> IntField field(Supplier<T> row, ToLongFunction<T> id,
                                                           ToIntFunction<T> getter, ObjIntConsumer<T> setter) {
        return new IntField() {
            @Override
            public int get() {
                return getter.applyAsInt(row.get());
            }

            @Override
            public void set(int value) {
                // The setter changes the freshly fetched row, and then the row is written by the
                // id the id function returns.
                T stored = row.get();
                setter.accept(stored, value);
                stored.update(id.applyAsLong(stored));
            }
        };
    }
}
