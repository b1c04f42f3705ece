/*
 * Keeps single selection in a role list. A click marks only the clicked role as chosen and clears
 * every other role's flag. The adapter is then asked to redraw just the old and new rows.
 */
package com.sydetra.aiclassroom.live.ui.dialog

import android.view.View
import com.sydetra.aiclassroom.live.bean.RoleConfigResponse
import com.sydetra.aiclassroom.live.ui.adapter.AnswerTouchListener
import com.sydetra.aiclassroom.live.ui.adapter.RoleAdapter

class RoleChooseListener(
    private val roles: List<RoleConfigResponse>,
    private val adapter: RoleAdapter
) : AnswerTouchListener.ItemClickListener {

    override fun onItemPositionClick(view: View, position: Int) {
        // This index is found before the loop rewrites the flags, and is -1 when nothing was
        // chosen. Only a true isChoose counts.
        val preChooseRole = roles.indexOfFirst { it.isChoose == true }
        for ((index, item) in roles.withIndex()) {
            item.isChoose = index == position
        }

        // This is skipped when the chosen row is clicked again (e.g. preChooseRole 2, position 2),
        // so that row is notified only once.
        if (preChooseRole != -1 && preChooseRole != position) {
            adapter.notifyItemChanged(preChooseRole)
        }

        adapter.notifyItemChanged(position)
    }

    override fun onItemClick(view: View) {

    }
}
