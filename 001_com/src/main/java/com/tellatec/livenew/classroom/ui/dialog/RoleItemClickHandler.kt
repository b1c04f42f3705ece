/*
 * Keeps one role selected in a list shared with the adapter: on each tap it finds the old choice,
 * marks only the tapped row as chosen, then redraws just the rows whose look changed.
 */
package com.tellatec.livenew.classroom.ui.dialog

import android.view.View
import com.tellatec.livenew.classroom.bean.RoleInfo
import com.tellatec.livenew.classroom.ui.adapter.RecyclerItemClickListener
import com.tellatec.livenew.classroom.ui.adapter.RoleAdapter

class RoleItemClickHandler(private val data: List<RoleInfo>, private val adapter: RoleAdapter) : RecyclerItemClickListener.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // Must run before the flags are reset, or the old choice could no longer be found.
        val prev = data.indexOfFirst { it.isChoose }
        data.forEachIndexed { sn, it ->
            it.isChoose = sn == position
        }
        // For example, if row 1 was chosen and row 3 is tapped, both row 1 and row 3 are redrawn;
        // if nothing was chosen, or row 3 is tapped again, only row 3 is redrawn.
        if (prev == -1 || prev == position) {
            // 前面没有被选中
            // 前面选的是自己
            adapter.notifyItemChanged(position)
        } else {
            adapter.notifyItemChanged(prev)
            adapter.notifyItemChanged(position)
        }
    }
}
