/*
 * Each test stores AppWidget rows and registers with the shadow AppWidgetManager the ones meant to
 * be on the home screen. It opens a screen through an intent carrying the widget, drives its
 * views, then reads the stored rows back to see what the screen saved. WidgetDesignActivity keeps
 * the open widget in a static field, and LocalBroadcastManager's instance outlives a test, so
 * state can pass from one test to the next. The main looper is idled after each step because the
 * screens build pages and deliver results by posting to it.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.db.WidgetStyle;
import com.example.raccoon.dialogwidget.widget.service.widget.ScheduleService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ExpressAdapter;
import unnamed.RemoteCardType;
import unnamed.TemplateAdapter;
import unnamed.ThemeFragmentListener;
import unnamed.WidgetPagerAdapter;

/**
 * The editor and its screens on widgets stored first: the editor's tabs come from the widget's
 * type, a row saves its field, a row changing the widget's data has it fetched again, the type
 * picker saves the chosen type, a type's detail shows its title and description, picking an app
 * returns its package, the theme screen stores the defaults new widgets take, and the restore
 * screen lists only widgets not on the home screen.
 * Drawing a widget or its preview needs StringTable (WidgetRemoteViews' static block), which
 * throws, so no test here waits for a drawn widget.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorScreensTest {

    /**
     * The Robolectric application that the screens, the preferences and the shadow managers all
     * share.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers the id as bound to FrameWorkWidget, which makes a stored widget count as placed;
     * ids never passed here count as removed.
     */
    private void place(int appWidgetId) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, FrameWorkWidget.class);
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(appWidgetId, info);
    }

    /**
     * The row is read back with its associations loaded, so its style and feature rows come with
     * it.
     */
    private static AppWidget saveWidget(int appWidgetId, RemoteCardType type) {
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(appWidgetId);
        widget.setAppWidgetType(type.typeId);
        widget.save();
        return LitePal.find(AppWidget.class, widget.getId(), true);
    }

    /**
     * Polls up to 250 times, 20 ms apart, about five seconds in all, running the main looper each
     * round; it never fails by itself, so a condition that never holds shows up as a failed
     * assertion afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last run delivers anything the final check or sleep left posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper; each redraw of a widget on the way ends in StringTable's throw, and
     * the looper is run on past it.
     */
    private static void idlePastRedraws() {
        // At most five tries; if every one throws, the method returns with work possibly still
        // queued.
        for (int i = 0; i < 5; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                // A run that completes means the queue is empty, so there is no need to go on.
                return;
            } catch (LinkageError expected) {
                // StringTable
            }
        }
    }

    private WidgetDesignActivity openEditor(AppWidget widget) {
        // The widget travels as the extra the editor reads; without it the editor has no widget,
        // as the test with no extra shows.
        Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra("AW_PROVIDER_WIDGET_DATA", widget);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        // setup returns before the posted work that builds the pages and tabs has run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void editorShowsTheTabsOfTheWidgetsType() {
        place(5);
        // Stored under the same id that was placed, so the editor finds the widget on the home
        // screen.
        AppWidget widget = saveWidget(5, RemoteCardType.ONE);

        WidgetDesignActivity activity = openEditor(widget);

        // ONE's editor (SettingsPageFactory) has six pages; the font page is titled.
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        // The tabs use a custom view, so the title is read from its text view and not from the tab
        // itself.
        TextView fontTitle = tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_title_view);
        assertEquals("字体", fontTitle.getText().toString());
        // The editor keeps the opened widget in a static field, which must now hold this row.
        assertEquals(widget.getId(), WidgetDesignActivity.appWidget.getId());
    }

    @Test
    public void editorOfAWidgetNoLongerPlacedSaysSo() {
        // Id 6 is stored but never placed.
        AppWidget widget = saveWidget(6, RemoteCardType.ONE);

        WidgetDesignActivity activity = openEditor(widget);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // No pages are built for a widget that is not placed.
        assertEquals(0, tabs.getTabCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("该小部件已不存在", message.getText().toString());
    }

    @Test
    public void editorOpenedWithoutAWidgetIgnoresUpdateBroadcasts() {
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class,
                new Intent(app, WidgetDesignActivity.class)).setup().get();

        // Both actions go straight to the receiver, without passing through the broadcast manager.
        activity.actionReceiver.onReceive(app, new Intent("ACTION_APPWIDGET_UPDATE_FINISH"));
        activity.actionReceiver.onReceive(app, new Intent("ACTION_APPWIDGET_UPDATE_DATA"));

        assertNull(WidgetDesignActivity.appWidget);
    }

    @Test
    public void aRowOfTheEditorSavesItsStyleField() {
        place(8);
        AppWidget widget = saveWidget(8, RemoteCardType.ONE);
        WidgetDesignActivity activity = openEditor(widget);
        ViewPager pager = activity.findViewById(R.id.preference_pager);
        // Page 1 is the font page.
        pager.setCurrentItem(1);
        // Idling lets the pager create the page's view.
        shadowOf(Looper.getMainLooper()).idle();

        // The font page's style row: its buttons are tagged with the fontType they store.
        View fontPage = ((WidgetPagerAdapter) pager.getAdapter()).pages[1].getView();
        // The button tagged "1" should store fontType 1.
        fontPage.findViewWithTag("1").performClick();

        // Read fresh from the database, proving the click saved the row and did not only change
        // the copy in memory.
        WidgetStyle stored = LitePal.find(WidgetStyle.class, widget.getWidgetStyle().getId());
        assertEquals(1, stored.getFontType());
    }

    @Test
    public void changingTheSignHasTheWidgetFetchItsDataAgain() {
        place(10);
        // A CONSTELLATION widget has its sign page at index 2.
        AppWidget widget = saveWidget(10, RemoteCardType.CONSTELLATION);
        WidgetDesignActivity activity = openEditor(widget);
        ViewPager pager = activity.findViewById(R.id.preference_pager);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        // Editor broadcasts an earlier test left undelivered (the manager outlives a test) go
        // out first, with one sent here.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        // The receiver does nothing; it only gives the DRAIN broadcast a target, so sending it and
        // idling delivers everything queued before it.
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        }, new IntentFilter("DRAIN"));
        broadcasts.sendBroadcast(new Intent("DRAIN"));
        // Broadcasts left over from earlier tests may redraw widgets, so the looper is run past
        // StringTable's throws.
        idlePastRedraws();

        // The sign page's one row lists the twelve signs; the second is chosen.
        ((ViewGroup) ((ViewGroup) ((WidgetPagerAdapter) pager.getAdapter()).pages[2].getView()).getChildAt(0))
                .getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The editor's receiver starts the forced update.
        idlePastRedraws();

        assertEquals("金牛座", LitePal.find(WidgetFeature.class, widget.getWidgetFeature().getId()).getConstellation());
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // Earlier starts can still be in the list, so only the last one is taken as the update.
        Intent update = started.get(started.size() - 1);
        assertEquals(ScheduleService.class.getName(), update.getComponent().getClassName());
        assertEquals("AW_PROVIDER_FORCE_UPDATE", update.getAction());
    }

    @Test
    public void choosingATypeSavesIt() {
        place(9);
        // A placed widget with type NULL, so the picker has a real type to save onto it.
        AppWidget widget = saveWidget(9, RemoteCardType.NULL);
        Intent intent = new Intent(app, FeatureGroupActivity.class)
                .putExtra("AW_PROVIDER_WIDGET_DATA", widget).setAction("SET_TYPE");
        FeatureGroupActivity activity = Robolectric.buildActivity(FeatureGroupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TabLayout.MODE_SCROLLABLE, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabMode());

        // Tab 0 is the text category: its cards are the text types, NULL not among them.
        RecyclerView cards = activity.pagerAdapter.fragments.get(0).recyclerView;
        ExpressAdapter adapter = (ExpressAdapter) cards.getAdapter();
        assertEquals(RemoteCardType.ONE, adapter.types.get(0));
        assertFalse(adapter.types.contains(RemoteCardType.NULL));
        // A RecyclerView creates view holders only when laid out; measuring and laying it out by
        // hand at 1080 by 1920 gives position 0 a holder.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        View use = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feature_card_use);

        // The type is saved first; redrawing the widget then ends in StringTable's throw.
        assertThrows(LinkageError.class, use::performClick);
        assertEquals(RemoteCardType.ONE.typeId, LitePal.find(AppWidget.class, widget.getId()).getAppWidgetType());
    }

    @Test
    public void aTypesDetailShowsItsTitleAndDescription() {
        Intent intent = new Intent(app, FeatureDetailActivity.class)
                .putExtra("INTENT_WIDGET_TYPE_ID", RemoteCardType.RSS.typeId);
        FeatureDetailActivity activity = Robolectric.buildActivity(FeatureDetailActivity.class, intent).setup().get();

        assertEquals("RSS订阅", activity.toolbar.getTitle().toString());
        // Compared with the type's own description resource, so the test follows any change to
        // that text.
        assertEquals(app.getString(RemoteCardType.RSS.descriptionResId), activity.descriptionView.getText().toString());
    }

    @Test
    public void pickingAnAppReturnsItsPackage() {
        AppListActivity activity = Robolectric.buildActivity(AppListActivity.class).setup().get();
        assertEquals("选择APP", activity.toolbar.getTitle().toString());
        ListView apps = activity.findViewById(R.id.app_list);

        // The launchable apps here are this app alone.
        apps.performItemClick(null, 0, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(app.getPackageName(), shadowOf(activity).getResultIntent().getStringExtra("pkg"));
    }

    @Test
    public void themeScreenStoresTheDefaultsOfNewWidgets() {
        // Opened with an intent that names the screen but carries no widget.
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class,
                new Intent(app, ThemeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ThemeFragmentListener fragment = (ThemeFragmentListener)
                activity.getSupportFragmentManager().findFragmentById(R.id.theme_container);

        EditTextPreference bubble = fragment.findPreference("theme_color_btn");
        // The change listener refuses text that is not a colour and accepts a hex colour; calling
        // it stores nothing, hence the setText below.
        assertFalse(bubble.callChangeListener("blue"));
        assertTrue(bubble.callChangeListener("#123456"));
        bubble.setText("#123456");
        ListPreference radius = fragment.findPreference("theme_r_btn");
        // setValue and setText persist through the preferences' own store, which the assertions
        // read back.
        radius.setValue("12dp");

        // Stored where AppWidget.save reads the style of a new widget from.
        SharedPreferences theme = app.getSharedPreferences("theme", Context.MODE_PRIVATE);
        assertEquals("#123456", theme.getString("theme_color_btn", null));
        assertEquals("12dp", theme.getString("theme_r_btn", null));
    }

    @Test
    public void restoreListsOnlyStoredWidgetsNotOnTheHomeScreen() throws InterruptedException {
        place(1);
        // Placed under id 1 and the widget the screen is opened for, so it must not be listed.
        AppWidget current = saveWidget(1, RemoteCardType.NULL);
        // Unplaced and typed: the one widget expected in the list.
        AppWidget removed = saveWidget(2, RemoteCardType.TODO);
        AppWidget emptyRemoved = saveWidget(3, RemoteCardType.NULL);

        Intent intent = new Intent(app, ResumeWidgetActivity.class).putExtra("AW_PROVIDER_WIDGET_DATA", current);
        ResumeWidgetActivity activity = Robolectric.buildActivity(ResumeWidgetActivity.class, intent).setup().get();
        // The adapter is set only once the stored widgets are loaded, after setup returns.
        waitFor(() -> activity.recyclerView.getAdapter() != null);

        TemplateAdapter adapter = (TemplateAdapter) activity.recyclerView.getAdapter();
        // One card: id 1 is placed and id 3 was pruned, leaving only id 2.
        assertEquals(1, adapter.getItemCount());
        assertEquals(removed.getId(), adapter.store.widgets.get(0).getId());
        // An unplaced widget that never got a type is pruned instead of listed.
        assertNull(LitePal.find(AppWidget.class, emptyRemoved.getId()));
    }

    @Test
    public void aRestoreCardWhosePreviewIsNotBuiltKeepsNoOtherCardsPreview() throws InterruptedException {
        place(1);
        // Two unplaced typed widgets give two cards, at positions 0 and 1.
        AppWidget current = saveWidget(1, RemoteCardType.NULL);
        saveWidget(2, RemoteCardType.TODO);
        saveWidget(3, RemoteCardType.TODO);
        Intent intent = new Intent(app, ResumeWidgetActivity.class).putExtra("AW_PROVIDER_WIDGET_DATA", current);
        ResumeWidgetActivity activity = Robolectric.buildActivity(ResumeWidgetActivity.class, intent).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter() != null);

        TemplateAdapter adapter = (TemplateAdapter) activity.recyclerView.getAdapter();
        // Only position 0 gets a preview view in the adapter's store.
        adapter.store.views.put(0, new FrameLayout(activity));
        // One holder is bound to both positions, as happens when a card scrolls off and its holder
        // is reused.
        TemplateAdapter.TemplateHolder holder = (TemplateAdapter.TemplateHolder) adapter.onCreateViewHolder(activity.recyclerView, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // After the rebind to position 1, which has no preview, the container must have been
        // emptied of position 0's view.
        assertEquals(0, holder.container.getChildCount());
    }
}
