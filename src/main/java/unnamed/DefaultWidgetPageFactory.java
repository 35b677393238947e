package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class DefaultWidgetPageFactory implements ItemProvider {
    @Override
    public SettingsPage[] createPages(Context context, AppWidget wgt) {
        return new SettingsPage[] {
                SettingsPage.create(context, 0, new SettingsPage.ContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, SettingsPage.ItemContainer c) {
                        layout.addView(new WidgetPreviewView(c).build());
                        layout.addView(new ColorInputHost(c).build());
                        layout.addView(new OpacityItem(c).build());
                        layout.addView(new WidgetStyleView(c).build());
                    }
                }),

                SettingsPage.createTitled(context, 1, "字体", new SettingsPage.ContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, SettingsPage.ItemContainer c) {
                        layout.addView(new FontColorPage(c).build());
                        layout.addView(new ColorPanel(c).build());
                    }
                }),

                SettingsPage.create(context, 19, new SettingsPage.ContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, SettingsPage.ItemContainer c) {
                        layout.addView(new ExtraOptionItem(c).build());
                    }
                }),

                SettingsPage.create(context, 6, new SettingsPage.ContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, SettingsPage.ItemContainer c) {
                        layout.addView(new ActionOptionItem(c).build());
                        layout.addView(new ActionDetailItem(c).build());
                    }
                }),

                SettingsPage.create(context, 15, new SettingsPage.ContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, SettingsPage.ItemContainer c) {
                        layout.addView(new MoreOptionItem(c).build());
                    }
                }),
        };
    }
}
