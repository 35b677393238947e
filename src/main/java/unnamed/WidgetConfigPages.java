package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

public class WidgetConfigPages implements ItemProvider {

    @Override
    public SettingsPage[] createPages(Context context, AppWidget widget) {
        // The page order in this array is the tab order. Pages 0, 22 and 16 use the overload
        // without a title. The others are titled font, avatar and layout.
        return new SettingsPage[]{
                SettingsPage.newPage(context, 0, (ViewGroup fragment, SettingsPage.Tabs tabs) -> {
                    // Each page adds its item views to the fragment in the order listed.
                    fragment.addView((new WidgetPreviewView(tabs)).getView());
                    fragment.addView((new ColorInputHost(tabs)).getView());
                    fragment.addView((new OpacityItem(tabs)).getView());
                }),
                SettingsPage.newPage(context, 1, "字体", (ViewGroup fragment, SettingsPage.Tabs tabs) -> {
                    fragment.addView((new FontColorPage(tabs)).getView());
                    fragment.addView((new ColorPanel(tabs)).getView());
                    fragment.addView((new SeekBarSettingItem(tabs)).getView());
                }),
                SettingsPage.newPage(context, 8, "头像", (ViewGroup fragment, SettingsPage.Tabs tabs) -> {
                    fragment.addView((new AvatarItem(tabs)).getView());
                }),
                SettingsPage.newPage(context, 3, "排版", (ViewGroup fragment, SettingsPage.Tabs tabs) -> {
                    fragment.addView((new DirectionItem(tabs)).getView());
                    fragment.addView((new ArrangeItem(tabs)).getView());
                }),
                SettingsPage.newPage(context, 22, (ViewGroup fragment, SettingsPage.Tabs tabs) -> {
                    fragment.addView((new ClockFormatItem(tabs)).getView());
                    fragment.addView((new ClockStyleItem(tabs)).getView());
                }),
                SettingsPage.newPage(context, 16, (ViewGroup fragment, SettingsPage.Tabs tabs) -> {
                    // The hint text asks the user to pick the app that tapping the widget opens.
                    fragment.addView((new HintSettingItem(tabs)).getView("选取点击小部件跳转的APP"));
                }),
        };
    }
}
