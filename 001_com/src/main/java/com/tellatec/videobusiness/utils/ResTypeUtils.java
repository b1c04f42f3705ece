/*
 * Searches the list in order and returns the first bean whose questionId equals the given id, or
 * null when none matches.
 */
package com.tellatec.videobusiness.utils;

import com.tellatec.videobusiness.data.model.ResTypeCommonBean;

import java.util.List;

public class ResTypeUtils {

    public static ResTypeCommonBean findByQuestionId(List<ResTypeCommonBean> list, String questionId) {
        for (ResTypeCommonBean in :
                list) {
            if (in.questionId.equals(questionId)) {
                return in;
            }
        }
        return null;
    }
}
