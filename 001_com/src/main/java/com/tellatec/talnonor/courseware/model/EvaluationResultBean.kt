/*
 * Holds one evaluation's duration, score, success flag and local file path.
 */
package com.tellatec.talnonor.courseware.model

class EvaluationResultBean {
    var durationTime: Int = 0//单位秒
    var score: Double = 0.0//测评得分
    var evalResult: Int = 1//0:评测失败，1：评测成功
    var localFilePath:String = ""
}
