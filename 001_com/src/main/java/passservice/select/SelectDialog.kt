/*
 * Bottom sheet that lists selectable items and passes each tap to the given callback. The options
 * flags are read once in onCreate, so they must be set before the dialog is created. onStart then
 * pins the window to the bottom at full screen width with the SelectDialogBottom animations.
 */
package passservice.select

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils2
import component.toolkit.utils.ScreenUtils
import app.pass.select.SelectItemCallback
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.passservice.user.ui.SelectAdapter
import com.tellatec.uicomponent.dialog.DDialog

class SelectDialog(
    context: Context, private val items: List<SelectItemModel>,
    private val itemClickListener: SelectItemCallback
) : DDialog<SelectDialog>(context) {

    /**
     * Read only in onCreate; changing it after the dialog is created has no effect.
     */
    val options = SelectDialogOptions()

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.select_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val params = recyclerView.getLayoutParams()
        // Lists of up to six items wrap their content; from seven items the list is held at 330dp,
        // so 10 items still take 330dp and scroll.
        if (items.size < 7) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.height = DensityUtils2.dp2px(330f)
        }
        recyclerView.setLayoutParams(params)

        val adapter = SelectAdapter(items)
        adapter.setOnSelectItemClickListener(itemClickListener)
        recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_list)
        setupRecyclerView()
        setCancelable(options.cancelable)
        setCanceledOnTouchOutside(options.canceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            setGravity(Gravity.BOTTOM)
            // -2 is WRAP_CONTENT, so the height follows the content.
            setLayout(ScreenUtils.getScreenWidth(), -2)
            setWindowAnimations(R.style.SelectDialogBottom)
        }
    }

    class SelectDialogOptions {
        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true
    }
}
