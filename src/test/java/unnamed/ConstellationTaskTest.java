/*
 * Loads horoscopes through ConstellationTask while AppServerRule runs a local server for each
 * test, then checks the LitePal rows left behind. The first test fetches a sign, then stops the
 * server so that a second load can only come from storage. The second test asks for a sign the
 * server lacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.raccoon.dialogwidget.widget.db.Constellation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import server.AppServer;
import server.AppServerRule;

/**
 * Today's horoscope comes from the server stand-in once and is then read from its stored row; a
 * sign the server does not know gives nothing and stores nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstellationTaskTest {
    @Rule
    public final AppServerRule serverRule = new AppServerRule();

    @Test
    public void todaysReadingIsFetchedOnceAndStored() throws IOException {
        Constellation fetched = ConstellationTask.load("狮子座");
        // Today as an int of year, month and day digits run together, which getDate is expected to
        // equal.
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()));
        assertEquals("狮子座", fetched.getName());
        assertEquals(today, fetched.getDate());
        assertTrue(fetched.getSummary().startsWith("今日整体运势"));
        // Exactly one row for the sign shows the reading was stored, and not twice.
        assertEquals(1, LitePal.where("name = ?", "狮子座").find(Constellation.class).size());

        serverRule.server.stop();
        // With the server gone, the stored row of today still answers.
        assertEquals(fetched.getSummary(), ConstellationTask.load("狮子座").getSummary());
        // A running server is put back in the rule's field so that the rule's after, which stops
        // whatever the field holds, has one to stop.
        serverRule.server = new AppServer().start();
    }

    @Test
    public void anUnknownSignGivesNothing() {
        assertNull(ConstellationTask.load("不存在座"));
        // getStored is checked too, so a failed load must also leave no row behind.
        assertNull(ConstellationTask.getStored("不存在座"));
    }
}
