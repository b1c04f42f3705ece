/*
 * Extension functions that load images into views through ImageLoader.with(context), which returns
 * Glide's request manager. Most of the URL-based loaders follow the same sequence. First they skip
 * the request when the link is missing or the owning Activity is finishing or destroyed. Next they
 * ask DownloadMusicUtils.findLocalFile for a local copy. If none is found, they call
 * DownloadMusicUtils.download(link) and load the link itself; otherwise they load File(localPath).
 * The variants differ only in the Glide options they apply: corner rounding, cropping, blur,
 * RGB_565 decoding, placeholders, or a background change after a successful load.
 */
package com.tellatec.helper

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import analytics.roundFloatPx
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.bumptech.glide.request.RequestOptions.circleCropTransform
import com.tellatec.archservice.R
import app.download.DownloadMusicUtils
import com.bumptech.glide.RequestBuilder as GlideRequestBuilder
import java.io.File
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 加载圆角图片
 * @param link 图片地址
 * @param radius 圆角半径
 */
fun ImageView.loadRoundedImage(link: String?, radius: Int) {
    // Null or empty links and a finishing or destroyed Activity return without a request, so the
    // view keeps what it already shows. The Activity check is needed because Glide rejects loads
    // for a destroyed Activity.
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        // When no local path comes back (null or empty), download(link) is called and this request
        // still loads the remote link. When a path exists, only the file is loaded and download is
        // not called.
        val localPath = DownloadMusicUtils.findLocalFile(link)
        if (localPath.isNullOrEmpty()) {
            DownloadMusicUtils.download(link)
            // FitCenter runs before RoundedCorners, so the whole picture stays visible and the
            // corners are cut into the scaled bitmap, not into the view bounds. Glide's
            // RoundedCorners takes the radius in pixels, so radius = 10 rounds by 10 px.
            ImageLoader.with(context)
                .load(link)
                .apply(RequestOptions().transform(FitCenter(), RoundedCorners(radius)))
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // super stores the drawable in the ImageView first. The background colour
                        // is changed only on success, so a failed load leaves the previous
                        // background.
                        super.onResourceReady(resource, transition)
                        this@loadRoundedImage.setBackgroundColor(
                            context.resources.getColor(R.color.color_white_transparent)
                        )
                    }
                })
        } else {
            // This local-file branch uses the same transform and callback as the remote branch, so
            // both sources look identical once loaded.
            ImageLoader.with(context)
                .load(File(localPath))
                .apply(RequestOptions().transform(FitCenter(), RoundedCorners(radius)))
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        this@loadRoundedImage.setBackgroundColor(
                            context.resources.getColor(R.color.color_white_transparent)
                        )
                    }
                })
        }
    }
}

/**
 * 加载圆角图片
 * @param link 图片地址
 * @param radius 圆角半径
 */
fun ImageView.loadRounded(link: String?, radius: Int = 10) {
    // With the default radius of 10, corners are rounded by 10 px. CenterCrop scales the image to
    // fill the view and trims the overflow before rounding. The plain into(this) leaves the view's
    // background unchanged.
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        val localPath = DownloadMusicUtils.findLocalFile(link)
        if (localPath.isNullOrEmpty()) {
            DownloadMusicUtils.download(link)
            ImageLoader.with(context)
                .load(link)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
                .into(this)
        } else {
            ImageLoader.with(context)
                .load(File(localPath))
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
                .into(this)
        }
    }
}

/**
 * 加载带默认图的圆角图片
 * @param link 图片地址
 * @param errorIcon 默认图
 * @param radius 圆角半径
 */
fun ImageView.loadRoundedWithError(link: String?, errorIcon: Int, radius: Int) {
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        // There is no local-file lookup or download call here; the link is always loaded directly.
        // errorIcon is shown only when the load fails, and no placeholder is set.
        ImageLoader.with(context)
            .load(link)
            .error(errorIcon)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
            .into(this)
    }
}

/**
 * 加载圆角图片
 * @param link 图片地址
 * @param radius 圆角半径
 */
fun ImageView.loadRoundedCropped(link: String?, radius: Int = 10) {
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        val localPath = DownloadMusicUtils.findLocalFile(link)
        if (localPath.isNullOrEmpty()) {
            DownloadMusicUtils.download(link)
            // This behaves like loadRounded, but the custom target also swaps the background to
            // color_white_transparent once the image has been set.
            ImageLoader.with(context)
                .load(link)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        this@loadRoundedCropped.setBackgroundColor(
                            context.resources.getColor(R.color.color_white_transparent)
                        )
                    }
                })
        } else {
            ImageLoader.with(context)
                .load(File(localPath))
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        this@loadRoundedCropped.setBackgroundColor(
                            context.resources.getColor(R.color.color_white_transparent)
                        )
                    }
                })
        }
    }
}

/**
 * 加载图片，并进行图片变换
 * @param link 图片地址
 * @param radius 圆角半径
 */
fun ImageView.loadImageWithTransform(link: String?, radius: Int) {
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        val localPath = DownloadMusicUtils.findLocalFile(link)
        if (localPath.isNullOrEmpty()) {
            DownloadMusicUtils.download(link)
            // This follows the same flow as loadRounded, except that the corner step is
            // RoundedCornersTransformation(radius) in place of Glide's RoundedCorners.
            ImageLoader.with(context)
                .load(link)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(radius)))
                .into(this)
        } else {
            ImageLoader.with(context)
                .load(File(localPath))
                .apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(radius)))
                .into(this)
        }
    }
}

/**
 * View设置背景图片
 * @param link 图片地址
 */
fun View.setBackgroundImage(link: String?) {
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        val localPath = DownloadMusicUtils.findLocalFile(link)
        if (localPath.isNullOrEmpty()) {
            DownloadMusicUtils.download(link)
            // A ViewTarget lets any View, not only an ImageView, receive the result, which becomes
            // its background. Only onResourceReady is overridden, so nothing changes on the view
            // while loading or after a failure.
            ImageLoader.with(context)
                .load(link)
                .into(object : ViewTarget<View, Drawable>(this) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        this@setBackgroundImage.background = resource
                    }
                })
        } else {
            ImageLoader.with(context)
                .load(File(localPath))
                .into(object : ViewTarget<View, Drawable>(this) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        this@setBackgroundImage.background = resource
                    }
                })
        }
    }
}

/**
 * 加载本地资源图片
 * @param drawableId 本地图片id
 */
fun ImageView.loadDrawableId(drawableId: Int?) {
    // Null and 0 are rejected. Any other id is handed to load() as it is.
    if (drawableId != null && drawableId != 0 && !isActivityDestroyed(context)) {
        // A resource id is loaded directly, with no local-file lookup or download call.
        ImageLoader.with(context)
            .load(drawableId)
            .into(this)
    }
}

/**
 * isUnlimitedPool and isNeedPlaceholder are the only options. Neither adds a transform, so the
 * image is shown as Glide decodes it.
 */
fun ImageView.loadImageWithOptions(
    link: String?,
    isUnlimitedPool: Boolean = false,
    isNeedPlaceholder: Boolean = false
) {
    val options = RequestOptions()
    if (isUnlimitedPool) {
        // The returned value is discarded, so this relies on the call changing options in place.
        options.useUnlimitedSourceGeneratorsPool(true)
    }
    // Only null is skipped here. An empty string still reaches findLocalFile and Glide, unlike the
    // isNullOrEmpty checks in the other loaders.
    link?.let {
        if (!isActivityDestroyed(context)) {
            val localPath = DownloadMusicUtils.findLocalFile(link)
            if (localPath.isNullOrEmpty()) {
                DownloadMusicUtils.download(link)
                // With isNeedPlaceholder the view's current drawable stays on screen until the new
                // image arrives. With null, the view is cleared while loading.
                ImageLoader.with(context)
                    .load(link)
                    .apply(options)
                    .placeholder(if (isNeedPlaceholder) drawable else null)
                    .into(this)
            } else {
                ImageLoader.with(context)
                    .load(File(localPath))
                    .apply(options)
                    .placeholder(if (isNeedPlaceholder) drawable else null)
                    .into(this)
            }
        }
    }
}

fun ImageView.loadGifResource(resId: Int?) {
    // takeIf folds both rules together: ids of 0 or below, and a finishing or destroyed Activity,
    // produce no request.
    resId?.takeIf { it > 0 && !isActivityDestroyed(context) }?.let {
        ImageLoader.with(context)
            .asGif()
            .load(it)
            .into(this)
    }
}

fun ImageView.loadGif(link: String?) {
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        val localPath = DownloadMusicUtils.findLocalFile(link)
        if (localPath.isNullOrEmpty()) {
            DownloadMusicUtils.download(link)
            // asGif decodes the result as an animated GIF, so a source that is not a GIF fails to
            // load.
            ImageLoader.with(context)
                .asGif()
                .load(link)
                .into(this)
        } else {
            ImageLoader.with(context)
                .asGif()
                .load(File(localPath))
                .into(this)
        }
    }
}

/**
 * Defaults are radius 1 and sampling 30. isUnlimitedPool is handled as in loadImageWithOptions.
 */
fun ImageView.loadBlurred(link: String?, isUnlimitedPool: Boolean = false, radius: Int=1, sampling:Int=30) {
    val options = RequestOptions()
    if (isUnlimitedPool) {
        options.useUnlimitedSourceGeneratorsPool(true)
    }
    link?.let {
        if (!isActivityDestroyed(context)) {
            var mRadius = radius
            // Radii below 1 are raised to 1; for example, radius 0 or -5 becomes 1. Larger values
            // pass through unchanged.
            mRadius = if (mRadius < 1) 1 else radius
            val localPath = DownloadMusicUtils.findLocalFile(link)
            if (localPath.isNullOrEmpty()) {
                DownloadMusicUtils.download(link)
                // RGB_565 stores 2 bytes per pixel instead of 4, so a 1000×1000 bitmap takes about
                // 2 MB instead of 4 MB. BlurTransformation shrinks the bitmap by the sampling
                // factor before blurring; with sampling 30, a 900 px wide image is blurred at 30
                // px. The current drawable is kept as the placeholder.
                ImageLoader.with(context)
                    .load(link)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(options)
                    .apply(bitmapTransform(BlurTransformation(mRadius, sampling)))
                    .placeholder(drawable)
                    .into(this)

            } else {
                ImageLoader.with(context)
                    .load(File(localPath))
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(options)
                    .apply(bitmapTransform(BlurTransformation(mRadius, sampling)))
                    .placeholder(drawable)
                    .into(this)
            }
        }
    }
}
/**
 * This variant has no transforms. It keeps the view's current drawable as the placeholder until
 * the new image is ready.
 */
fun ImageView.loadImageWithPlaceholder(link: String?) {
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        val localPath = DownloadMusicUtils.findLocalFile(link)
        if (localPath.isNullOrEmpty()) {
            DownloadMusicUtils.download(link)
            ImageLoader.with(context)
                .load(link)
                .placeholder(drawable)
                .into(this)
        } else {
            ImageLoader.with(context)
                .load(File(localPath))
                .placeholder(drawable)
                .into(this)
        }
    }
}
/**
 * This combines RGB_565 decoding and the optional unlimited source pool with the background swap
 * to color_white_transparent after a successful load.
 */
fun ImageView.loadImageRgb565(link: String?, isUnlimitedPool: Boolean = false) {
    val options = RequestOptions()
    if (isUnlimitedPool) {
        options.useUnlimitedSourceGeneratorsPool(true)
    }
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        val localPath = DownloadMusicUtils.findLocalFile(link)
        if (localPath.isNullOrEmpty()) {
            DownloadMusicUtils.download(link)
            ImageLoader.with(context)
                .load(link)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(options)
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        this@loadImageRgb565.setBackgroundColor(
                            context.resources.getColor(R.color.color_white_transparent)
                        )
                    }
                })
        } else {
            ImageLoader.with(context)
                .load(File(localPath))
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(options)
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        this@loadImageRgb565.setBackgroundColor(
                            context.resources.getColor(R.color.color_white_transparent)
                        )
                    }
                })
        }
    }
}

fun ImageView.loadImageWithBigBackground(link: String?, isUnlimitedPool: Boolean = false) {
    val options = RequestOptions()
    if (isUnlimitedPool) {
        options.useUnlimitedSourceGeneratorsPool(true)
    }
    if (!link.isNullOrEmpty() && !isActivityDestroyed(context)) {
        // The bg_image_big background is set before the request starts. It therefore shows while
        // loading and stays if the load fails; only a successful load replaces it with
        // color_white_transparent.
        setBackgroundResource(R.drawable.bg_image_big)
        val localPath = DownloadMusicUtils.findLocalFile(link)
        if (localPath.isNullOrEmpty()) {
            DownloadMusicUtils.download(link)
            ImageLoader.with(context)
                .load(link)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(options)
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        this@loadImageWithBigBackground
                            .setBackgroundColor(
                                context
                                    .resources
                                    .getColor(R.color.color_white_transparent)
                            )
                    }
                })
        } else {
            ImageLoader.with(context)
                .load(File(localPath))
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(options)
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        this@loadImageWithBigBackground
                            .setBackgroundColor(
                                context
                                    .resources
                                    .getColor(R.color.color_white_transparent)
                            )
                    }
                })
        }
    }
}

/**
 * The result is true only for an Activity that is finishing or destroyed. Any other Context,
 * including an Application context, returns false, so callers go on to load.
 */
fun isActivityDestroyed(context: Context): Boolean {
    return if (context is Activity) {
        context.isFinishing || context.isDestroyed
    } else {
        false
    }
}

/**
 * 通用图片加载方法
 *
 * @param data 加载的数据源
 * @param placeholder 占位图，为空时使用当前的drawable
 * @param error 加载失败时显示的图片
 * @param radius 圆角半径，单位dp
 * @param circle 是否裁剪为圆形
 */
fun ImageView.loadAny(
    data: Any?,
    placeholder: Int? = null,
    error: Int? = null,
    radius: Int = 0,
    circle: Boolean = false
) {
    // A null source returns without touching the view. Any other value, such as a String, File or
    // resource id, goes straight to load() with no local-file lookup or download.
    data ?: return
    if (isActivityDestroyed(context)) return
    ImageLoader.with(context)
        .load(data)
        .run {
            // Inside run, the receiver is the request builder, so drawable refers to the
            // ImageView's current image. A null placeholder therefore keeps the old picture
            // visible until the new one arrives.
            var options: GlideRequestBuilder<Drawable> = if (placeholder == null) {
                placeholder(drawable)
            } else {
                placeholder(placeholder)
            }
            error?.let {
                options = options.error(error)
            }
           // circle takes priority over radius. For example, circle = true with radius = 8 gives
           // only a circle crop. With circle = false, radius 8 is converted by roundFloatPx and
           // applied after CenterCrop, while a radius of 0 or less adds no transform.
           options =  if (circle) {
                options.apply(circleCropTransform()) // 圆形变换
            } else if (radius > 0) {
                options.apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(radius.toFloat().roundFloatPx())
                    )
                )
            }else {
               options
            }
            // this@loadAny is needed because a bare this inside run is the request builder, not
            // the ImageView.
            options.into(this@loadAny)
        }
}
