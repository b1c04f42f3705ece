/*
 * Rendering switches and views: by default only the agent stream is subscribed, nothing else is
 * enabled, and no views are set.
 */
package com.sydetra.component.digital.bean

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

@Keep
data class RenderConfig(
    var subscribeAgentStream: Boolean = true,
    var attachRemoteRender: Boolean = false,
    var publishLocal: Boolean = false,
    var attachLocalRender: Boolean = false,
    var digitalContainerView: ViewGroup? = null,
    var selfView: View? = null
) {

}
