/*
 * Drives several small activities under Robolectric. Each test calls the screen's static launcher
 * and takes the intent it started from the application's shadow. It then builds the activity from
 * that intent and checks what the activity started, loaded or showed, or that it finished. The RSS
 * tests first save an RSSItem and an AppWidget so the reader can find the item by its link. The
 * dialog test drains the main looper before and after the click so queued work runs before each
 * check.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.RSSItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppShortcuts;

/**
 * The small screens: the trampoline, the RSS reader, the in-app web page, the accessibility hint
 * and the demo editor.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperScreensTest {

    /**
     * Pops the oldest intent the application recorded as started, or null when none is left. The
     * static launchers run before any activity exists, so their intents are read from the
     * application's shadow.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void trampolineStartsTheQuickStartItemItWasGiven() {
        // The trampoline is given one shortcut entry. The same index is read again below, because
        // the VIEW intent it starts must carry that entry's uri.
        DrawboardActivity.startQuickStartItem(AppShortcuts.apps.get(5));
        Intent toTrampoline = nextStarted();
        // setup() runs create, start and resume, so the activity has already forwarded the intent
        // and finished by the time get() returns.
        DrawboardActivity activity = Robolectric.buildActivity(DrawboardActivity.class, toTrampoline).setup().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(AppShortcuts.apps.get(5).uri), started.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trampolineOpensAUrl() {
        // The query string must come back unchanged, since the Uri comparison below checks the
        // whole address.
        DrawboardActivity.openUrl("https://example.com/track?no=1");
        DrawboardActivity activity = Robolectric.buildActivity(DrawboardActivity.class, nextStarted()).setup().get();
        assertEquals(Uri.parse("https://example.com/track?no=1"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void trampolineFinishesWhenNoAppOpensTheUrl() {
        // checkActivities(true) makes startActivity throw when nothing resolves the intent, and
        // nothing is registered for this URL in the test. The trampoline must still finish instead
        // of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        DrawboardActivity.openUrl("https://example.com/track?no=2");
        DrawboardActivity activity = Robolectric.buildActivity(DrawboardActivity.class, nextStarted()).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rssReaderShowsTheDescriptionWithImagesCappedAndOpensTheLink() {
        RSSItem item = new RSSItem();
        item.setGuid("rss-1");
        item.setTitle("新闻");
        item.setLink("https://example.com/a");
        // The description mixes text with an img tag, so the reader's image styling has something
        // to act on.
        item.setDescription("<p>正文</p><img src=\"https://example.com/p.png\">");
        item.save();
        AppWidget widget = new AppWidget();
        widget.save();
        // The reader looks the item up by this link, so the item must be saved before the activity
        // is built.
        RssWebActivity.launch(widget, "https://example.com/a");
        RssWebActivity activity = Robolectric.buildActivity(RssWebActivity.class, nextStarted()).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        // getLastLoadDataWithBaseURL records the html handed to the WebView, so the check sees the
        // markup after the reader has rewritten it, not the raw description.
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // The html doubles as the assertion message, so a failure prints the whole page.
        assertTrue(html, html.contains("style=\"max-width:100%;height:auto\""));
        assertEquals("新闻", activity.titleView.getText().toString());
        assertEquals("新闻", activity.toolbar.getTitle().toString());

        // The floating button opens the item's link in a VIEW intent.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(Uri.parse("https://example.com/a"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rssReaderClosesWhenNoItemHasTheLink() {
        AppWidget widget = new AppWidget();
        widget.save();
        // No RSSItem is saved with this link, so the lookup finds nothing and the reader finishes
        // during setup.
        RssWebActivity.launch(widget, "https://example.com/gone");
        RssWebActivity activity = Robolectric.buildActivity(RssWebActivity.class, nextStarted()).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rssReaderShowsADescriptionWithHashAndPercentWhole() {
        RSSItem item = new RSSItem();
        item.setGuid("rss-2");
        item.setTitle("榜单");
        item.setLink("https://example.com/b");
        // Both '#' and '%' have special meaning in URLs and encoded data. The test checks that
        // they reach the WebView unaltered.
        item.setDescription("<p>第#1名，涨了50%</p>");
        item.save();
        AppWidget widget = new AppWidget();
        widget.save();
        RssWebActivity.launch(widget, "https://example.com/b");
        RssWebActivity activity = Robolectric.buildActivity(RssWebActivity.class, nextStarted()).setup().get();
        String html = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("第#1名，涨了50%"));
    }

    @Test
    public void builtInWebPageLoadsTheAddress() {
        // The built-in page is loaded by URL, and the toolbar title is set to that same address.
        BuiltInWebActivity.openWebPage("https://dialogwidget.example/PrivacyPolicy.md");
        BuiltInWebActivity activity = Robolectric.buildActivity(BuiltInWebActivity.class, nextStarted()).setup().get();
        assertEquals("https://dialogwidget.example/PrivacyPolicy.md", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("https://dialogwidget.example/PrivacyPolicy.md", activity.toolbar.getTitle().toString());
    }

    @Test
    public void accessibilityHintOpensTheSettings() {
        GetAccessibilityActivity activity = Robolectric.buildActivity(GetAccessibilityActivity.class).setup().get();
        // Idling runs queued main-thread work so the dialog exists before getLatestDialog reads
        // it. The second idle runs what the button click queued, before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void demoEditorClosesOnCancel() {
        // Built with no intent extras; pressing cancel alone must finish the editor.
        DemoEditActivity activity = Robolectric.buildActivity(DemoEditActivity.class).setup().get();
        activity.findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
