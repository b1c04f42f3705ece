package app.ui

import android.view.View
import listener.OnItemClickListener

/**
 * Adapts a lambda to OnItemClickListener. The position is always 0.
 */
class ViewClickAdapter(val onItemClick: ((View?, Int) -> Unit)):OnItemClickListener {
    override fun onClick(view: View?) {
        onItemClick(view,0)
    }
}
