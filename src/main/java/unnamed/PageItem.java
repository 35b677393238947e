/*
 * Editor tab as a Fragment. The static factories make a page with a tab icon, an optional title
 * and a builder; onCreateView runs that builder into a scrolling vertical list, giving each row a
 * TabContainer that points back to the page. Rows are built anew each time the view is created, so
 * items hold no state across view recreation. An item that starts an activity registers itself as
 * resultListener, so onActivityResult reaches it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;

/**
 * One page (tab) of the widget editor. Its builder fills a vertical list with the page's items;
 * the item that started an activity for a result gets that result.
 */
public class PageItem extends Fragment {
    /**
     * Set by create; when null, onCreateView falls back to getContext().
     */
    public Context context;
    public TabItem.Entry tabItem;
    public TabContentBuilder builder;
    /** The item waiting for an activity result, set by BaseDialogItem.startActivityForResult. */
    public BaseDialogItem resultListener;

    public interface TabContentBuilder {
        /**
         * Called on every onCreateView with the empty vertical layout to fill and a fresh
         * container for this page.
         */
        void buildContent(ViewGroup layout, TabContainer container);
    }

    /** What every item of a page is made with. */
    public static class TabContainer {
        public final PageItem page;

        public TabContainer(PageItem page) {
            this.page = page;
        }
    }

    public static PageItem create(Context context, int pageId, TabContentBuilder builder) {
        return create(context, pageId, null, builder);
    }

    /** Makes one row of a page; an item's constructor fits. */
    public interface Row {
        BaseDialogItem create(TabContainer container);
    }

    public static PageItem of(Context context, int pageId, Row... rows) {
        return of(context, pageId, null, rows);
    }

    /** A page of the given rows, top to bottom. */
    public static PageItem of(Context context, int pageId, String title, Row... rows) {
        // e.g. of(context, 2, "背景", BackgroundItem::new) gives a page with the background tab
        // icon, the title 背景 and one BackgroundItem row.
        return create(context, pageId, title, (layout, container) -> addRows(layout, container, rows));
    }

    /** The colour page: preview, background colour and opacity, then the type's own rows. */
    public static PageItem colorPage(Context context, Row... rows) {
        // Id 0 maps to the settings icon and the page has no title; the three fixed rows always
        // come before the type's rows.
        return create(context, 0, (layout, container) -> {
            layout.addView(new WidgetPreviewView(container).createView());
            layout.addView(new ColorInputHost(container).createView());
            layout.addView(new OpacityItem(container).createView());
            addRows(layout, container, rows);
        });
    }

    /** The font page: font colour and the colour panel, then the type's own rows. */
    public static PageItem fontPage(Context context, Row... rows) {
        return create(context, 1, "字体", (layout, container) -> {
            layout.addView(new FontColorPage(container).createView());
            layout.addView(new ColorPanel(container).createView());
            addRows(layout, container, rows);
        });
    }

    /** The page that picks the app a tap opens, under the given title. */
    public static PageItem appPage(Context context, String title) {
        // The title goes to the row, not the tab, so the tab shows the settings icon and no title.
        return create(context, 16, (layout, container) -> layout.addView(new WeatherAppSetting(container).createViewWithTitle(title)));
    }

    private static void addRows(ViewGroup layout, TabContainer container, Row[] rows) {
        // Rows are added in array order, each made with the same container; an empty array adds
        // nothing.
        for (Row row : rows) layout.addView(row.create(container).createView());
    }

    public static PageItem create(Context context, int pageId, String title, TabContentBuilder builder) {
        PageItem page = new PageItem();
        page.context = context;
        page.builder = builder;
        // The title may be null, e.g. for pages made through create(context, pageId, builder).
        page.tabItem = new TabItem.Entry(tabIcon(pageId), title);
        return page;
    }

    /** The page id selects the tab icon: 1 font, 2 background, 3 layout, 8 avatar, others settings. */
    public static int tabIcon(int pageId) {
        switch (pageId) {
            case 1:
                return R.drawable.ic_tab_font;
            case 2:
                return R.drawable.ic_tab_background;
            case 3:
                return R.drawable.ic_tab_layout;
            case 8:
                return R.drawable.ic_tab_avatar;
            default:
                return R.drawable.ic_tab_setting;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // context is null after the system rebuilds the fragment, because create never ran for
        // that instance.
        if (context == null) context = getContext();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);
        // A page restored by the system without its builder stays empty.
        if (builder != null) builder.buildContent(layout, new TabContainer(this));
        return scrollView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the item that registered last gets the result; with none registered, the result is
        // dropped here.
        if (resultListener != null) resultListener.onActivityResult(requestCode, resultCode, data);
    }
}
