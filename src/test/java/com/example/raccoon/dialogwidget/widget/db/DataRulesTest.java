/*
 * Saves LitePal rows into Robolectric's SQLite database and reads them back through the models'
 * own lookup, cache and update methods. It covers weather found by a feature's city id and then
 * its city name, target logs selected per target and summed, a single cached login row, partial
 * style updates and day counts measured from now.
 */
package com.example.raccoon.dialogwidget.widget.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.raccoon.dialogwidget.app.bean.LoginResp;
import com.example.raccoon.dialogwidget.app.bean.TargetData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * The rules the rows rest on, stored in and read back from SQLite as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void weatherIsFoundByCityIdThenByNameElsePlaceholder() {
        Weather stored = new Weather();
        // byId's city id matches the stored row but its city name does not, so a hit proves the id
        // is tried first.
        stored.setCityid("101010100");
        stored.setCity("北京");
        stored.setTem("21");
        stored.save();

        WidgetFeature byId = new WidgetFeature();
        byId.setCityId("101010100");
        byId.setCity("别处");
        byId.save();
        assertEquals("21", Weather.getWeather(byId).getTem());

        WidgetFeature byName = new WidgetFeature();
        // byName has no city id, so the lookup must fall back to the name.
        byName.setCity("北京");
        byName.save();
        assertEquals("21", Weather.getWeather(byName).getTem());

        WidgetFeature unsaved = new WidgetFeature();
        // A city with no stored row, on an unsaved feature, still gets a row, with tem "6" instead
        // of null.
        unsaved.setCity("上海");
        assertEquals("6", Weather.getWeather(unsaved).getTem());

        // A feature with neither city id nor name gives null.
        assertNull(Weather.getWeather(new WidgetFeature()));
    }

    @Test
    public void weatherOfACityIdWithNoCachedRowAndNoCityNameIsNull() {
        // A city id with no cached row and no name also gives null rather than the placeholder
        // row.
        WidgetFeature feature = new WidgetFeature();
        feature.setCityId("101020100");
        feature.save();
        assertNull(Weather.getWeather(feature));
    }

    @Test
    public void targetLogsAreStoredUnderTheTargetAndSummed() {
        TargetItem target = new TargetItem();
        target.setGuid("list");
        target.setTargetNum(100);
        target.save();
        // Both targets share the guid "list", so logs must be picked by target, not by guid.
        TargetItem other = new TargetItem();
        other.setGuid("list");
        other.save();

        TargetItemLog log = target.getTargetItemLog();
        log.setAddNum(30);
        log.save();
        TargetItemLog otherLog = other.getTargetItemLog();
        otherLog.setAddNum(7);
        otherLog.save();

        TargetData data = new TargetData();
        data.setTargetItem(LitePal.find(TargetItem.class, target.getId()));
        data.setTargetItemLogList();
        // Only the first target's log is listed, so the current number is 30. Progress is 30 of
        // the target's 100, which is 30.
        assertEquals(1, data.getTargetItemLogList().size());
        assertEquals(30, data.getCurrentNum());
        assertEquals(30, data.getProgress());
    }

    @Test
    public void loginCacheKeepsOneRowAndReadsAMissingExpiryAsZero() {
        Gson gson = new Gson();
        // A numeric vipExpiryDate of 12345 is read back as 12345.
        LoginInfo.cache("t1", gson.fromJson("{\"code\":0,\"data\":{\"userId\":\"u\",\"vipExpiryDate\":12345}}", LoginResp.class));
        assertEquals(12345, LoginInfo.get().getVipExpiry());

        // A second cache() replaces the row rather than adding one, and a reply without the expiry
        // field stores 0.
        LoginInfo.cache("t2", gson.fromJson("{\"code\":0,\"data\":{\"userId\":\"u\"}}", LoginResp.class));
        assertEquals("t2", LoginInfo.get().getToken());
        assertEquals(0, LoginInfo.get().getVipExpiry());
        assertEquals(1, LitePal.findAll(LoginInfo.class).size());

        LoginInfo.clear();
        assertNull(LoginInfo.get());
    }

    @Test
    public void styleUpdateSkipsUnsetFieldsButWritesZeroesMarkedDefault() {
        WidgetStyle style = new WidgetStyle();
        style.setDirection(2);
        style.setFontSize(18);
        style.save();

        WidgetStyle change = new WidgetStyle();
        // Direction 0 is written over the stored 2 because it was set explicitly. Font size stays
        // 18 even though a fresh style's font size is 14, so fields never set on change are left
        // out of the update.
        change.setDirection(0);
        change.update(style.getId());

        WidgetStyle read = LitePal.find(WidgetStyle.class, style.getId());
        assertEquals(0, read.getDirection());
        assertEquals(18, read.getFontSize());
        assertEquals(14, new WidgetStyle().getFontSize());
    }

    @Test
    public void dayCountIsWholeDaysEitherSideOfToday() {
        // The count is whole days in either direction: 3 days ahead gives 3, 10 days ago gives 10
        // and now gives 0.
        long day = TimeUnit.DAYS.toMillis(1);
        assertEquals(3, new TimeListItem().setTarget(System.currentTimeMillis() + 3 * day).getDayNum());
        assertEquals(10, new TimeListItem().setTarget(System.currentTimeMillis() - 10 * day).getDayNum());
        assertEquals(0, new TimeListItem().setTarget(System.currentTimeMillis()).getDayNum());
    }
}
