/*
 * Pre-class video preview screen. Three throttled buttons start the class or open the beauty and
 * camera side dialogs. Each emission of the room's active users asks for camera permission and, if
 * granted, starts the local preview into cameraView. routerViewModel.shouldAttachVideo is the
 * shared flag: a successful preview sets it true, and an observer shows or hides cameraView from
 * it. Rx subscriptions are disposed automatically on destroy.
 */
package com.baijiayun.live.ui.preview

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Lifecycle

import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.bjyutils.reactivex.RxUtils
import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.databinding.BjyFragmentVideoPreviewBinding
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.utils.PermissionTipBuilderFactory
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class VideoPreviewFragment : BasePadFragment() {
    companion object {
        fun newInstance(): VideoPreviewFragment {
            val args = Bundle()

            val fragment = VideoPreviewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: BjyFragmentVideoPreviewBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it at other times throws.
     */
    private val binding get() = _binding!!

    override fun getLayoutId(): Int {
        return R.layout.bjy_fragment_video_preview
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Created lazily once and reused, so every click reopens the same dialog instance.
     */
    private val settingBeautyDialogFragment by lazy { SettingBeautyDialogFragment.newInstance() }
    private val settingCameraDialogFragment by lazy { SettingCameraDialogFragment.newInstance() }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = BjyFragmentVideoPreviewBinding.bind(view)
        // Consumes every touch so that taps do not fall through to views beneath the preview.
        view.setOnTouchListener { _, _ -> true }

        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // sends one class-start request.
        RxUtils.clicks(binding.startClassBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe { routerViewModel.liveRoom.requestClassStart() }
        RxUtils.clicks(binding.beautyTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe { showDialogFragment(settingBeautyDialogFragment) }

        RxUtils.clicks(binding.cameraSettingTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe { showDialogFragment(settingCameraDialogFragment) }

        // Scoped to viewLifecycleOwner, unlike the click streams, which are scoped to the
        // fragment. Every emission runs the permission request and preview start again.
        routerViewModel.liveRoom
                .speakQueueVM
                .observableOfActiveUsers
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe { startLocalPreView() }
        // Hides cameraView whenever the flag is false. The only setter shown here is
        // startLocalPreView, which sets it to true.
        routerViewModel.shouldAttachVideo.observe(viewLifecycleOwner, { show ->
            binding.cameraView.visibility = if (show) View.VISIBLE else View.GONE
        })
        binding.beautyTv.visibility = View.VISIBLE
    }

    private fun startLocalPreView() {
        // Asks for CAMERA and shows a tip view. On grant, the flag is set before
        // startLocalPreview, so the observer makes cameraView visible before the recorder draws
        // into it.
        AppPermissions.newPermissions(activity)
                .request(
                        PermissionTipBuilderFactory.createPermissionTipsView(
                                this@VideoPreviewFragment.context,
                                Manifest.permission.CAMERA
                        ),
                        Manifest.permission.CAMERA
                )
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe { granted ->
                    if (granted) {
                        routerViewModel.shouldAttachVideo.value = true
                        routerViewModel.liveRoom.recorder.startLocalPreview(binding.cameraView)
                    } else {
                        // A denial leaves the flag untouched, so cameraView keeps whatever
                        // visibility it already had.
                        Toast.makeText(context, context?.resources?.getString(R.string.live_no_camera_mic_permission), Toast.LENGTH_LONG).show()
                    }
                }
    }
}
