/*
 * Turns Unix timestamps in seconds into display strings in the device's default time zone, and
 * also formats durations and relative ages. Each formatter builds its own SimpleDateFormat per
 * call, except formatChatTime. That method keeps one in the static cachedFormat and reads fixed
 * character positions out of its output. timeAgo and timeAgoDate only choose the fallback pattern
 * that formatRelativeTime uses for older or unmatched ages.
 */
package com.fenbenix.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static SimpleDateFormat cachedFormat;

    /**
     * Truncates the millisecond clock to whole seconds, the unit every formatter here expects.
     */
    public static int currentUnixTime() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    public static String formatDateTime(int unixTime) {
        // The int is widened before multiplying, because 1,700,000,000 * 1000 in int arithmetic
        // would overflow.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date((long) unixTime * 1000L));
    }

    public static String formatDateTime(long unixTime) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(unixTime * 1000L));
    }

    public static String formatChineseDate(long unixTime) {
        return new SimpleDateFormat("yyyy年MM月dd日")
                .format(new Date(unixTime * 1000L));
    }

    public static String formatDate(long unixTime) {
        return new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(unixTime * 1000L));
    }

    public static String formatDotDate(long unixTime) {
        return new SimpleDateFormat("yyyy.MM.dd")
                .format(new Date(unixTime * 1000L));
    }

    public static String formatMonthDayTime(long unixTime) {
        return new SimpleDateFormat("M月d日HH:mm")
                .format(new Date(unixTime * 1000L));
    }

    public static String formatHourMinute(long unixTime) {
        return new SimpleDateFormat("HH:mm")
                .format(new Date(unixTime * 1000L));
    }


    public static String formatDateTimeSeconds(long unixTime) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(unixTime * 1000L));
    }

    public static String formatMonthDay(long unixTime) {
        return new SimpleDateFormat("M月d日").format(new Date(unixTime * 1000L));
    }

    /**
     * Unlike the other overloads, this one takes a Date directly and puts a space before the time.
     */
    public static String formatMonthDayTime(Date dateTime) {
        return new SimpleDateFormat("M月d日 HH:mm").format(dateTime);
    }

    public static String formatChineseDateTime(long unixTime) {
        // Passes a long to format, which DateFormat accepts as a Number of milliseconds.
        return new SimpleDateFormat("yyyy年MM月dd日-HH:mm").format(unixTime * 1000L);
    }


    /**
     * Hours appear only from one hour up: 125 gives "02:05" and 3725 gives "01:02:05". Zero or
     * negative gives "00:00". The long is truncated to int first.
     */
    public static String formatDuration(long totalSeconds) {
        int duration = (int) totalSeconds;
        int hours = duration / (3600);
        int minutes = (duration / 60) % 60;
        int seconds = duration % 60;

        String realTime;
        if (duration <= 0) {
            realTime = "00:00";
        } else if (duration >= 3600) {
            realTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            realTime = String.format("%02d:%02d", minutes, seconds);
        }
        return realTime;
    }

    /**
     * Always shows hours, so 125 gives "00:02:05"; zero or negative gives all zeros.
     */
    public static String formatDurationHms(long totalSeconds) {
        int duration = (int) totalSeconds;
        int hours = duration / (3600);
        int minutes = (duration / 60) % 60;
        int seconds = duration % 60;

        String realTime;
        if (duration <= 0) {
            realTime = "00:00:00";
        } else {
            realTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
        return realTime;
    }


    public static String timeAgo(long unixTime, long now) {
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        return formatRelativeTime(sdf, unixTime, now);
    }

    public static String timeAgoDate(long unixTime, long now) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return formatRelativeTime(sdf, unixTime, now);
    }

    /**
     * The four values are components, not totals. An age of 5400 seconds gives days 0, hours 1,
     * minutes 30 and seconds 0, so the hours form wins. Ages of seven days or more use the given
     * pattern instead. A timestamp at or after now shows the one-second form; that test comes
     * after the seven-day test because negative differences give negative days.
     */
    public static String formatRelativeTime(SimpleDateFormat sdf, long unixTime, long now) {
        long diff = (now - unixTime) * 1000L;
        long days = diff / (1000L * 60L * 60L * 24L);
        long hours = diff / (1000L * 60L * 60L) - (days * 24L);
        long minutes = diff / (1000L * 60L)
                - (days * 24L * 60L) - (hours * 60L);
        long seconds = (diff / 1000L)
                - (days * 24L * 60L * 60L)
                - (hours * 60L * 60L)
                - (minutes * 60L);

        String relativeTime;

        if (days >= 7L) {
            relativeTime = sdf.format(new Date(unixTime * 1000L));
        } else if (now <= unixTime) {
            relativeTime = "1秒前";
        } else if (days < 7L && days >= 1L) {
            relativeTime = days + "天前";
        } else if (hours >= 1L && hours < 24L) {
            relativeTime = hours + "小时前";
        } else if (minutes < 60L && minutes >= 1L) {
            relativeTime = minutes + "分钟前";
        } else if (seconds >= 1L && seconds < 60L) {
            relativeTime = seconds + "秒前";
        } else {
            relativeTime = sdf.format(new Date(unixTime * 1000L));
        }

        return relativeTime;
    }

    public static String formatChatTime(long unixTime) {
        if (cachedFormat == null) {
            cachedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }

        // The substring positions below rely on the "yyyy-MM-dd HH:mm" layout: 0-4 is the year,
        // 5-10 the month-day, 11-13 the hour and 11-16 hour:minute.
        long millisTime = unixTime * 1000L;
        String createTime = cachedFormat.format(new Timestamp(millisTime));
        String nowTime = cachedFormat.format(new Date());
        StringBuilder output = new StringBuilder();

        // The year is shown only when it differs from the current year.
        if (!createTime.substring(0, 4).equals(nowTime.substring(0, 4))) {
            output.append(createTime.substring(0, 4));
            output.append("-");
        }

        // The month-day is shown when the day differs or the year was already added, so a date in
        // another year always shows its full date.
        if (!createTime.substring(5, 10).equals(nowTime.substring(5, 10))
                || output.length() > 0) {
            output.append(createTime.substring(5, 10));
            output.append("  ");
        }

        int time = Integer.parseInt(createTime.substring(11, 13));

        // Hours fall into four six-hour periods, each labelled before the HH:mm. A time of 14:30
        // today becomes the afternoon label followed by "14:30".
        if (time < 6) {
            output.append("早上");
            output.append(createTime.substring(11, 16));
        } else if (time < 12) {
            output.append("上午");
            output.append(createTime.substring(11, 16));
        } else if (time < 18) {
            output.append("下午");
            output.append(createTime.substring(11, 16));
        } else {
            output.append("晚上");
            output.append(createTime.substring(11, 16));
        }

        return output.toString();
    }

    /**
     * The order of the arguments does not matter. The absolute millisecond difference is truncated
     * to whole seconds, so 1999 ms gives 1.
     */
    public static long secondsBetween(Date dateA, Date dateB) {
        long timeA = dateA.getTime();
        long timeB = dateB.getTime();
        long duration = 0;

        if (timeA >= timeB) {
            duration = timeA - timeB;
        } else {
            duration = timeB - timeA;
        }

        return (duration / 1000L);
    }

    public static String getWeekdayName() {
        final String dayNames[] = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the Sunday-first
        // array.
        return dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

}
