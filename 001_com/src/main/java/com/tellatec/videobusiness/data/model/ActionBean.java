package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One timed action read from JSON. The codes below are strings, so compare them with equals(), not
 * ==.
 */
public class ActionBean {

    /**
     * The JSON key names are fixed by the server. Renaming a field keeps parsing intact only while
     * its JSONField name stays the same.
     */
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "start_time")
    public int startTime;
    @JSONField(name = "end_time")
    public int endTime;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "sub_id")
    public String subId;
    @JSONField(name = "action")
    public String action;

    /**
     * The Local_ negative strings cannot collide with the positive TYPE_ codes. "exit_k_player"
     * and "play_u_video" are word markers.
     */
    public static final String Local_next_main_video = "-1"; //跳转到下一支主视频
    public static final String Local_next_task = "-2"; //跳转到下一个任务
    public static final String Local_exit = "exit_k_player"; //退出播放器
    public static final String Local_play_u = "play_u_video"; //开始听你说

    public static final String Local_branch_video_complete = "-3"; //子视频播放完
    public static final String Local_exit_all_task = "-4"; // 结束所有任务

    public static final String TYPE_100 = "100"; //洗牌动画
    public static final String TYPE_101 = "101"; //局部遮罩
    public static final String TYPE_102 = "102"; //动作题
    public static final String TYPE_103 = "103"; //选字
    public static final String TYPE_104 = "104";// 画指导框 以及画仔仔动作
    public static final String TYPE_105 = "105";// 隐仔仔与字
    public static final String TYPE_106 = "106";

    //通用
    public static final String TYPE_200 = "200";// 选关卡
    public static final String TYPE_201 = "201";// 选物品
    public static final String TYPE_301 = "301";// 卡牌题

    //对话相关题
    public static final String TYPE_800 = "800";// 对话相关，前缀是8，对话初始化数据
    public static final String TYPE_801 = "801";// 对话相关，前缀是8，对话文字
    public static final String TYPE_900 = "900";//答对音响，答错音响

    public static final String TYPE_901 = "901";//答对图片，答错图片

    //围棋这边对于围棋题 前缀为 10
    public static final String TYPE_1000 = "1000";//围棋事件类别

    //围棋落子题
    public static final String TYPE_1001 = "1001";// 落子 key_action 为 addPiece

    //围棋拖动题
    public static final String TYPE_1002 = "1002";//拖动 key_action 为 addPiece

    public static final String TYPE_1100 = "1100";// 打字题

    public static final String TYPE_1200 = "1200";// 围棋相关 10 + 2，围棋展示


    //配合朗读 13
    public static final String TYPE_1300 = "1300";//需要朗读的内容文字

}
