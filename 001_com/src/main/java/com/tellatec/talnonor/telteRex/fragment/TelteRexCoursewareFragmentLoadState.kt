package com.tellatec.talnonor.telteRex.fragment

import com.tellatec.talnonor.telteRex.util.createErrorView
import com.tellatec.talnonor.telteRex.viewmodel.LoadState2

/**
 * Handles page loading state transitions for [TelteRexCoursewareFragment].
 */
internal suspend fun TelteRexCoursewareFragment.collectLoadState() {
    // collect suspends the caller while the flow keeps emitting.
    loadViewModel.loadState.collect { loadState ->
        when (loadState) {
            is LoadState2.Loading -> Unit

            is LoadState2.Empty -> {
                // Empty clears any cover added by an earlier Error. Loading leaves the current
                // cover in place.
                removeStateCoverView()
            }

            is LoadState2.Error -> {
                // Retrying from the error view reloads the courseware page
                addStateCoverView(createErrorView(requireContext()) {
                    loadUrl()
                })
            }
        }
    }
}
