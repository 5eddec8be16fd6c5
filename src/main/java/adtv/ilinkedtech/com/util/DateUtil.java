/*
 * Formats millisecond timestamps as text, always in the fixed GMT+8 zone whatever the device
 * setting. String input is parsed to long and passed through formatTime to formatDate, which owns
 * the pattern fallback and the error handling.
 */
package adtv.ilinkedtech.com.util;

import adtv.ilinkedtech.com.network.JsonUtils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期時間格式化工具
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {

    /**
     * 依據 pattern 來將時間戳做為一個時間戳格式化字串
     *
     * @param timeAssets 時間戳統一為毫秒
     * @param pattern    格式化字串
     * @return 格式化時間戳字串
     */
    public static String formatTimeString(final String timeAssets, final String pattern) {
        // Null or empty input gives an empty string, but non-numeric text throws
        // NumberFormatException here, outside formatDate's catch.
        return JsonUtils.isNullOrEmpty(timeAssets) ? "" : formatTime(Long.parseLong(timeAssets), pattern);
    }

    public static String formatTime(final long timeAssets) {
        return formatDate(new Date(timeAssets), "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(final long timeAssets, final String pattern) {
        return formatDate(new Date(timeAssets), pattern);
    }

    public static String formatDate(final Date dateSource, final String formatString) {
        String resultFormat = TextUtils.isEmpty(formatString) ? "yyyy-MM-dd HH:mm" : formatString;
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(resultFormat);
            TimeZone timer = TimeZone.getTimeZone("GMT+8");

            format.setTimeZone(timer);
            // Example: timestamp 0 with the default pattern formats as 08:00 on the epoch's first
            // day. A bad pattern or a null date lands in the catch and returns an empty string.
            result = format.format(dateSource);

        } catch (Exception e) {
        }

        return result;
    }

}
