/*
 * Go question data whose stone lists arrive as JSON text in go_data, add and remove and are
 * decoded on demand by the three getters. Each getter parses the text again on every call and
 * returns a new list. Changes made to a returned list are therefore not kept.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class ResWeiQiBean {
    @JSONField(name = "go_data")
    public String goData;

    @JSONField(name = "add")
    public String add;

    @JSONField(name = "remove")
    public String remove;

    @JSONField(name = "stem")
    public String stem;

    @JSONField(name = "click_error_time")
    public String clickErrorTime;// 用于连续点击时错误计算

    @JSONField(name = "player_role")
    public String playerRole; // 通过这个来限定白字模块操作人与先后顺序

    @JSONField(name = "show_point_time")
    public String showPointTime; // 标记点显示时间

    /**
     * Kept as the raw String from row_column_count, whereas WeiqiDataBean maps the same key to an
     * int.
     */
    @JSONField(name = "row_column_count")
    public String rowNum;

    @JSONField(name = "interactive_content")
    public ResWeiQiAudioBean audio;

    private List<WeiqiPointBean> originalDataList; //棋盘原始数据
    private List<WeiqiPointBean> addDataList; //连续落子
    private List<List<WeiqiPointBean>> removeDataList; //吃子点

    public List<WeiqiPointBean> getAddDataList() {
        try {
            // Null text gives null and malformed text throws; both end in a new empty list.
            List<WeiqiPointBean> list = JSON.parseArray(add, WeiqiPointBean.class);
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<WeiqiPointBean> getOriginalDataList() {
        try {
            List<WeiqiPointBean> list = JSON.parseArray(goData, WeiqiPointBean.class);
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public List<List<WeiqiPointBean>> getRemoveDataList() {
        ArrayList<List<WeiqiPointBean>> result = new ArrayList<>();
        try {
            // The TypeToken gives Gson the nested List<List<WeiqiPointBean>> type. If remove is
            // null, fromJson returns null, addAll then throws, and the catch leaves result empty;
            // a parse failure also leaves it empty.
            Type listListType = new TypeToken<List<List<WeiqiPointBean>>>(){}.getType();
            Gson gson = new Gson();
            List<List<WeiqiPointBean>> tempList = gson.fromJson(remove, listListType);
            result.addAll(tempList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
