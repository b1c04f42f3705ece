/*
 * Describes one lesson part as fastjson reads it and can flatten itself into a string map through
 * reflection. toStringMap calls bean2Map on this object, which collects every declared field whose
 * value is non-null. It then turns each value into a string cut to at most 250 characters and
 * drops the id key. If reflection fails partway, it returns an empty or partial map instead of
 * throwing.
 */
package com.tellatec.videobusiness.aiu.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 *试听课，部分实体类
 */
public class PartEntity {
    @JSONField(name = "name")
    public String title;
    @JSONField(name = "lesson_task_id")
    public int id;
    @JSONField(name = "resource_type")
    public int type;//资源类型
    @JSONField(name = "score")
    public String score;
    @JSONField(name = "study_status")
    public int readStatus;// 学习状态
    @JSONField(name = "vido_file_id")
    public String videoLink;
    public int sort;
    @JSONField(name = "is_lock")
    public int isLock;
    @JSONField(name = "handout_file_id")
    public List<String> handout;// 讲义文档文件id
    @JSONField(name = "duration")
    public long allTime;
    @JSONField(name = "study_duration")
    public long currentProgress;
    @JSONField(name = "work_id")
    public int workId;
    @JSONField(name = "cloud_video_url")
    public String norreVanVideoUrl;// 云投屏视频链接
    @JSONField(name = "cipher_exists")
    public int cipherExists; // 是否存在视频密钥
    public String videoCover;
    @JSONField(name = "watermark")
    public String watermark;
    @JSONField(name = "cloud_file_id")
    public String cloud_file_id;
    @JSONField(name = "cloud_app_id")
    public String cloud_app_id;
    @JSONField(name = "cipher_sign")
    public String cipherSign;
    @JSONField(name = "is_show_ai_comment")
    public boolean isShowAiComment;//是否展示AI点评，true展示，false不展示

    public PartEntity() {
    }

    //Model转Map
    public static <T> Map bean2Map(T bean) throws IllegalAccessException {
        // Properties is a Hashtable, which rejects null values, so the null check below is what
        // keeps put from throwing.
        Map map = new Properties();
        //获取关联类的所有属性 declared的属性无关其访问修饰符
        Field[] fields = bean.getClass().getDeclaredFields();
        // getDeclaredFields gives only the class's own fields, not inherited ones. field.get boxes
        // primitives, so a primitive is never null; for example, an int id of 0 is still added.
        for (Field field : fields) {
            //private 属性记得设置 true 否则异常 IllegalAccessException
            field.setAccessible(true);
            if (field.get(bean) != null) {
                map.put(field.getName(), field.get(bean));
            }
        }
        return map;
    }


    // 每个值最多保留250个字符
    public Map<String, String> toStringMap() {
        Map<String, String> uMap = new HashMap<>();
        try {
            Map beanMap = bean2Map(this);
            Iterator<Object> iterator = beanMap.keySet().iterator();
            while (iterator.hasNext()) {
                Object name = iterator.next();
                String key = name.toString();
                Object value = beanMap.get(name);
                // A 300-character value keeps only indexes 0 to 249, while a value of 250
                // characters or fewer is stored whole. The handout list is stored as its
                // List.toString text.
                if (value.toString().length() > 250) {
                    String val = value.toString().substring(0, 250);
                    uMap.put(key, val);
                } else {
                    uMap.put(key, value.toString());
                }
            }
        } catch (Exception ignored) {

        }
        // Keys are Java field names, not JSON names, so this removes the Java field id (bound from
        // lesson_task_id). The same holds for every key; for instance, the map holds title rather
        // than name.
        if (uMap.containsKey("id")) {
            uMap.remove("id");
        }
        return uMap;
    }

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
