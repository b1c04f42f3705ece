/*
 * Reward event holding a scene, reward type and reward count; only scene is mutable.
 */
package com.tellatec.talnonor.mingxi.data.model

data class RewardEventBean(
    var scene: Int,
    val rewardType: Int,
    val rewardCount: Int,
)
