package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.util.CoursewareDownloadManager

private class ProgressStateUpdater(
    private val viewModel: TelteRexCoursewareViewModel
) : (CoursewareDownloadManager.DownloadProgress) -> Unit {
    override fun invoke(progress: CoursewareDownloadManager.DownloadProgress) {
        // Each progress update replaces the load state with a new Loading holding progress, tip
        // text and speed in bytes per second.
        viewModel.updateLoadState(
            LoadState2.Loading(
                progress.progress,
                progress.tipText,
                progress.speedBytesPerSec
            )
        )
    }
}
