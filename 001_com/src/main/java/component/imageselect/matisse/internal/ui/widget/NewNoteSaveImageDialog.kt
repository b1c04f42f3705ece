/*
 * Centered save-image confirmation dialog. onCreate inflates the layout, looks up the two text
 * buttons and routes their clicks to onClick. Cancel only dismisses. Confirm dismisses, calls the
 * listener given to setConfirmListener, then dispatches an EventMessage through EventDispatcher.
 */
package component.imageselect.matisse.internal.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import component.event.EventDispatcher
import component.imageselect.R
import app.event.EventMessage

/**
 * 保存图片弹窗
 */
class NewNoteSaveImageDialog(context: Context) :
    DDialog<NewNoteSaveImageDialog>(context), View.OnClickListener {
    private var cancelText: TextView? = null
    private var confirmText: TextView? = null

    /**
     * 确认点击回调
     */
    private var confirmListener: OnConfirmListener? = null

    /**
     * 设置点击监听
     */
    private fun setClickListeners() {
        cancelText?.setOnClickListener(this)
        confirmText?.setOnClickListener(this)
    }

    /**
     * 绑定视图
     */
    private fun bindViews() {
        cancelText =
            findViewById(R.id.cancel_text)
        confirmText =
            findViewById(R.id.confirm_text)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancel_text -> {
                dismiss()
            }
            R.id.confirm_text -> {
                dismiss()
                // The listener runs after dismiss(), so the dialog is already closing when it is
                // called. The event is sent whether or not a listener was set.
                confirmListener?.onConfirm()
                EventDispatcher.getInstance().dispatch(EventMessage(-202, "UPLOAD"));
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_note_save_image_dialog)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Order matters: bindViews needs the layout inflated by setContentView, and
        // setClickListeners needs the bound views. If a view is null, the ?. call sets no listener
        // on it.
        bindViews()
        setClickListeners()
        // This later call wins, so touching outside does not close the dialog, while
        // setCancelable(true) still lets the back key cancel it.
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.CENTER)
    }

    fun setConfirmListener(dialogClickListener: OnConfirmListener){
        this.confirmListener = dialogClickListener
    }

    /**
     * 确认回调
     */
    interface OnConfirmListener {
        fun onConfirm()
    }
}
