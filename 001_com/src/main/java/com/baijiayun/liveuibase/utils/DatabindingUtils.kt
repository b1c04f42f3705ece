/*
 * Formats times and supplies two data-binding adapters: one loads an image URL into an ImageView
 * with a circular crop, and one colours a RoundImageView's circle from a user number.
 */
package com.baijiayun.liveuibase.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.baijiayun.livebase.widgets.view.RoundImageView
import com.baijiayun.liveuibase.R
import java.text.SimpleDateFormat
import java.util.Locale

class DatabindingUtils {
    companion object{

        /**
         * The formatter is created on first use with the default locale at that moment, so later
         * locale changes are not picked up, which is why the constant-locale lint is suppressed.
         */
        @delegate:SuppressLint("ConstantLocale")
        private val simpleDataFormat by lazy {
            SimpleDateFormat("HH:mm", Locale.getDefault())
        }

        fun formatTime(time: Long):String{
           // The Long is read as epoch milliseconds and formatted as a 24-hour hour:minute string
           // in the device time zone.
           return simpleDataFormat.format(time)
        }

        @BindingAdapter(value = ["imageUrl"])
        @JvmStatic
        fun loadImg(imageView: ImageView, url: String?) {
            val options: RequestOptions = RequestOptions.bitmapTransform(
                CircleCrop()
            )
                .error(R.drawable.base_ic_baijiayun_logo)
            // A null url starts no load, so the view keeps whatever it already shows; the logo
            // drawable appears only when a non-null load fails.
            url?.let {
                Glide.with(imageView.context)
                    .load(it)
                    .apply(options)
                    .into(imageView)
            }
        }

        @BindingAdapter(value = ["setCircleBackgroundByUserNumber"])
        @JvmStatic
        fun setCircleBackgroundByUserNumber(imageView: RoundImageView, userNumber: String) {
            // Color.HSVToColor turns the HSV float array from ColorUtil.getColor into a colour int
            // for the circle background.
            imageView.setCircleBackgroundColor(Color.HSVToColor(ColorUtil.getColor(userNumber)))
        }
    }

}
