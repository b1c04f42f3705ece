/*
 * Holds two preload lists of game entries, each starting empty rather than null.
 */
package com.sydetra.aiclassroom.live.bean

/**
 * AI 课堂直播互动游戏预加载响应数据。
 */
class LiveGameInteractionResponse {
    val game_preload_list: MutableList<LiveGameInteractionBean> = arrayListOf()
    val ai_courseware_preload_list: MutableList<LiveGameInteractionBean> = arrayListOf()
}
