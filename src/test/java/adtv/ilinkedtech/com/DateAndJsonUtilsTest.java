/*
 * Checks date formatting against one fixed instant and the JSON helpers against edge inputs,
 * without using the back end. The date test changes the JVM default zone and restores it in
 * finally, because that default is shared by every later test in the process.
 */
package adtv.ilinkedtech.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import adtv.ilinkedtech.com.network.JsonUtils;
import adtv.ilinkedtech.com.util.DateUtil;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

/**
 * DateUtil's formatting in its fixed GMT+8, and JsonUtils' empty-text rules and list parsing.
 */
public class DateAndJsonUtilsTest extends AppTestBase {

    /** 2017-12-31 16:00 UTC, which is already 2018-01-01 in GMT+8. */
    private static final long NEW_YEAR_GMT8 = 1514736000000L;

    @Test
    public void datesAreFormattedInGmt8WhateverTheDeviceZone() {
        TimeZone deviceZone = TimeZone.getDefault();
        // New York is thirteen hours behind GMT+8 in winter, so formatting in the device zone
        // would still show 2017-12-31.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // 16:00 UTC plus eight hours is exactly midnight, so the default pattern gives
            // 2018-01-01 00:00.
            assertEquals("2018-01-01 00:00", DateUtil.formatTime(NEW_YEAR_GMT8));
            assertEquals("2018/01/01 00:00:00", DateUtil.formatTime(NEW_YEAR_GMT8, "yyyy/MM/dd HH:mm:ss"));
            // The same instant, given as decimal milliseconds in a string.
            assertEquals("2018-01-01", DateUtil.formatTimeString(String.valueOf(NEW_YEAR_GMT8), "yyyy-MM-dd"));
            // No pattern means the default one; a pattern SimpleDateFormat refuses gives "".
            assertEquals("2018-01-01 00:00", DateUtil.formatDate(new Date(NEW_YEAR_GMT8), null));
            assertEquals("2018-01-01 00:00", DateUtil.formatDate(new Date(NEW_YEAR_GMT8), ""));
            // Q is not a SimpleDateFormat pattern letter, so the whole pattern is invalid.
            assertEquals("", DateUtil.formatDate(new Date(NEW_YEAR_GMT8), "yyyy-MM-dd Q"));
            // A missing time stamp, as JsonUtils.isNullOrEmpty sees it, gives "".
            assertEquals("", DateUtil.formatTimeString(null, "yyyy-MM-dd"));
            assertEquals("", DateUtil.formatTimeString("", "yyyy-MM-dd"));
            // The four-letter text null counts as missing, just like an actual null.
            assertEquals("", DateUtil.formatTimeString("null", "yyyy-MM-dd"));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }

    @Test
    public void jsonUtilsTreatNullEmptyAndTheTextNullAsEmpty() {
        assertTrue(JsonUtils.isNullOrEmpty(null));
        assertTrue(JsonUtils.isNullOrEmpty(""));
        assertTrue(JsonUtils.isNullOrEmpty("null"));
        // Only the exact lower-case word counts; upper case and a single space are kept as
        // content.
        assertFalse(JsonUtils.isNullOrEmpty("NULL"));
        assertFalse(JsonUtils.isNullOrEmpty(" "));
        assertEquals("", JsonUtils.nullToEmpty(null));
        assertEquals("", JsonUtils.nullToEmpty("null"));
        assertEquals("Blue", JsonUtils.nullToEmpty("Blue"));
    }

    /**
     * Fields are filled from JSON keys of the same name, and package-private access is enough for
     * the test to read them.
     */
    static class Item {
        String name;
        int count;
    }

    @Test
    public void parseListReadsEachElementOfAnArray() throws Exception {
        List<Item> items = JsonUtils.parseList("[{\"name\":\"a\",\"count\":1},{\"name\":\"b\"}]", Item.class);
        assertEquals(2, items.size());
        assertEquals("a", items.get(0).name);
        assertEquals(1, items.get(0).count);
        assertEquals("b", items.get(1).name);
        // The second element has no count key, so the int keeps its default of 0.
        assertEquals(0, items.get(1).count);
        // Null input gives an empty list rather than an exception.
        assertTrue(JsonUtils.parseList(null, Item.class).isEmpty());
        assertTrue(JsonUtils.parseList("[]", Item.class).isEmpty());
        // org.json is named, not imported: surefire loads this class outside Robolectric's sandbox.
        Exception notAList = assertThrows(Exception.class, () -> JsonUtils.parseList("{\"name\":\"a\"}", Item.class));
        assertEquals("org.json.JSONException", notAList.getClass().getName());
    }
}
