/*
 * Callback interface that reports which SelectItemModel was chosen.
 */
package app.pass.select

import com.tellatec.passservice.user.data.model.SelectItemModel

interface SelectItemCallback {
    /** 选中某个条目时回调 */
    fun onItemSelected(item: SelectItemModel)
}
