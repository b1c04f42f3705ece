/*
 * Groups question data by type. Each field maps a type_<code> key to a list of ResTypeCommonBean,
 * and the codes match the TYPE_ strings in ActionBean, such as type_1001 and ActionBean.TYPE_1001.
 * The class only carries data and has no methods, so a type whose key is absent is left null.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 本地题型的统计表，无其它逻辑
 */
public class ResTypesBean {

    /**
     * Adding a question type means adding another list field whose JSONField name is type_
     * followed by its code. The field order here is not numeric, so find a type by its key.
     */
    @JSONField(name = "type_100")
    public List<ResTypeCommonBean> type100Beans; // 飞鱼题，100

    @JSONField(name = "type_101")
    public List<ResTypeCommonBean> type101Beans; // 打字母题，101

    @JSONField(name = "type_102")
    public List<ResTypeCommonBean> type102Beans; // 配合朗读，102，会判断录音是否合格

    @JSONField(name = "type_103")
    public List<ResTypeCommonBean> type103Beans; // 触摸题，直接通过动画来处理音频播放及动画渲染

    @JSONField(name = "type_104")
    public List<ResTypeCommonBean> type104Beans; // 自然拼读，需要做动画放大，每个字符需要逐个放大

    @JSONField(name = "type_105")
    public List<ResTypeCommonBean> type105Beans; // 图片识字，加入拼读点击获得对应字母放大并播放音频

    @JSONField(name = "type_106")
    public List<ResTypeCommonBean> type106Beans; // 拖拽题，需要鼠标事件监听

    @JSONField(name = "type_800")
    public List<ResTypeCommonBean> type800Beans; // 渲染语音服务跟读，里面无情即相关文字

    @JSONField(name = "type_801")
    public List<ResTypeCommonBean> type801Beans; // 文本类型

    @JSONField(name = "type_900")
    public List<ResTypeCommonBean> type900Beans; // 语音录音响应类型

    @JSONField(name = "type_901")
    public List<ResTypeCommonBean> type901Beans; // 图片类型

    @JSONField(name = "type_1000")
    public List<ResTypeCommonBean> type1000Beans; // 围棋题的遮罩成

    @JSONField(name = "type_1001")
    public List<ResTypeCommonBean> type1001Beans; // 围棋题的落子

    @JSONField(name = "type_1002")
    public List<ResTypeCommonBean> type1002Beans; // 围棋题的拖拽

    @JSONField(name = "type_200")
    public List<ResTypeCommonBean> type200Beans; // 选关卡

    @JSONField(name = "type_201")
    public List<ResTypeCommonBean> type201Beans; // 选物品

    @JSONField(name = "type_301")
    public List<ResTypeCommonBean> type301Beans; // 卡牌题

    @JSONField(name = "type_1200")
    public List<ResTypeCommonBean> type1200Beans; // 围棋题的展示

    @JSONField(name = "type_1300")
    public List<ResTypeCommonBean> type1300Beans; // 配合朗读
}
