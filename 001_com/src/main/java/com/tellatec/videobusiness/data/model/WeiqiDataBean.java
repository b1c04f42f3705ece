/*
 * Typed form of Go board data. Here go_data, add and remove are real lists of WeiqiPointBean,
 * unlike the JSON strings in ResWeiQiBean, and rowNum is an int.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 围棋有用数据的简单封装
 */
public class WeiqiDataBean {

    @JSONField(name = "row_column_count")
    public int rowNum;

    @JSONField(name = "weiqi_data")
    public List<List<WeiqiPointBean>> data;

    @JSONField(name = "go_data")
    public List<WeiqiPointBean> originalDataList; //棋盘原始数据

    @JSONField(name = "add")
    public List<WeiqiPointBean> addDataList; //连续落子

    @JSONField(name = "remove")
    public List<List<WeiqiPointBean>> removeDataList; //吃子点
}
