/*
 * Shows one page of the preview pager: a single PickerFileItem passed in through the fragment
 * arguments. newInstance stores the item as a Parcelable, onCreateView inflates the layout, and
 * onViewCreated reads the item back and loads it with Glide into a zoomable ImageViewTouch. Items
 * that are not photos also get a play button that hides the image and plays the file in a
 * VideoView. Completion, an error and onPause each hide the video and show the image again.
 */
package component.imagepicker.ui

import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.VideoView
import androidx.fragment.app.Fragment
import app.picker.ClickCallback
import app.picker2.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import component.imagepicker.R
import component.imagepicker.model.PickerFileItem
import component.imagepicker.zoom.ImageViewTouch
import component.imagepicker.zoom.ImageViewTouchBase

/**
 * PreviewItem
 */
class PreviewItemFragment : Fragment() {
    companion object {
        private val ARGS_ITEM = "args_item"

        /**
         * The item travels as a Parcelable argument, which the fragment reads back in
         * onViewCreated.
         */
        fun newInstance(bean: PickerFileItem): PreviewItemFragment {
            val fragment = PreviewItemFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_ITEM, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 回调
    private var mListener: ClickCallback? = null

    /* 缩放 */
    private var mImageViewTouch: ImageViewTouch? = null

    // 视频
    private var videoPlayButton: View? = null
    private var videoView: VideoView? = null
    override fun onPause() {
        super.onPause()
        // The view exists only after onViewCreated has run; once it has, leaving the page stops
        // playback and shows the image again.
        if (videoView != null) {
            videoView!!.stopPlayback()
            videoView?.visibility = View.GONE
            mImageViewTouch?.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean: PickerFileItem? = arguments?.getParcelable(ARGS_ITEM)
        videoPlayButton = view.findViewById(R.id.video_play_button)
        videoView = view.findViewById(R.id.videoView)
        mImageViewTouch = view.findViewById<ImageViewTouch>(R.id.image_view)

        // 缩放
        mImageViewTouch?.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        // Any item where isPhoto() is false is treated as a video and gets the play button.
        if (bean != null && !bean.isPhoto()) {
            videoPlayButton?.visibility = View.VISIBLE
            videoPlayButton?.setOnClickListener {
                mImageViewTouch?.visibility = View.GONE
                videoView?.visibility = View.VISIBLE
                // filePath is parsed as a URI both for video playback and for measuring the image.
                val videoUri = Uri.parse(bean.filePath)
                videoView?.setVideoURI(videoUri)
                videoView?.start()
            }
        } else {
            videoPlayButton?.visibility = View.GONE
        }

        // The size is read from the file itself and passed to Glide's override, so the image is
        // decoded at that size and then fitted to the view.
        val scaledSize: Point = ImageUtils.getBitmapSize(
            bean?.filePath?.let { Uri.parse(it) }, activity
        )
        mImageViewTouch?.let {
            Glide
                .with(it.context).load(bean?.filePath)
                .apply(
                    RequestOptions().override(scaledSize.x, scaledSize.y)
                        .priority(Priority.HIGH).fitCenter()
                )
                .into(it)
        }
        // A single tap on the image is forwarded to mListener, if one is set.
        mImageViewTouch?.setSingleTapListener {
            mListener?.onClick()
        }
        videoView?.setOnCompletionListener {
            videoView?.visibility = View.GONE
            mImageViewTouch?.visibility = View.VISIBLE
        }
        videoView?.setOnErrorListener { mp, what, extra ->
            videoView?.visibility = View.GONE
            mImageViewTouch?.visibility = View.VISIBLE
            Toast.makeText(context, "视频播放失败", Toast.LENGTH_SHORT).show()
            // Returning false reports the error as not handled, so VideoView's own error handling
            // still runs after the toast.
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the pager attaches the page view itself.
        return inflater.inflate(R.layout.fragment_picker_preview_item, container, false)
    }
}
