/*
 * One answer option of a question. The JSON-mapped fields carry its content, position and feedback
 * URLs. The unannotated fields after them are view state that starts at fixed defaults. It
 * implements Serializable.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 选项 需要根据题目类别动态解析 选项部分数据
public class ResOptionBean implements Serializable {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "option_pic_url")
    public String optionPicUrl;

    @JSONField(name = "option_text")
    public String optionText;

    @JSONField(name = "option_audio_url")
    public String optionAudioUrl;

    @JSONField(name = "transliteration")
    public String transliteration;

    @JSONField(name = "feed_back_text")
    public String feedBackText;// 答题正确以及答题错误的反馈文字

    @JSONField(name = "feed_back_audio")
    public String feedBackAudio; // 答题正确以及答题错误的反馈音频

    @JSONField(name = "feed_back_pic")
    public String feedBackPic; // 答题正确以及答题错误的反馈图片

    @JSONField(name = "video_id")
    public String videoId; // 用于提取选项对应视频进行播放

    @JSONField(name = "position")
    public String position;

    @JSONField(name = "hot_position")
    public String hotPosition;

    /**
     * Zero means no local picture; getHotGridData sets it only when given a positive resource.
     */
    public int localPicAdapter = 0;// 本地图片链接

    public boolean isGif = false;// 是否时Gif格式动图 是改成true

    public boolean isShow = false;//给选项采用使用

    public boolean isCover = false;//是否需要遮罩

    public int pictureBookTotal = 0;// 绘本模块总数

    public int pictureBookCurrentIndex = 0;// 绘本模块当前位置

    public boolean isSelect = false;//选项选择，用作绘本，拖拽字符到绘本中使用

    public int type = 0;// 用于遮罩区域确定

    /**
     * Builds total blank options: (r, 3) gives three options, each with localPicAdapter r. A total
     * of zero or less gives an empty list, and a locationRes of zero or less leaves every
     * localPicAdapter at 0.
     */
    public static List<ResOptionBean> getHotGridData(int locationRes, int total) {
        List<ResOptionBean> optionBeanList = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            ResOptionBean optionBean = new ResOptionBean();
            if (locationRes > 0) {
                optionBean.localPicAdapter = locationRes;
            }
            optionBeanList.add(optionBean);
        }
        return optionBeanList;
    }
}
