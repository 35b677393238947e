package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class ColorPageFactory implements ItemProvider {

    @Override
    public SettingsPage[] createPages(Context context, AppWidget wgt) {
        return new SettingsPage[] {
                SettingsPage.create(context, 0, new SettingsPage.ContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, SettingsPage.ItemContainer c) {
                        layout.addView(new WidgetPreviewView(c).buildWithTitle("快速选取背景颜色"));
                        layout.addView(new ColorInputHost(c).buildWithTitle("从颜色库中选取背景颜色"));
                        layout.addView(new OpacityItem(c).build());
                    }
                }),
                SettingsPage.createTitled(context, 1, "字体", new SettingsPage.ContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, SettingsPage.ItemContainer c) {
                        layout.addView(new FontColorPage(c).build());
                        layout.addView(new ColorPanel(c).build());
                    }
                }),
                SettingsPage.createTitled(context, 2, "背景", new SettingsPage.ContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, SettingsPage.ItemContainer c) {
                        layout.addView(new BackgroundItem(c).build());
                        layout.addView(new WidgetStyleView(c).build());
                    }
                }),
                SettingsPage.create(context, 26, new SettingsPage.ContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup layout, SettingsPage.ItemContainer c) {
                        layout.addView(new AppPickerItem(c).buildWithTitle("选取音乐APP"));
                        layout.addView(new MusicOptionItem(c).build());
                    }
                })
        };
    }
}
