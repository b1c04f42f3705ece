/*
 * Names the two phases, download and loading, that resource loading progress reports.
 */
package com.tellatec.talnonor.mingxi.vm

enum class ResourceLoadingPhase {
    /**
     * 下载阶段
     */
    DOWNLOAD,

    /**
     * 加载阶段
     */
    LOADING,
}
