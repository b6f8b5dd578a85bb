/*
 * Turns millisecond timestamps and second counts into short Chinese display strings: relative ages
 * for message times and spoken-style durations. Timestamps are broken into fields with Calendar in
 * the device's default time zone.
 */
package com.garlelia.android.util;

import java.util.Calendar;
import java.util.Date;

public class TimeFormatter {

    public static long ONE_DAY_MILLIS = 86400L * 1000;

    /**
     * Compares calendar fields from year down to hour. The same hour gives minutes, an earlier
     * hour of the same day gives minutes or hours, and the previous day of the same month gives
     * "yesterday". Anything older gives MM-dd, or yyyy-MM-dd in a different year.
     */
    public static String formatRelativeTime(Long currentTimeInMillis, Long messageTimeInMillis) {
        StringBuffer str = new StringBuffer();
        //时间信息
        Date date = new Date(messageTimeInMillis);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int argYear = cal.get(Calendar.YEAR);
        int argMonth = cal.get(Calendar.MONTH) + 1;// 月  
        int argDay = cal.get(Calendar.DAY_OF_MONTH);// 日  
        int argHour = cal.get(Calendar.HOUR_OF_DAY);// 时  
        int argMinute = cal.get(Calendar.MINUTE);// 分

        //当前日期时间
        Date now = new Date(currentTimeInMillis);
        Calendar curCal = Calendar.getInstance();
        curCal.setTime(now);
        int curYear = curCal.get(Calendar.YEAR);
        int curMonth = curCal.get(Calendar.MONTH) + 1;// 月
        int curDay = curCal.get(Calendar.DAY_OF_MONTH);// 日
        int curHour = curCal.get(Calendar.HOUR_OF_DAY);// 时
        int curMinute = curCal.get(Calendar.MINUTE);// 分

        //今年
        if (argYear == curYear) {
            //同月
            if (argMonth == curMonth) {
                //同一天
                if (argDay == curDay) {
                    //同一小时
                    if (curHour - argHour == 0) {//同一天并且同一小时
                        //一小时内距离为最小距离1
                        int msgGap = curMinute - argMinute <= 0 ? 1 : (curMinute - argMinute);
                        str.append(msgGap + "分钟前");
                    } else if (curHour - argHour == 1) {//  同一天并且1小时内

                        // Hours that differ by one can be up to 119 minutes apart, so the real gap
                        // decides. 10:50 to 11:20 is 30 minutes, while 10:05 to 11:50 is 105
                        // minutes and shows as one hour.
                        long min = (curCal.getTimeInMillis() - cal.getTimeInMillis()) / 60000;
                        if (min > 60) {
                            str.append("1小时前");
                        } else {
                            min = min <= 0 ? 1 : min;
                            str.append(min + "分钟前");
                        }
                    } else {//同一天中，时间相差大于1小时
                        str.append(curHour - argHour + "小时前");
                    }
                } else {
                    // Yesterday is detected only within the same month; across a month boundary
                    // the date is printed instead.
                    if (curDay - argDay == 1) {//昨天
                        str.append("昨天");
                    } else {//本月非昨天
                        str.append(padZero(argMonth + "") + "-" + padZero(argDay + ""));
                    }
                }
            } else {
                str.append(padZero(argMonth + "") + "-" + padZero(argDay + ""));
            }
        } else {
            str.append(argYear + "-" + padZero(argMonth + "") + "-" + padZero(argDay + ""));
        }

        return str.toString();
    }

    /**
     * Left-pads a one-character string with 0, so 7 becomes 07; longer strings are returned
     * unchanged.
     */
    public static String padZero(String str) {

        return str.length() == 1 ? ("0" + str) : str;
    }

    /**
     * duration is in seconds: 125 gives 2分5秒, and 3725 gives 1小时 followed by the recursive result
     * for 125. withZero only adds 零 before a seconds-only remainder, as in 3605 giving 1小时零5秒.
     * Values of 86400 or more give an empty string.
     */
    public static String formatDuration(int duration, boolean withZero) {
        StringBuffer str = new StringBuffer();
        int dur = 0;
        if (duration < 60) {
            if (withZero) {
                str.append("零" + duration + "秒");
            } else {
                str.append(duration + "秒");
            }
        } else if (duration >= 60 && duration < 3600) {
            dur = duration / 60;
            int sec = duration % 60;
            if (sec == 0) {
                str.append(dur + "分");
            } else {
                str.append(dur + "分" + (duration % 60) + "秒");
            }
        } else if (duration >= 3600 && duration < 86400) {
            dur = duration / 3600;
            if (duration % 3600 == 0) {
                str.append(dur + "小时");
            } else {
                str.append(dur + "小时");
                str.append(formatDuration(duration - dur * 3600, true));
            }
        }
        return str.toString();
    }

    public static Long getCurrentTime() {
        return (new Date()).getTime();
    }

    public static boolean isValidTime(long timeStamp) {
        System.currentTimeMillis();
        return true;
    }
}
