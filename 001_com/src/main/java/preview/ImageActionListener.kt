/*
 * Callbacks that an image preview sends when an image is tapped, when the page changes and when
 * the preview closes.
 */
package preview

import android.widget.ImageView

interface ImageActionListener {
    /**
     * 点击大图的回调
     */
    fun onImageAction(url: String?, position: Int, imageView: ImageView?)

    /**
     * 滑动时改变位置回调
     */
    fun onPageChanged(position: Int)

    /**
     * 关闭图片预览回调
     */
    fun onClose()
}
