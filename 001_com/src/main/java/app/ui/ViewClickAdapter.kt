/*
 * Adapts a lambda to OnItemClickListener, passing each clicked view with a fixed position of 0.
 */
package app.ui

import android.view.View
import listener.OnItemClickListener

class ViewClickAdapter(val onItemClick: ((View?, Int) -> Unit)):OnItemClickListener {
    override fun onItemClick(view: View?) {
        this.onItemClick.invoke(view, 0)
    }
}
