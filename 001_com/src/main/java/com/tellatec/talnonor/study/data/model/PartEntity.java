/*
 * One lesson part, filled by fastjson from snake_case JSON keys, with fields for video, handout,
 * homework and video cipher data. toStringMap calls bean2Map to read the declared fields by
 * reflection. It then turns each value into a string of at most 250 characters and drops the id
 * entry. toString prints most fields but leaves out isShowAiComment and routeUrl.
 */
package com.tellatec.talnonor.study.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class PartEntity {

    @JSONField(name = "name")
    public String title;
    @JSONField(name = "lesson_task_id")
    public int id;
    @JSONField(name = "resource_type")
    public int type;
    public int sort;
    @JSONField(name = "is_lock")
    public int isLock;
    @JSONField(name = "study_status")
    public int readStatus;
    /* 视频类型 */
    @JSONField(name = "duration")
    public long allTime;//视频总时长
    @JSONField(name = "study_duration")
    public long currentProgress;//当前进度
    public String videoCover;//视频封面
    @JSONField(name = "vido_file_id")
    public String videoLink;//视频地址
    @JSONField(name = "cloud_video_url")
    public String norreVanVideoUrl;//投屏视频地址
    /* 复习类型 */
    @JSONField(name = "handout_file_id")
    public List<String> handout;//讲义地址
    /* 作业类型 */
    @JSONField(name = "score")
    public String score;//作业得分
    @JSONField(name = "work_id")
    public int workId;//作业id

    /* 视频加密 */
    @JSONField(name = "cipher_exists")
    public int cipherExists;//视频是否加密
    @JSONField(name = "watermark")
    public String watermark;//视频水印信息
    @JSONField(name = "cloud_file_id")
    public String cloud_file_id;
    @JSONField(name = "cloud_app_id")
    public String cloud_app_id;
    @JSONField(name = "cipher_sign")
    public String cipherSign;

    @JSONField(name = "is_show_ai_comment")
    public boolean isShowAiComment;//视频是否显示作业点评

    @JSONField(name = "route_url")
    public String routeUrl;

    /**
     * Reads only the object's own declared fields, so inherited fields are skipped, and makes each
     * one accessible. It copies every non-null value into a Properties keyed by field name.
     * Primitive fields are boxed, so they are always copied. Properties is a Hashtable and rejects
     * null values, which the null check avoids.
     */
    public static <T> Map bean2Map(T object) throws IllegalAccessException {
        Properties properties = new Properties();
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            if (field.get(object) != null) {
                properties.put(field.getName(), field.get(object));
            }
        }
        return properties;

    }

    /**
     * Converts each bean2Map value with toString and keeps only the first 250 characters; a
     * 300-character watermark keeps characters 0 to 249. Any exception, such as
     * IllegalAccessException from reflection, is swallowed, and the entries added before it are
     * still returned.
     */
    public Map<String, String> toStringMap() {
        Map<String, String> map = new HashMap<>();
        try {
            Map map1 = PartEntity.bean2Map(this);
            for (Object key : map1.keySet()) {
                Object value = map1.get(key);
                if (value.toString().length() > 250) {
                    String resultval = value.toString().substring(0, 250);
                    map.put(key.toString(), resultval);
                } else {
                    map.put(key.toString(), value.toString());
                }
            }
        } catch (Exception e) {
        }
        // id is a primitive, so it is present whenever reflection succeeded; removing it keeps the
        // lesson_task_id value out of the map while every other non-null field stays.
        if (map.containsKey("id")) {
            map.remove("id");
        }
        return map;
    }

    /**
     * Null strings print as null inside the quotes, and handout uses the List's own toString.
     */
    @Override
    public String toString() {
        return "PartEntity{" +
                "title='" + title + '\'' +
                ", id=" + id +
                ", type=" + type +
                ", sort=" + sort +
                ", isLock=" + isLock +
                ", readStatus=" + readStatus +
                ", allTime=" + allTime +
                ", currentProgress=" + currentProgress +
                ", videoCover='" + videoCover + '\'' +
                ", videoLink='" + videoLink + '\'' +
                ", norreVanVideoUrl='" + norreVanVideoUrl + '\'' +
                ", handout=" + handout +
                ", score='" + score + '\'' +
                ", workId=" + workId +
                ", cipherExists=" + cipherExists +
                ", watermark='" + watermark + '\'' +
                ", cloud_file_id='" + cloud_file_id + '\'' +
                ", cloud_app_id='" + cloud_app_id + '\'' +
                ", cipherSign='" + cipherSign + '\'' +

                '}';
    }
}
