/*
 * Converts between millisecond timestamps, Date objects and pattern strings with SimpleDateFormat,
 * which uses the default locale and time zone. It also splits and builds dash-separated
 * year-month-day text with Calendar.
 */
package com.torteren.secondmoveliveproject.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日期操作工具类
 */
public class DateTimeUtils {

    /**
     * @param timeInMillis 毫秒时间戳
     * @param dateFormat   日期格式
     */
    public static String formatDate(long timeInMillis, String dateFormat) {
        // Returns "" if formatting throws; a pattern that the SimpleDateFormat constructor rejects
        // throws before the try is reached.
        String dateString = "";
        DateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            dateString = sdf.format(new Date(timeInMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }


    /**
     * @param dateString 日期String
     * @param dateFormat 日期格式
     */
    public static Date parseDate(String dateString, String dateFormat) {
        // Returns null when the text does not match the pattern.
        Date date = null;
        DateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            date = sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Needs at least three numeric parts: "7", "08", "9" give [7, 8, 9]. Fewer parts or non-digits
     * throw, and extra parts are ignored.
     */
    public static List<Integer> splitDateToList(String date) {
        /* 以-为分隔符 将时间拆分 */
        String[] strArr = date.split("-");
        List<Integer> list = new ArrayList<>();
        Integer[] data = new Integer[3];
        data[0] = Integer.parseInt(strArr[0]);
        data[1] = Integer.parseInt(strArr[1]);
        data[2] = Integer.parseInt(strArr[2]);
        list.add(data[0]);
        list.add(data[1]);
        list.add(data[2]);
        return list;
    }

    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1. Only the month is zero-padded, so month index
        // 2 and day 5 print as "-03-5".
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        return nowYear + "-" + (nowMonth > 9 ? nowMonth : "0" + nowMonth) + "-" + nowDay;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

}
