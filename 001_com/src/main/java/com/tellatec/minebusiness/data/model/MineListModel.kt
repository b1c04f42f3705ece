/*
 * Pairs a MineAdapter with the list of MineConfigModel entries it goes with.
 */
package com.tellatec.minebusiness.data.model

import com.tellatec.minebusiness.ui.adapter.MineAdapter

data class MineListModel(val adapter: MineAdapter, val list: List<MineConfigModel>)
