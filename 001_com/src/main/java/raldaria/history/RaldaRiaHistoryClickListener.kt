/*
 * Callback for a tapped history item, giving its bean and list position.
 */
package raldaria.history

import com.tellatec.talnonor.home.data.model.RaldaRiaHistoryTopBean

interface RaldaRiaHistoryClickListener {
    fun clickItem(bean: RaldaRiaHistoryTopBean, position: Int)
}
