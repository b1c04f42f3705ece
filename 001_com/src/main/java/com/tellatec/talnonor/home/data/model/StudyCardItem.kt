/*
 * Groups a list of entries of one type under a title and a card kind.
 */
package com.tellatec.talnonor.home.data.model

data class StudyCardItem<T>(
    val title: String,
    val type: Companion.CardType,
    val dataList: List<T>
){
    companion object {
        enum class CardType{
            READ_PLAN,COURSE_LIST,CAMP_NOT_STARTED,CAMP_STARTED
        }
    }
}
