package com.sydetra.aiclassroom.live.im.cache

// Creates the cache instance when ChatUIKitCacheManager first needs it.
internal object ChatUIKitCacheManagerCacheInitializer: () -> ImCacheHolder {
    /**
     * Every call builds a new holder, so the caller must keep one.
     */
    override fun invoke() = ImCacheHolder()
}
