/*
 * Exercises RSSDataService against a MockWebServer on the loopback address. The server answers
 * /rss.xml with a fixed RSS 2.0 document, /atom.xml with an Atom document, and anything else with
 * 404. A widget row stores both feed URLs, joined by the /#,,#/ separator, in its feature. The
 * static start call queues the service intent, and that intent is handed to onHandleIntent so the
 * refresh runs synchronously. Results are read from the LitePal RSSItem table by feed URL, and
 * from the latest toast once the main looper is idled.
 */
package com.example.raccoon.dialogwidget.widget.service.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.raccoon.dialogwidget.app.bean.RssDate;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.RSSItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * RSSDataService refreshes a widget's feeds from an RSS and an Atom feed served on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class RSSDataServiceTest {

    /**
     * Two items. The first has a guid, an image inside its CDATA description and the later date.
     * The second has neither guid nor image and is a day older.
     */
    private static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<rss version=\"2.0\"><channel><title>本地新闻</title><link>http://news.test/</link>"
            + "<item><title>第一条</title><link>http://news.test/1</link><guid>n1</guid>"
            + "<description><![CDATA[<p>图<img src=\"http://news.test/1.png\"></p>]]></description>"
            + "<pubDate>Tue, 10 Jun 2003 04:00:00 GMT</pubDate></item>"
            + "<item><title>第二条</title><link>http://news.test/2</link><description>无图</description>"
            + "<pubDate>Mon, 09 Jun 2003 04:00:00 GMT</pubDate></item>"
            + "</channel></rss>";

    /**
     * Two entries, the first a day newer. The first entry's HTML content carries an escaped img
     * tag, whose src is expected back as the preview image.
     */
    private static final String ATOM = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>博客</title><updated>2003-12-13T18:30:02Z</updated>"
            + "<entry><title>甲</title><id>urn:blog:1</id><updated>2003-12-13T18:30:02Z</updated>"
            + "<content type=\"html\">&lt;img src=\"http://blog.test/a.png\"&gt;</content></entry>"
            + "<entry><title>乙</title><id>urn:blog:2</id><updated>2003-12-12T18:30:02Z</updated>"
            + "<content>文字</content></entry>"
            + "</feed>";

    /**
     * JUnit makes a new instance per test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serveFeeds() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/rss.xml")) {
                    return new MockResponse().setHeader("Content-Type", "application/rss+xml; charset=utf-8").setBody(RSS);
                }
                if (request.getPath().equals("/atom.xml")) {
                    return new MockResponse().setHeader("Content-Type", "application/atom+xml; charset=utf-8").setBody(ATOM);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system pick a free port. server.url builds URLs against that port, so
        // the URLs only exist after this start.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void clickUpdateReplacesTheStoredItemsOfEachFeedInFeedOrder() {
        String rssUrl = server.url("/rss.xml").toString();
        String atomUrl = server.url("/atom.xml").toString();
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(41);
        widget.save();
        WidgetFeature feature = widget.getWidgetFeature();
        // Both feeds share one field, split by the /#,,#/ separator, RSS first and Atom second.
        feature.setRssLink(rssUrl + "/#,,#/" + atomUrl);
        // Image loading is on, so preview images are expected in the stored items.
        feature.setRssLoadImg(1);
        feature.update(feature.getId());
        // A stale item under the RSS URL. The count of 2 below shows the refresh replaced it
        // rather than adding to it.
        RSSItem stale = new RSSItem().setRssLink(rssUrl).setTitle("旧的").setLink("http://news.test/0");
        stale.save();

        // The static call only starts the service. The started intent is taken from the shadow and
        // run inline, so every database write is done before the assertions.
        RSSDataService.startUpdateWithAction(widget, "AW_PROVIDER_CLICK_UPDATE");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(RSSDataService.class).create().get().onHandleIntent(started);

        List<RSSItem> rss = LitePal.where("rssLink = ?", rssUrl).find(RSSItem.class);
        assertEquals(2, rss.size());
        assertEquals("第一条", rss.get(0).getTitle());
        assertEquals("http://news.test/1", rss.get(0).getLink());
        assertEquals("n1", rss.get(0).getGuid());
        assertEquals("本地新闻", rss.get(0).getRssTitle());
        assertEquals("http://news.test/1.png", rss.get(0).getPreviewImg());
        assertEquals("第二条", rss.get(1).getTitle());
        // No guid: the link stands in.
        assertEquals("http://news.test/2", rss.get(1).getGuid());
        // The RSS pubDate values parse, so the newer item gets the larger time.
        assertTrue(rss.get(0).getPubDateTime() > rss.get(1).getPubDateTime());

        List<RSSItem> atom = LitePal.where("rssLink = ?", atomUrl).find(RSSItem.class);
        assertEquals(2, atom.size());
        assertEquals("甲", atom.get(0).getTitle());
        assertEquals("urn:blog:1", atom.get(0).getLink());
        assertEquals("http://blog.test/a.png", atom.get(0).getPreviewImg());
        assertEquals("乙", atom.get(1).getTitle());
        // Atom dates do not parse, so the feed order is kept newest first.
        assertTrue(atom.get(0).getPubDateTime() > atom.get(1).getPubDateTime());

        // The toast is posted to the main looper, so the looper must be idled before the text can
        // be read. The count 4 is 2 RSS items plus 2 Atom items.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新获取4条新数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageThatIsNoFeedClearsTheFeedAndSaysSo() {
        // A path other than /rss.xml, though the dispatcher below answers every path the same way.
        String url = server.url("/rss.xml").toString().replace("rss.xml", "page.xml");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Content-Type says text/xml, but the body has no rss or feed root. The expected
                // result is an emptied table and a toast naming the URL with 0 new items.
                return new MockResponse().setHeader("Content-Type", "text/xml").setBody("<html><body>不是订阅</body></html>");
            }
        });
        AppWidget widget = new AppWidget();
        widget.setAppWidgetId(42);
        widget.save();
        WidgetFeature feature = widget.getWidgetFeature();
        feature.setRssLink(url);
        feature.setRssLoadImg(1);
        feature.update(feature.getId());
        // This old item must be removed even though nothing replaces it.
        new RSSItem().setRssLink(url).setTitle("旧的").save();

        RSSDataService.startUpdateWithAction(widget, "AW_PROVIDER_FORCE_UPDATE");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(RSSDataService.class).create().get().onHandleIntent(started);

        assertEquals(0, LitePal.where("rssLink = ?", url).find(RSSItem.class).size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("检查到非RSS源地址：" + url + "\n重新获取0条新数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFeedWithoutTitlesStillGivesItsItems() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // replaceAll removes every title element, the channel's and each item's.
                return new MockResponse().setHeader("Content-Type", "text/xml").setBody(RSS.replaceAll("<title>[^<]*</title>", ""));
            }
        });
        // parseFeed is called directly, with no widget row, and returns the parsed RssDate. A
        // missing channel title comes back as an empty string, not null.
        RssDate feed = Robolectric.buildService(RSSDataService.class).create().get().parseFeed(server.url("/rss.xml").toString());

        assertEquals("", feed.getTitle());
        assertEquals(2, feed.getRssItemList().size());
    }
}
