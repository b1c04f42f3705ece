/*
 * Lists the given items in a vertical RecyclerView inside a dialog and passes item clicks to the
 * supplied listener. onCreate inflates the layout and wires the adapter before applying the cancel
 * flags. onStart then pins the window to the bottom of the screen at full real screen width, with
 * the SelectDialogBottom animation style.
 */
package com.tellatec.passservice.user.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.passservice.user.ui.SelectAdapter
import com.tellatec.passservice.user.ui.view.OnSelectItemClickListener
import com.tellatec.uicomponent.dialog.DDialog
import component.toolkit.utils.ScreenUtils

class SelectDialog(context: Context, private val items: List<SelectItemModel>, private val listener: OnSelectItemClickListener) : DDialog<SelectDialog>(context) {
  private val config = Config()

  private fun setupRecyclerView() {
    // Must run after setContentView, or findViewById finds no view to attach the list to.
    val recyclerView: RecyclerView = findViewById(R.id.select_recycler_view)
    recyclerView.layoutManager = LinearLayoutManager(context)
    val adapter = SelectAdapter(items)
    adapter.setOnSelectItemClickListener(listener)
    recyclerView.adapter = adapter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.select_list)
    setupRecyclerView()
    setCancelable(config.isCancelable())
    setCanceledOnTouchOutside(config.isCanceledOnTouchOutside())
  }

  override fun onStart() {
    super.onStart()
    if (window != null) {
      window?.run {
        setGravity(Gravity.BOTTOM)
        // Width is the real screen width reported by ScreenUtils, and height wraps the list.
        setLayout(ScreenUtils.getScreenRealWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        setWindowAnimations(R.style.SelectDialogBottom)
      }
    }
  }

  /**
   * Both flags start true and nothing assigns them, so the dialog can always be closed with back
   * press or an outside touch.
   */
  class Config {
    private var cancelable = true
    private var canceledOnTouchOutside = true
    fun isCancelable() = cancelable
    fun isCanceledOnTouchOutside() = canceledOnTouchOutside
  }
}
