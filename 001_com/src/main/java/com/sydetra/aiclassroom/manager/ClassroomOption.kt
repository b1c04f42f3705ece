/*
 * Gives a single, lazily created entry point. Each setter hands one of the global option objects
 * to the caller's lambda, so the block given to `ClassroomManager.init` can fill the basic, DNS,
 * player, NorreVan and U4 options before those setup steps read them.
 */
package com.sydetra.aiclassroom.manager

class ClassroomOption private constructor() {
    /**
     * 设置基础参数
     */
    fun setBasicOption(block: (ClassroomBasicOption) -> Unit) {
        block.invoke(ClassroomBasicOption)
    }

    /**
     * 设置dns参数
     */
    fun setDnsOption(block: (ClassroomDnsOption) -> Unit) {
        block.invoke(ClassroomDnsOption)
    }

    /**
     * 设置播放器参数
     */
    fun setPlayerOption(block: (ClassroomPlayerOption) -> Unit) {
        block.invoke(ClassroomPlayerOption)
    }

    /**
     * 设置投屏参数
     */
    fun setNorreVanOption(block: (ClassroomNorreVanOption) -> Unit) {
        block.invoke(ClassroomNorreVanOption)
    }

    /**
     * 设置u4内核参数
     */
    fun setWebCoreOption(block: (ClassroomWebCoreOption) -> Unit) {
        block.invoke(ClassroomWebCoreOption)
    }


    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ClassroomOption()
        }
    }
}
