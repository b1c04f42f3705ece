/*
 * Turns each CoursewareDownloadManager.PrepareProgress update into a LoadState2.Loading that
 * carries its progress, tip text and bytes-per-second speed, and hands it to the view model
 * through updateLoadState.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.util.CoursewareDownloadManager

internal class ProgressStateUpdater(
    private val viewModel: TelteRexCoursewareViewModel
) : (CoursewareDownloadManager.PrepareProgress) -> Unit {
    override fun invoke(progress: CoursewareDownloadManager.PrepareProgress) {
        viewModel.updateLoadState(
            LoadState2.Loading(
                progress.progress,
                progress.tipText,
                progress.speedBytesPerSec
            )
        )
    }
}
