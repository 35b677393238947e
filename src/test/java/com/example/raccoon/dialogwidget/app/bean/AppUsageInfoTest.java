/*
 * Sorts two AppUsageInfo rows with Collections.sort, so their compareTo decides the order, and
 * expects the 35-day row ahead of the one-minute row.
 */
package com.example.raccoon.dialogwidget.app.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** App usage rows sort by their time, the longest first. */
public class AppUsageInfoTest {

    @Test
    public void longerTimeComesFirstEvenWeeksApart() {
        List<AppUsageInfo> list = new ArrayList<>();
        list.add(new AppUsageInfo("短", "a.short", null, 60 * 1000L));
        // 35 days is 3,024,000,000 ms, more than Integer.MAX_VALUE (2,147,483,647), so a
        // difference narrowed to int would flip sign. The L suffix keeps the product a long.
        list.add(new AppUsageInfo("长", "a.long", null, 35 * 24 * 60 * 60 * 1000L));

        Collections.sort(list);

        assertEquals("a.long", list.get(0).getPkg());
    }
}
