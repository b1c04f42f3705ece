package com.tellatec.helper

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Each method forwards to the matching ImageView extension, using that extension's defaults for
 * the omitted arguments.
 */
object ImageLoader {

    /** Glide's request manager for the caller's context, view or fragment. */
    @JvmStatic fun with(context: Context) = Glide.with(context)
    @JvmStatic fun with(view: View) = Glide.with(view)
    @JvmStatic fun with(fragment: Fragment) = Glide.with(fragment)

    fun loadCropped(img: ImageView, link: String?) {
        // Uses the default radius of 10.
        img.loadRoundedCropped(link)
    }

    fun load(img: ImageView, link: String?) = img.loadImageWithOptions(link)

    /** A top image, loaded as TrainingFragment loads its own top image. */
    fun loadTopImage(img: ImageView, link: String?) = img.loadImageWithPlaceholder(link)

    fun loadDrawableId(img: ImageView, drawableId: Int?) {
        img.loadDrawableId(drawableId)
    }

    /**
     * 加载图片
     * @param img view对象
     * @param link 图片链接地址
     */
    fun loadImageWithOptions(img: ImageView, link: String?) {
        img.loadImageWithOptions(link)
    }

    /**
     * 加载图片
     * @param img view对象
     * @param link 图片链接地址
     * @param isNeedPlaceholder 图片占位符
     */
    fun loadImageWithPlaceholder(img: ImageView, link: String?, isNeedPlaceholder: Boolean) {
        img.loadImageWithOptions(link, false, isNeedPlaceholder)
    }

    fun loadGifResource(img: ImageView, drawableId: Int?) {
        img.loadGifResource(drawableId)
    }

    fun loadGif(img: ImageView, link: String?) {
        img.loadGif(link)
    }

    fun loadBlurred(img: ImageView, link: String?, isUnlimitedPool: Boolean) {
        // Blur radius and sampling keep their defaults of 1 and 30.
        img.loadBlurred(link, isUnlimitedPool)
    }
    fun setDefaultBackground(img: View){
        // No image is loaded here; only a circular outline is applied to the view.
        ViewOutlineUtil.setCircleOutline(img)
    }
}
