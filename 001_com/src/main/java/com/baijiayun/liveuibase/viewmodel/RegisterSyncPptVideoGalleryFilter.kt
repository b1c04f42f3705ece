/*
 * Predicate that passes a room layout mode only when it equals the gallery layout.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livebase.context.LPConstants

object RegisterSyncPptVideoGalleryFilter :
  (LPConstants.RoomLayoutMode) -> Boolean {
  override fun invoke(it: LPConstants.RoomLayoutMode): Boolean {
    return it == LPConstants.RoomLayoutMode.GALLERY
  }
}
