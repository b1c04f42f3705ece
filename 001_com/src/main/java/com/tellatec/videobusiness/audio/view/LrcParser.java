/*
 * Turns LRC lyric text into time-stamped LrcLine entries and formats millisecond durations as
 * mm:ss. parseFile opens a file and hands the stream to parseStream. parseStream reads it as UTF-8
 * line by line, passes each line to parseLine, gathers the entries and orders them with
 * sortByTime. All methods are static and keep no state.
 */
package com.tellatec.videobusiness.audio.view;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词解析类
 */
public class LrcParser {

    /**
     * 格式化数字
     **/
    public static String padTwoDigits(int num) {
        // Pads only single-digit values: 5 gives "05", while 12 and 125 are returned unchanged.
        if (num < 10) {
            return "0" + num;
        } else {
            return "" + num;
        }
    }

    /**
     * 格式化数据返回时间格式 01:08
     *
     * @param duration ms
     */
    public static String formatDuration(long duration) {
        // Minutes do not wrap at an hour: 68000 ms gives "01:08", and 3725000 ms gives "62:05".
        int min = (int) (duration / 60000);
        int sec = (int) (duration / 1000 % 60);
        return padTwoDigits(min) + ":" + padTwoDigits(sec);
    }


    /**
     * 解析歌词数据
     */
    public static List<LrcLine> parseStream(InputStream is) {
        InputStreamReader isr = null;
        BufferedReader br = null;
        List<LrcLine> lrcList = new ArrayList<>();
        try {
            isr = new InputStreamReader(is, "utf-8"); // 考虑到编码格式
            br = new BufferedReader(isr);
            String temp = null;
            // parseLine returns null for blank or non-matching lines and an empty list for lines
            // whose tags carry no text; both are skipped.
            while ((temp = br.readLine()) != null) {
                List<LrcLine> parseLineIfno = parseLine(temp);
                if (parseLineIfno == null || parseLineIfno.size() == 0) {
                    continue;
                }
                lrcList.addAll(parseLineIfno);
            }
            // Sorting runs only after the whole stream is read, so if readLine throws, the lines
            // gathered so far are returned unsorted.
            sortByTime(lrcList);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the stream that was passed in, so callers cannot
            // reuse it.
            try {
                if (isr != null) isr.close();
                if (br != null) br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return lrcList;
    }

    /**
     * 根据一行的歌词字符串，获取歌词信息
     *
     * @param info [00:27.54]陪我度过那段忧愁岁月的人是他[00:34.23]啊！[00:37.70]默默的关心[00:41.13]给我最多安慰的人是他[00:44.70]啊！
     */
    public static List<LrcLine> parseLine(String info) {

        if (info.trim().isEmpty()) return null;

        List<LrcLine> infoList = new ArrayList<>();
        LrcLine ix;
        // The whole line must match. Group 1 takes the run of consecutive [mm:ss.xx] tags at its
        // start, and group 3 takes everything after that run. So "[00:01.00][00:02.00]hi" yields
        // two entries, both with the text "hi".
        Pattern pattern = Pattern.compile("((\\[\\d{2}:\\d{2}\\.\\d{2}])+)(.*)");
        Matcher matcher = pattern.matcher(info);
        boolean isLrc = matcher.matches();
        if (isLrc) {
            String times = matcher.group(1); // [00:27.54][00:34.23][00:37.70][00:41.13][00:44.70]
            String word = matcher.group(3);
            Pattern mPattern = Pattern.compile("\\[(\\d{2}):(\\d{2})\\.(\\d{2})]");
            Matcher mMatcher = mPattern.matcher(times);
            while (mMatcher.find()) {
                String min = mMatcher.group(1);
                String sec = mMatcher.group(2);
                String mill = mMatcher.group(3);
                ix = new LrcLine();
                // A tag with no following text adds nothing, so a line made only of tags returns
                // an empty list, not null.
                if (word == null || word.length() == 0) {
                    continue;
                }
                // The last field is hundredths of a second: [01:02.34] gives 60000 + 2000 + 340 =
                // 62340 ms.
                ix.setTime(
                        (Long.parseLong(min) * 60 * 1000)
                                + (Long.parseLong(sec) * 1000)
                                + (Long.parseLong(mill) * 10)
                );
                ix.setText(word);
                infoList.add(ix);
            }
            return infoList;
        } else {
            return null;
        }
    }

    /**
     * 解析歌词文件
     */
    public static List<LrcLine> parseFile(File file) {
        try {
            // Returns null, not an empty list, when the file cannot be opened.
            return parseStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按时间的先后顺序进行排序
     */
    public static void sortByTime(List<LrcLine> data) {
        // Collections.sort is stable, so entries with equal times keep their order from the file.
        Collections.sort(data, new Comparator<LrcLine>() {
            @Override
            public int compare(LrcLine o1, LrcLine o2) {
                return (int) (o1.getTime() - o2.getTime());
            }
        });
    }

}
