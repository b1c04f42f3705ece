/*
 * Date formatting helpers. They include an enum of named patterns, shared static formatters for
 * time and date-time text, and a method that formats the current time to milliseconds.
 */
package component.toolkit.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具类
 *
 */
public class DateUtils {
    /**
     * 日期格式：<br/>
     * pattern1 = "yyyy-MM-dd"<br/>
     * pattern2 = "yyyy年MM月dd日"<br/>
     * pattern3 = "MM月dd日"<br/>
     * pattern4 = "yyyyMMdd"<br/>
     * pattern5 = "yyyy.MM.dd"<br/>
     * pattern6 = "yyyy年MM月dd日 HH:mm"
     */
    public enum DATE_PATTERN {
        pattern1("yyyy-MM-dd"), pattern2("yyyy年MM月dd日"), pattern3("MM月dd日"), pattern4("yyyyMMdd"), pattern5("yyyy.MM.dd"), pattern6("yyyy年MM月dd日 HH:mm");
        private String pattern;

        DATE_PATTERN(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return this.pattern;
        }
    }

    /**
     * SimpleDateFormat keeps mutable state, so these shared static instances need outside
     * synchronization if used from several threads.
     */
    public static DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static DateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    public static DateFormat yearDayTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    public static String currentTimeMillisText() {
        // A new formatter is made on each call, so calls share no state. The output looks like
        // 14:05:09.123.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss.SSS");
        return df.format(new Date());
    }
}
