/*
 * Shows a single picture from a URL with a close icon; unlike ImageBoxDialog it has no caption,
 * button, dimming or analytics. Callers chain the with* methods, which only fill params, before
 * show(). onCreate then sets the layout and runs bindViews, bindData and bindListeners in that
 * order. Tapping the close icon calls onConfirm and tapping the picture calls onCancel, each after
 * a dismiss when dismissOnClick is set.
 */
package com.tellatec.uicomponent.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import app.core.Logger
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tellatec.uicomponent.R
import com.tellatec.helper.ImageLoader

/**
 * As DDialog<ImageDialog>, the inherited withGravity and setFullScreen return ImageDialog, so they
 * chain with this class's own with* methods.
 */
class ImageDialog(context: Context) : DDialog<ImageDialog>(context) {

    lateinit var picImage: ImageView
    lateinit var closeView: ImageView

    val params = Params()

    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_image)

        // 重新适配
        if (getGravity() == Gravity.CENTER) {
            // Runs only when gravity was explicitly set to Gravity.CENTER; unset gravity reads as
            // -1 and skips the wrap-content sizing.
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        }
        setFullScreen(true)
        bindViews()
        bindData()
        bindListeners()
    }


    fun bindViews() {
        picImage = findViewById(R.id.dialog_iv_pic)
        closeView = findViewById(R.id.dialog_tv_close)
    }


    /**
     * Both callbacks return false, which lets Glide go on and update the target itself; success
     * only adds a log line.
     */
    class LoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                                     isFirstResource: Boolean): Boolean {
            Logger.e(" EventConstants.EVENT_OPERATE_DIALOG   buildData  ---  加载完成")
            return false
        }

    }

    fun bindData() {
        Logger.e(" EventConstants.EVENT_OPERATE_DIALOG   buildData  ---")
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, and
        // Priority.HIGH puts this load ahead of lower-priority ones.
        ImageLoader.with(context).load(params.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).listener(LoadListener()).into(picImage)
        // Replaces listener only when params holds one, keeping any listener set directly on the
        // field otherwise.
        params.getListener()?.let {
            listener = params.getListener()
        }
        setCancelable(params.isCancelable())
        // outsideCancel defaults to false in Params, so taps outside leave the dialog open unless
        // withOutsideCancel(true) was called.
        setCanceledOnTouchOutside(params.isOutsideCancel())
    }

    fun bindListeners() {
        closeView.setOnClickListener(this::onCloseClick)
        picImage.setOnClickListener(this::onPicClick)
    }

    /**
     * dismiss() precedes the callback; with dismissOnClick false the dialog stays and only the
     * callback fires.
     */
    fun onCloseClick(v: View) {
        if (params.isDismissOnClick()) {
            dismiss()
        }
        listener?.onConfirm()
    }

    fun onPicClick(v: View) {
        if (params.isDismissOnClick()) {
            dismiss()
        }
        listener?.onCancel()
    }


    fun withImgUrl(imgUrl: String): ImageDialog {
        params.setImgUrl(imgUrl)
        return this
    }

    fun withListener(listener: Listener): ImageDialog {
        params.setListener(listener)
        return this
    }

    fun withDismissOnClick(dismissOnClick: Boolean): ImageDialog {
        params.setDismissOnClick(dismissOnClick)
        return this
    }

    fun withCancelable(cancelable: Boolean): ImageDialog {
        params.setCancelable(cancelable)
        return this
    }

    fun withOutsideCancel(outsideCancel: Boolean): ImageDialog {
        params.setOutsideCancel(outsideCancel)
        return this
    }

    /**
     * Read once by bindData. By default the dialog is cancelable, is not cancelled by outside taps
     * and is dismissed on click, with url and listener null.
     */
    class Params {

        private var imgUrl: String? = null
        private var cancelable: Boolean = true
        private var outsideCancel: Boolean = false
        private var dismissOnClick: Boolean = true

        private var listener: Listener? = null


        fun isCancelable(): Boolean {
            return cancelable
        }

        fun isOutsideCancel(): Boolean {
            return outsideCancel
        }

        fun isDismissOnClick(): Boolean {
            return dismissOnClick
        }

        fun getListener(): Listener? {
            return listener
        }

        fun getImgUrl(): String? {
            return imgUrl
        }

        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        fun setOutsideCancel(outsideCancel: Boolean) {
            this.outsideCancel = outsideCancel
        }

        fun setDismissOnClick(dismissOnClick: Boolean) {
            this.dismissOnClick = dismissOnClick
        }

        fun setListener(listener: Listener?) {
            this.listener = listener
        }

        fun setImgUrl(imgUrl: String?) {
            this.imgUrl = imgUrl
        }
    }

    interface Listener {

        fun onConfirm()

        fun onCancel()

    }

}
