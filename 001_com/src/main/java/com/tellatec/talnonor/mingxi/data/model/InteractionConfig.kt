/*
 * Holds the optional shadowing interaction configuration.
 */
package com.tellatec.talnonor.mingxi.data.model

class InteractionConfig {
    /**
     * 跟读互动配置
     */
    var shadowing: ShadowingInteractionConfig? = null
}
