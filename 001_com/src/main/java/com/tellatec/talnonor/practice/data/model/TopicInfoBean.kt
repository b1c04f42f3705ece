/*
 * The current topic response, with its content, difficulty, countdowns and background URL. It also
 * has an optional next topic, which stays null unless the JSON has a next object.
 */
package com.tellatec.talnonor.practice.data.model

import com.tellatec.archservice.data.ov.BaseModel

import com.google.gson.annotations.SerializedName

class TopicInfoBean : BaseModel<TopicInfoBean>() {
    @SerializedName("topic_id")
    var topicId: Int = 0

    @SerializedName("topic_name")
    var topicName: String = ""

    @SerializedName("topic_content")
    var topicContent: String = ""


    @SerializedName("difficulty_type")
    var difficultyType: Int = 0

    /**
     * This field has no SerializedName, so its JSON key must be countdown. The defaults of 60, 10
     * and 5 stay when keys are absent.
     */
    var countdown: Int = 60

    @SerializedName("animated_countdown")
    var animatedCountdown: Int = 10

    @SerializedName("deadline_countdown")
    var deadlineCountdown: Int = 5

    @SerializedName("topic_background_url")
    var topicBackgroundUrl: String = ""

    @SerializedName("difficulty_type_desc")
    var difficultyTypeDesc: String = ""

    var next: NextTopicInfo? = null
}
