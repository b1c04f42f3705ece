/*
 * One question of any type: the text, picture and audio of its stem, the option list, the ids of
 * the right answers, feedback URLs and Go board data.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ResTypeCommonBean {
    @JSONField(name = "question_name_text")
    public String questionName; // 题目文字，用于展示

    @JSONField(name = "question_name_pic")
    public String questionNamePic; // 题目图片

    @JSONField(name = "question_name_audio")
    public String questionNameAudio; // 题目音频

    @JSONField(name = "question_id")
    public String questionId; // 题目id

    @JSONField(name = "option_list")
    public List<ResOptionBean> optionList; // 选项列表

    @JSONField(name = "right_answer_id")
    public List<String> rightAnswerId; // 答案id集合，通过选项列表来获取对应问题的id

    @JSONField(name = "answer_analysis")
    public ResFeedBackBean feedBackBean; // 正确错误答案反馈展示

    /**
     * This is a boxed Boolean, so it stays null unless the JSON sets it, and unboxing it without a
     * null check throws.
     */
    @JSONField(name = "only_right_next")
    public Boolean onlyRightNext; // 是否只能答对进入下一题

    @JSONField(name = "weiqi")
    public ResWeiQiBean weiQi; // 围棋题数据
}
