/*
 * Listener interface reporting which tab bean was clicked, and its position.
 */
package com.tellatec.talnonor.home.ui.tab

import com.tellatec.talnonor.home.data.model.RaldaRiaTabBean

interface OnClick {

    fun clickItem(tab: RaldaRiaTabBean, position: Int)

}
