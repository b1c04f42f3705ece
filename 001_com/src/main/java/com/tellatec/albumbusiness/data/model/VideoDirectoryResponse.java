package com.tellatec.albumbusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.ArrayList;

/**
 * A video album's directory (study|course/course_directory/index): the course with its lessons,
 * and the goods that buys it.
 */
public class VideoDirectoryResponse extends BaseModel<VideoDirectoryResponse> {
    public CurseList curseList;
    public Goods goods;

    public static class CurseList {
        public String course_name;
        public String head_pic;
        /** 1: bought, the purchase bar is hidden. */
        public int buy_status;
        public ArrayList<Lesson> lesson = new ArrayList<>();
    }

    public static class Lesson {
        public int id;
        public String name;
        public String duration;
        /** 1 not watched, 2 watching, 3 watched, 4 the lesson last watched. */
        public int study_status;
        /** Watched percentage, e.g. "37.5". */
        public String progress = "0";
        /** 2: a free trial lesson. */
        public int type;
        /** 1 bought, 2 not bought. */
        public int hasBuy;
        /** 2: being updated, locked; update_desc tells why. */
        public int status;
        public String update_desc;
        /** The lesson the player shows; kept by the app, not sent. */
        public boolean isChecked;
    }

    public static class Goods {
        public long id;
        public String buyName;
        public String realPrice;
        public String realPriceDes;
        public String oriPrice;
        public String oriPriceDes;
        /** 1: on discount, the struck-through original price shows. */
        public int isDiscounts;
        public String router_video_directory;
    }
}
