/*
 * Root of the parsed animation data: the tasks list of TaskBean plus the common KResCommonBean of
 * shared resource URLs.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * 渲染动画的主要数据
 */
public class KRootDataBean extends BaseModel<KRootDataBean> {
    @JSONField(name = "tasks")
    public List<TaskBean> taskBeans; // 任务与主线支线视频集合

    @JSONField(name = "common")
    public KResCommonBean common;// 常用的文件路径
}
