/*
 * Glide-based image loading for ImageView and View, written as extension functions. Most of them
 * first do nothing when the url is empty or isActivityDestroyed(context) is true. They then ask
 * DownloadMusicUtils.findLocalFile for a path. An empty result passes the url to
 * DownloadMusicUtils.download and has Glide load the url itself; otherwise Glide loads that path
 * as a File. The variants differ in transform (fit or crop, then corner rounding), cache options,
 * placeholder, and whether a custom target changes the view background once the image is ready.
 */
package com.tellatec.helper

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.tellatec.archservice.R
import app.download.DownloadMusicUtils
import java.io.File

/**
 * Transforms run in the order given: FitCenter first, then RoundedCorners on the scaled bitmap.
 * For example, a 400x200 image in a 200x200 view is scaled to 200x100, and that 200x100 bitmap
 * gets corners of radius 10.
 */
fun ImageView.loadFitCenter(url: String?, radius: Int = 10) {
    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            // Both this branch and the local-file branch below use the same RequestOptions, so the
            // image looks the same whichever source is used.
            Glide.with(context).load(url).apply(RequestOptions().transform(FitCenter(), RoundedCorners(radius))).into(this)
        } else {
            Glide.with(context).load(File(findLocalFile)).apply(RequestOptions().transform(FitCenter(), RoundedCorners(radius))).into(this)
        }
    }
}

/**
 * Same loading as loadFitCenter, but with a custom target. This adds a background change once the
 * drawable is set, and radius has no default here.
 */
fun ImageView.loadFitCenterWithBackground(url: String?, radius: Int) {
    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            Glide.with(context).load(url).apply(RequestOptions().transform(FitCenter(), RoundedCorners(radius)))
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        // super sets the drawable on the ImageView. The background is changed only
                        // after that, and only on success, so a failed load leaves the previous
                        // background in place.
                        super.onResourceReady(resource, transition)
                        setBackgroundColor(context.resources.getColor(R.color.color_white_transparent))
                    }
                })
        } else {
            Glide.with(context).load(File(findLocalFile))
                .apply(RequestOptions().transform(FitCenter(), RoundedCorners(radius)))
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        super.onResourceReady(resource, transition)
                        setBackgroundColor(context.resources.getColor(R.color.color_white_transparent))
                    }
                })
        }
    }
}

/**
 * CenterCrop scales the image to cover the view and crops the overflow before the corners are
 * rounded. For example, a 400x200 image in a 200x200 view stays at scale 1.0 and is cropped to its
 * middle 200x200.
 */
fun ImageView.loadCenterCrop(url: String?, radius: Int = 10) {
    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            Glide.with(context).load(url).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius))).into(this)
        } else {
            Glide.with(context).load(File(findLocalFile)).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius))).into(this)
        }
    }
}

/**
 * Unlike the other url loaders, this one skips the findLocalFile lookup and the download call and
 * always loads the url directly. error(placeholderRes) is shown only when the load fails, not
 * while it is in progress.
 */
fun ImageView.loadCenterCropWithPlaceholder(url: String?, placeholderRes: Int, radius: Int) {
    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        Glide.with(context).load(url).error(placeholderRes).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius))).into(this)
    }
}

/**
 * Combines the CenterCrop-then-round transform with the background change after the image is
 * ready. radius defaults to 10 as in loadCenterCrop.
 */
fun ImageView.loadCenterCropWithBackground(url: String?, radius: Int = 10) {
    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            Glide.with(context).load(url).apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        super.onResourceReady(resource, transition)
                        setBackgroundColor(context.resources.getColor(R.color.color_white_transparent))
                    }
                })
        } else {
            Glide.with(context).load(File(findLocalFile))
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        super.onResourceReady(resource, transition)
                        setBackgroundColor(context.resources.getColor(R.color.color_white_transparent))
                    }
                })
        }
    }
}

/**
 * Rounding is done by GlideRoundTransform in place of Glide's RoundedCorners, applied after
 * CenterCrop.
 */
fun ImageView.loadCenterCropRoundTransform(url: String?, radius: Int) {
    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            Glide.with(context).load(url).apply(RequestOptions().transform(CenterCrop(), GlideRoundTransform(radius))).into(this)
        } else {
            Glide.with(context).load(File(findLocalFile)).apply(RequestOptions().transform(CenterCrop(), GlideRoundTransform(radius))).into(this)
        }
    }
}

/**
 * Works on any View, not just ImageView, by using a ViewTarget. No transform is applied, so the
 * drawable is set as-is as the view background.
 */
fun View.loadViewBackground(url: String?) {
    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            Glide.with(context).load(url).into(object : ViewTarget<View, Drawable>(this) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // Only the background is replaced. The view's own content is left untouched,
                    // and nothing is set if the load fails.
                    background = resource
                }
            })
        } else {
            Glide.with(context).load(File(findLocalFile)).into(object : ViewTarget<View, Drawable>(this) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    background = resource
                }
            })
        }
    }
}

fun ImageView.loadResourceId(resId: Int?) {
    // Null and zero count as no resource and are skipped.
    if (resId != null && resId != 0 && !isActivityDestroyed(context)) {
        // The resource id goes straight to Glide, with no transform, local-file lookup or download
        // step.
        Glide.with(context).load(resId).into(this)
    }
}

/**
 * options is built before the url check and is shared by both branches below.
 */
fun ImageView.loadWithOptions(url: String?, cacheNone: Boolean = false) {
    val options = RequestOptions()
    if (cacheNone) {
        // With cacheNone, Glide skips both its memory cache and its disk cache, so every call
        // decodes the source again.
        options.useUnlimitedSourceGeneratorsPool(true).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }

    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            Glide.with(context).load(url).apply(options).into(this)
        } else {
            Glide.with(context).load(File(findLocalFile)).apply(options).into(this)
        }
    }
}

/**
 * The placeholder is the drawable the ImageView shows at call time. That image stays visible until
 * the new one is ready.
 */
fun ImageView.loadWithCurrentPlaceholder(url: String?) {
    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            Glide.with(context).load(url).placeholder(drawable).into(this)
        } else {
            Glide.with(context).load(File(findLocalFile)).placeholder(drawable).into(this)
        }
    }
}

/**
 * Merges loadWithOptions' cacheNone handling with the background change after the image is ready.
 */
fun ImageView.loadWithOptionsAndBackground(url: String?, cacheNone: Boolean = false) {
    val options = RequestOptions()
    if (cacheNone) {
        options.useUnlimitedSourceGeneratorsPool(true).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
    }

    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            Glide.with(context).load(url).apply(options)
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        super.onResourceReady(resource, transition)
                        setBackgroundColor(context.resources.getColor(R.color.color_white_transparent))
                    }
                })
        } else {
            Glide.with(context).load(File(findLocalFile)).apply(options)
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        super.onResourceReady(resource, transition)
                        setBackgroundColor(context.resources.getColor(R.color.color_white_transparent))
                    }
                })
        }
    }
}

/**
 * The order matters: the bg_image_big background is set before the load starts, so it shows while
 * loading. It is replaced with the transparent colour only in onResourceReady, so it stays if the
 * load fails.
 */
fun ImageView.loadWithBackgroundPlaceholder(url: String?) {
    if (!TextUtils.isEmpty(url) && !isActivityDestroyed(context)) {
        setBackgroundResource(R.drawable.bg_image_big)
        val findLocalFile = DownloadMusicUtils.findLocalFile(url)
        if (TextUtils.isEmpty(findLocalFile)) {
            DownloadMusicUtils.download(url)
            Glide.with(context).load(url)
                .into(object : DrawableImageViewTarget(this) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        super.onResourceReady(resource, transition)
                        setBackgroundColor(context.resources.getColor(R.color.color_white_transparent))
                    }
                })
        } else {
            Glide.with(context).load(File(findLocalFile)).into(object : DrawableImageViewTarget(this) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    super.onResourceReady(resource, transition)
                    setBackgroundColor(context.resources.getColor(R.color.color_white_transparent))
                }
            })
        }
    }
}
