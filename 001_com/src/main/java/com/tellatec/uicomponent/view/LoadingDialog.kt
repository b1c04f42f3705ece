/*
 * Shows a non-cancelable loading dialog with a CircleLoadingView and a message label, inflated
 * from loading_gif_layout in init. show() returns early for a finishing Activity or a visible
 * dialog, then starts the animation. dismiss() stops it.
 */
package com.tellatec.uicomponent.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.tellatec.uicomponent.CircleLoadingView
import com.tellatec.uicomponent.R

class LoadingDialog(context: Context) : Dialog(context, R.style.loading_dialog) {
    @JvmField
    var loadingView: CircleLoadingView? = null  // 使用自定义CircleLoadingView类型
    @JvmField
    var messageView: TextView? = null
    
    init {
        // Back press and outside taps cannot close it, so callers must call dismiss().
        setCancelable(false)
        setContentView(R.layout.loading_gif_layout)
        initViews()
    }
    
    fun initViews() {
        loadingView = findViewById(R.id.custom_loading_view)
        messageView = findViewById(R.id.tvLoading)
    }
    
    fun setMessage(content: String?) {
        // Requires initViews to have found tvLoading; otherwise this throws.
        messageView!!.text = content
    }
    
    open fun startAnimation() {
        // 先停止之前的动画
        stopAnimation()
        
        // 启动动画
        loadingView?.startLoading()  // 使用自定义视图的播放方法
    }
    
    open fun stopAnimation() {
        loadingView?.stopLoading()  // 使用自定义视图的停止方法
    }
    
    override fun show() {
        if (context == null) {
            return
        }
        // Showing a window for a finishing Activity can fail, so it returns quietly.
        if (context is Activity && (context as Activity).isFinishing) {
            return
        }
        // Prevents restarting the animation when show() is called twice.
        if (isShowing) {
            return
        }
        super.show()
        // 启动动画
        startAnimation()
    }
    
    override fun dismiss() {
        // The animation is stopped after the window is removed.
        super.dismiss()
        // 停止动画，释放资源
        stopAnimation()
    }
}
