/*
 * Wraps a PopupWindow holding a vertical RecyclerView of albums. PicTypePopAdapter gets both the
 * list and the listener, so taps are handled there and not in this class. show drops the window
 * below the anchor at full width and content height; dismiss closes it.
 */
package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picker.PickerTypeListener
import component.imagepicker.model.PickerDirectoryBean
import component.imagepicker.ui.adapter.PicTypePopAdapter

/**
 * The album list that drops down under the picker's top bar; a tap on an album goes to listener.
 */
class PicTypePopupWindow(context: Context, mediaList: List<PickerDirectoryBean>, listener: PickerTypeListener) {
    /**
     * The last argument makes the window focusable; with the background drawable set, a touch
     * outside closes it.
     */
    private val window = PopupWindow(
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PicTypePopAdapter(mediaList, listener)
            setBackgroundColor(Color.WHITE)
        },
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
    ).apply { setBackgroundDrawable(ColorDrawable(Color.WHITE)) }

    fun show(anchor: View) {
        window.showAsDropDown(anchor)
    }

    fun dismiss() {
        window.dismiss()
    }
}
