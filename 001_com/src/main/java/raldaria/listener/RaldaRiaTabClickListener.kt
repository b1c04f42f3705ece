/*
 * Callback for a tapped tab, giving its tab bean and position.
 */
package raldaria.listener

import com.tellatec.talnonor.home.data.model.RaldaRiaTabBean

interface RaldaRiaTabClickListener {
    fun clickItem(bean: RaldaRiaTabBean, position: Int)
}
