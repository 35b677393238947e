/*
 * Refreshes the RSS or Atom feeds attached to an app widget on an IntentService worker thread. The
 * static starters put the AppWidget into an intent. onHandleIntent splits the widget's feed link
 * into several URLs and handles each one in turn: parseFeed fetches and parses it,
 * removeStaleItems clears that feed's stored rows and cached images that are no longer referenced,
 * the save loop stores the new items through LitePal, and downloadPreviewImages caches their
 * images. removeStaleItems has to run before the save loop, because it deletes every stored row
 * for that feed link. A summary message is built per run and shown as a toast only for the click
 * and force-update actions.
 */
package com.example.raccoon.dialogwidget.widget.service.update;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.bean.RssDate;
import com.example.raccoon.dialogwidget.widget.db.AppWidget;
import com.example.raccoon.dialogwidget.widget.db.RSSItem;
import com.example.raccoon.dialogwidget.widget.db.WidgetFeature;
import com.example.raccoon.dialogwidget.widget.utils.MD5Utils;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.litepal.LitePal;

import unnamed.ImageCache;
import unnamed.Logger;
import unnamed.StoragePaths;
import unnamed.StringUtils;

public class RSSDataService extends IntentService {

    /**
     * Queues an update that carries an action. onHandleIntent shows its result toast only when the
     * action is AW_PROVIDER_CLICK_UPDATE or AW_PROVIDER_FORCE_UPDATE, so any other action
     * refreshes the widget silently.
     */
    public static void startUpdateWithAction(AppWidget appWidget, String action) {
        Intent intent = new Intent(App.context, RSSDataService.class);
        intent.setAction(action);
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", appWidget);
        App.context.startService(intent);
    }


    /**
     * Queues an update with no action, so the run never shows a toast.
     */
    public static void startUpdate(AppWidget appWidget) {
        Intent intent = new Intent(App.context, RSSDataService.class);
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", appWidget);
        App.context.startService(intent);
    }

    /**
     * IntentService uses this name for its single worker thread, which handles queued intents one
     * at a time.
     */
    public RSSDataService() {
        super("RSSDataService");
    }

    /**
     * Fills an RssDate from the feed, using a 10-second timeout. A document with neither an <rss>
     * nor a <feed> element, or an <rss> without a <channel>, returns early with only a result
     * message set. An IOException from the fetch propagates to onHandleIntent.
     */
    public final RssDate parseFeed(String feedUrl) throws IOException {
        RssDate rssDate = new RssDate();
        // The feed is parsed as XML, so that <link> keeps its text.
        //设置10秒超时
        Document root = Jsoup.connect(feedUrl).timeout(10 * 1000).parser(Parser.xmlParser()).get();
        ArrayList<Element> nodeRss = root.getElementsByTag("rss");
        ArrayList<Element> nodeFeed = root.getElementsByTag("feed");
        if (nodeRss.isEmpty() && nodeFeed.isEmpty()) {
            rssDate.setResultMsg("检查到非RSS源地址：" + feedUrl);
            return rssDate;
        }
        //若是RSS标准
        if (!nodeRss.isEmpty()) {
            String rssVersion = "";
            // The first <rss> element that has a version attribute supplies the version; if none
            // has one, the version stays empty.
            for (Element aNode : nodeRss) {
                if (aNode.hasAttr("version")) {
                    rssVersion = aNode.attr("version");
                    break;
                }
            }
            rssDate.setRssVersion(rssVersion);
            //channel内容
            Element channel = root.selectFirst("channel");
            if (channel == null) {
                rssDate.setResultMsg("检查到非RSS源地址：" + feedUrl);
                return rssDate;
            }
            rssDate.setLink(nodeText(channel.selectFirst("link")));
            rssDate.setTitle(nodeText(channel.selectFirst("title")));
            rssDate.setLanguage(nodeText(channel.selectFirst("language")));
            rssDate.setGenerator(nodeText(channel.selectFirst("generator")));
            rssDate.setLastBuildDate(nodeText(channel.selectFirst("lastBuildDate")));
            rssDate.setPubDate(nodeText(channel.selectFirst("pubDate")));
            //item内容
            ArrayList<Element> items = root.getElementsByTag("item");
            int itemSize = items.size();
            // The loop below reads getRssItemList().get(i) for every index below itemSize, so it
            // relies on this call leaving that many items in the list.
            rssDate.setRssItemListSize(itemSize);
            for (int i = 0; i < itemSize; i++) {
                Element xmlItem = items.get(i);
                RSSItem rssItem = rssDate.getRssItemList().get(i);
                // Each item stores the feed URL as its rssLink, and removeStaleItems later uses
                // that value to find the rows belonging to this feed.
                rssItem.setRssLink(feedUrl);
                rssItem.setRssTitle(rssDate.getTitle());
                rssItem.setTitle(nodeText(xmlItem.selectFirst("title")));
                rssItem.setLink(nodeText(xmlItem.selectFirst("link")));
                rssItem.setGuid(nodeText(xmlItem.selectFirst("guid")));
                rssItem.setDescription(nodeText(xmlItem.selectFirst("description")));
                // Records the preview URL (null when the description has no img tag) in the feed's
                // image list, so removeStaleItems keeps its cached file.
                rssItem.setPreviewImg(findFirstImageUrl(rssItem.getDescription()));
                rssDate.addImg(rssItem.getPreviewImg());
                rssItem.setPubDate(nodeText(xmlItem.selectFirst("pubDate")));
                try {
                    // Date(String) throws IllegalArgumentException for an empty or unrecognised
                    // date string. That exception is logged and pubDateTime is left unset, and
                    // onHandleIntent later fills in any item whose value is 0.
                    rssItem.setPubDateTime(new Date(rssItem.getPubDate()).getTime());
                } catch (Exception e) {
                    Logger.instance.logError(e);
                }
            }
        } else { //若是RSS Atom标准
            // Atom branch: the version is fixed at "1.0", the link is the feed URL itself, and the
            // title comes from the first <title> in document order.
            rssDate.setRssVersion("1.0");
            rssDate.setLink(feedUrl);
            rssDate.setTitle(nodeText(root.selectFirst("title")));
            rssDate.setLastBuildDate(nodeText(root.selectFirst("updated")));
            //item内容
            ArrayList<Element> items = root.getElementsByTag("entry");
            int itemSize = items.size();
            rssDate.setRssItemListSize(itemSize);
            for (int i = 0; i < itemSize; i++) {
                Element xmlItem = items.get(i);
                RSSItem rssItem = rssDate.getRssItemList().get(i);
                rssItem.setRssLink(feedUrl);
                rssItem.setRssTitle(rssDate.getTitle());
                rssItem.setTitle(nodeText(xmlItem.selectFirst("title")));
                // In an Atom entry, the <id> serves as both link and guid, <content> is the
                // description, and <updated> is the publication date.
                rssItem.setLink(nodeText(xmlItem.selectFirst("id")));
                rssItem.setGuid(nodeText(xmlItem.selectFirst("id")));
                rssItem.setDescription(nodeText(xmlItem.selectFirst("content")));
                rssItem.setPreviewImg(findFirstImageUrl(rssItem.getDescription()));
                rssDate.addImg(rssItem.getPreviewImg());
                rssItem.setPubDate(nodeText(xmlItem.selectFirst("updated")));
                try {
                    rssItem.setPubDateTime(new Date(rssItem.getPubDate()).getTime());
                } catch (Exception e) {
                    Logger.instance.logError(e);
                }
            }
        }
        return rssDate;
    }

    /**
     * Gathers the src values of the img tags matched by the outer pattern and returns the first,
     * or null when there is none. For example, the content <p><img src="a.png"/></p> matches the
     * tag <img src="a.png"/>, and the inner pattern captures a.png up to the closing quote. The
     * content must not be null, since matcher() is called on it directly; nodeText supplies an
     * empty string instead.
     */
    public String findFirstImageUrl(String content) {
        String imgTags = "";
        List<String> imageList = new ArrayList<>();
        Matcher imgTagMatcher = Pattern.compile("<img.*src\\s*=\\s*(.*?)[^>]*?>", Pattern.CASE_INSENSITIVE).matcher(content);
        while (imgTagMatcher.find()) {
            imgTags = StringUtils.withSeparator(imgTags, ",").append(imgTagMatcher.group()).toString();
            Matcher srcMatcher = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(imgTags);
            while (srcMatcher.find()) {
                imageList.add(srcMatcher.group(1));
            }
        }
        if (imageList.size() == 0) {
            return null;
        }
        return imageList.get(0);
    }

    /**
     * Returns "" for an absent element, so the setters in parseFeed never receive null from here.
     */
    public final String nodeText(Element node) {
        if (node == null) {
            return "";
        }
        return node.text();
    }

    /**
     * Deletes cached image files that this feed's stored items reference but the freshly parsed
     * feed does not, and then deletes the stored rows. For example, stored previews {a, b} and new
     * images {b, c} leave {a}, so only the file for a is removed.
     */
    public final void removeStaleItems(RssDate rssDate, String rssLink) {
        List<RSSItem> items =  LitePal.where("rssLink = ?", rssLink).find(RSSItem.class);
        ArrayList<String> staleImages = new ArrayList<>(items.size());
        for (RSSItem item : items) {
            if (!TextUtils.isEmpty(item.getPreviewImg())) {
                staleImages.add(item.getPreviewImg());
            }
        }
        for (String s : rssDate.getImgList()) {
            staleImages.remove(s);
        }
        for (String s : staleImages) {
            Logger.instance.logInfo(s);
            // Cached file names are the MD5 of the URL's bytes under StoragePaths.imgDir, the same
            // scheme downloadPreviewImages uses when writing them.
            File path = new File(StoragePaths.imgDir , MD5Utils.encryptionMD5(s.getBytes()));
            path.delete();
        }
        // Also clears rows that were saved with an empty rssLink.
        LitePal.deleteAll(RSSItem.class, "rssLink = ?", "");
        LitePal.deleteAll(RSSItem.class, "rssLink = ?", rssLink);
    }

    /**
     * Downloads each item's preview image only when rssLoadImg is 0. A file that already exists
     * under the MD5 name counts as cached and is skipped. Failures are caught per image, so one
     * bad URL does not stop the remaining downloads.
     */
    public final void downloadPreviewImages(AppWidget appWidget, List<RSSItem> imageList) {
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        if (widgetFeature.getRssLoadImg() != 0) {
            return;
        }
        int size = imageList.size();
        for(int i = 0; i < size; i++) {
            String url = imageList.get(i).getPreviewImg();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            String fileName = MD5Utils.encryptionMD5(url.getBytes());
            File path = new File(StoragePaths.imgDir, fileName);
            if (!path.exists()) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20,TimeUnit.SECONDS)
                        .build();
                final Request request = new Request.Builder().url(url).build();
                final Call call = client.newCall(request);
                // Closing the response also closes its body stream.
                try (Response response = call.execute()) {
                    // The whole body is buffered in memory because it is decoded twice: once for
                    // the bounds and once for the pixels.
                    InputStream is = response.body().byteStream();
                    ByteArrayOutputStream boutput = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        boutput.write(buffer, 0, len);
                    }
                    boutput.close();
                    byte[] imagedata = boutput.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize starts at 1 and grows while both scaled sides stay above 300.
                    // For example, an image 1200 high and 900 wide goes 600x450 at 2, then 400x300
                    // at 3, where the width check fails, so 3 is used. If either side is already
                    // 300 or less, the value stays 1.
                    int inSampleSize = 1;
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length, options);
                    int height = options.outHeight;
                    int width = options.outWidth;
                    if (height > 300 || width > 300) {
                        while (height / inSampleSize > 300 && width / inSampleSize > 300) {
                            inSampleSize++;
                        }
                    }
                    options.inSampleSize = inSampleSize;
                    options.inJustDecodeBounds = false;
                    // The decode returns null for data it cannot read as an image, and then
                    // nothing is cached in memory or written to disk.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length, options);
                    if (bitmap != null) {
                        // The bitmap is kept in the in-memory cache under its URL and also written
                        // to disk as a JPEG at quality 80.
                        ImageCache.cacheBitmap(url, bitmap);
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                        int compressQuality = 80;
                        File parent = path.getParentFile();
                        if (parent != null) {
                            parent.mkdirs();
                        }
                        // A partly written file is deleted, since an existing file counts as
                        // cached.
                        try (FileOutputStream tmpStream = new FileOutputStream(path)) {
                            if (!bitmap.compress(compressFormat, compressQuality, tmpStream)) {
                                path.delete();
                            }
                            tmpStream.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                            path.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Reads the AppWidget that the starters put under AW_PROVIDER_WIDGET_DATA.
        AppWidget appWidget = intent.getParcelableExtra("AW_PROVIDER_WIDGET_DATA");
        WidgetFeature widgetFeature = appWidget.getWidgetFeature();
        if (widgetFeature != null && !TextUtils.isEmpty(widgetFeature.getRssLink())) {
            String srcLink = widgetFeature.getRssLink();
            // Several feed URLs can be stored in one string, joined by "/#,,#/".
            String[] rssLinks = srcLink.split("/#,,#/");
            StringBuilder toastMsg = new StringBuilder();
            int totalUpdate = 0;
            for (String rssLink : rssLinks) {
                RssDate rssDate = null;
                // Only an IOException is caught here. It replaces the result with an empty RssDate
                // carrying a failure message, so that feed's saved rows are left in place and it
                // adds its empty list's size to the total.
                try {
                    rssDate = parseFeed(rssLink);
                    removeStaleItems(rssDate, rssLink);
                    List<RSSItem> items = rssDate.getRssItemList();
                    Date now = new Date();
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        RSSItem rssItem = items.get(i);
                        if (rssItem.getPubDateTime() == 0) {
                            // Items without a parsed date get the current time plus a descending
                            // offset, so earlier items in the feed stay newer. With 3 items,
                            // indexes 0, 1 and 2 get now+3, now+2 and now+1 ms.
                            rssItem.setPubDateTime(now.getTime() + size - i);
                        }
                        // An empty guid falls back to the item's link.
                        if (TextUtils.isEmpty(rssItem.getGuid())) {
                            rssItem.setGuid(rssItem.getLink());
                        }
                        rssItem.save();
                    }
                    downloadPreviewImages(appWidget, rssDate.getRssItemList());
                    appWidget.setUpdateTime(new Date().getTime());
                    appWidget.update(appWidget.getId());
                } catch (IOException e) {
                    e.printStackTrace();
                    rssDate = new RssDate();
                    rssDate.setResultMsg("源:" + rssLink + "\n订阅失败");
                }
                totalUpdate += rssDate.getRssItemList().size();
                if (!TextUtils.isEmpty(rssDate.getResultMsg())) {
                    toastMsg.append(rssDate.getResultMsg()).append("\n");
                }
            }
            // The final line reports the total number of items counted over all feeds.
            toastMsg.append(String.format(Locale.getDefault(), "重新获取%d条新数据", totalUpdate));
            if ("AW_PROVIDER_CLICK_UPDATE".equals(intent.getAction()) || "AW_PROVIDER_FORCE_UPDATE".equals(intent.getAction())) {
                FrameWorkWidget.showToast(toastMsg.toString());
            }
        }
        // The update time is stamped and the widget refreshed even when no feed link is
        // configured.
        appWidget.setUpdateTime(new Date().getTime());
        appWidget.update(appWidget.getId());
        FrameWorkWidget.refreshWidget(appWidget);
    }
}
