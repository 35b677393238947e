package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.widget.db.AppWidget;

/**
 * Pages of the time card: colour, font and scrolling, text, clock size and format, city, the app a
 * tap on the weather opens, background picture.
 */
public class TimeClockCardEditor implements ItemProvider {
    @Override
    public PageItem[] getPages(Context context, AppWidget appWidget) {
        return new PageItem[]{
                PageItem.create(context, 0, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new WidgetPreviewView(tabContainer).createView());
                        container.addView(new ColorInputHost(tabContainer).createView());
                        container.addView(new OpacityItem(tabContainer).createView());
                        container.addView(new WidgetStyleView(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 1, "字体", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new FontColorPage(tabContainer).createView());
                        container.addView(new ColorPanel(tabContainer).createView());
                        container.addView(new FontSizeSeekItem(tabContainer).createView());
                        container.addView(new FontStyleItem(tabContainer).createView());
                        container.addView(new FontOptionItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 11, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new ChatContentItem(tabContainer).createView());
                        container.addView(new TimeClockFontItem(tabContainer).createView());
                        container.addView(new ClockFormatItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 5, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new CityPickItem(tabContainer).createView());
                    }
                }),
                PageItem.create(context, 16, new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new WeatherAppSetting(tabContainer).createViewWithTitle("选取点击天气跳转的APP"));
                    }
                }),
                PageItem.create(context, 2, "背景", new PageItem.TabContentBuilder() {
                    @Override
                    public void buildContent(ViewGroup container, PageItem.TabContainer tabContainer) {
                        container.addView(new BackgroundItem(tabContainer).createView());
                    }
                })
        };
    }
}
