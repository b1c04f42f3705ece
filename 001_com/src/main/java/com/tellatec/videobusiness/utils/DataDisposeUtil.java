/*
 * Linear lookup: returns the first bean in list order whose questionId equals the given id, or
 * null when none matches.
 */
package com.tellatec.videobusiness.utils;

import com.tellatec.videobusiness.data.model.ResTypeCommonBean;

import java.util.List;

public class DataDisposeUtil {

    public static ResTypeCommonBean findByQuestionId(List<ResTypeCommonBean> data, String questionId) {

        for (ResTypeCommonBean bean : data) {
            if (bean.questionId.equals(questionId)) {
                return bean;
            }
        }
        return null;
    }
}
