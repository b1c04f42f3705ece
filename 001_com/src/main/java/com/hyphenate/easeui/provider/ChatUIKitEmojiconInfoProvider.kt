package com.hyphenate.easeui.provider

/**
 * Provider of the text emoji mapping.
 *
 */
interface ChatUIKitEmojiconInfoProvider {
    /**
     * Returns the mapping from emoji text to its emoji value.
     */
    fun getTextEmojiconMapping():Map<String?, Any?>?

}
