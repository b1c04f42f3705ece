/*
 * Builds TCVideoQuality entries from TCPlayInfoStream objects. Every entry copies the stream's
 * bitrate and url and gets index -1. fromStream takes name and title from the stream's id and
 * name. fromStreamWithLabel instead sets them from a fixed set of labels. fromStreamMap applies
 * fromStream to each value of a map.
 */
package com.component.videoplayer.player.tx;

import com.component.videoplayer.player.tx.bean.TCPlayInfoStream;
import com.component.videoplayer.player.tx.bean.TCVideoQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TCVideoQualityUtil {


    public static TCVideoQuality fromStream(TCPlayInfoStream stream) {
        TCVideoQuality q = new TCVideoQuality();
        q.bitrate = stream.getBitrate();
        q.name = stream.id;
        q.title = stream.name;
        q.url = stream.url;
        q.index = -1;
        return q;
    }

    public static TCVideoQuality fromStreamWithLabel(TCPlayInfoStream stream, String label) {
        TCVideoQuality q = new TCVideoQuality();
        q.bitrate = stream.getBitrate();
        // Any label outside the six listed leaves name and title unset, and a null label throws
        // NullPointerException from equals.
        if (label.equals("FLU")) {
            q.name = "FLU";
            q.title = "流畅";
        } else if (label.equals("SD")) {
            q.name = "SD";
            q.title = "标清";
        } else if (label.equals("HD")) {
            q.name = "HD";
            q.title = "高清";
        } else if (label.equals("FHD")) {
            q.name = "FHD";
            q.title = "全高清";
        } else if (label.equals("2K")) {
            q.name = "2K";
            q.title = "2K";
        } else if (label.equals("4K")) {
            q.name = "4K";
            q.title = "4K";
        }
        q.url = stream.url;
        q.index = -1;
        return q;
    }

    public static List<TCVideoQuality> fromStreamMap(HashMap<String, TCPlayInfoStream> streamMap) {
        List<TCVideoQuality> retList = new ArrayList<>();
        // Entries come out in HashMap iteration order, which is neither insertion order nor
        // bitrate order.
        for (String key : streamMap.keySet()) {
            retList.add(fromStream(streamMap.get(key)));
        }
        return retList;
    }
}
