/*
 * Immutable snapshot of download and load counts, current phase and error flag; with all defaults
 * it means zero counts in DOWNLOAD.
 */
package com.tellatec.talnonor.mingxi.vm

data class ResourceLoadingProgress(
    val totalDownloadCount: Int = 0,
    val completedDownloadCount: Int = 0,
    val totalLoadingCount: Int = 0,
    val completedLoadingCount: Int = 0,
    val phase: ResourceLoadingPhase = ResourceLoadingPhase.DOWNLOAD,
    val hasLoadingError: Boolean = false,
)
