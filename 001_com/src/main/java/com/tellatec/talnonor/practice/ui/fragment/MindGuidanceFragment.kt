/*
 * Runs an after-class guidance session next to a digital human. When the digital-human config
 * arrives, the fragment sets up the digital view, registers the course info with the courseware
 * engine and requests the local package, whose path loads the courseware page. joinRoom logs into
 * the room and starts the ViewModel countdown, and each tick from remainingLiveData redraws the
 * timer. At zero, or when the courseware closes, finishGuidance runs once: it reports the task,
 * then either closes the activity or offers a retell. The retell reuses the same countdown, sends
 * a reminder at the remind time and ends the retell at zero before the activity closes.
 */
package com.tellatec.talnonor.practice.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.sydetra.core.base.fragment.DsBaseFragment
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.FragmentMindGuidanceBinding
import com.tellatec.talnonor.practice.data.model.DigitalConfigResponseBean
import com.tellatec.talnonor.practice.data.model.DigitalContainerBean
import com.tellatec.talnonor.practice.enm.SubjectType
import com.tellatec.talnonor.practice.ui.dialog.GuidanceRetellDialog
import com.tellatec.talnonor.practice.vm.AfterClassDigitalViewModel
import app.core.Logger
import org.json.JSONObject

/**
 * The after-class mind-guidance room in MindGuidanceActivity's layout (written from its callers:
 * the activity's setInitData/joinRoom, AfterClassDigitalViewModel's live data and calls,
 * CoursewareFragment, GuidanceRetellDialog). The AI courseware page sits beside the digital human;
 * the guidance counts down from the courseware config, then the retell prompt opens the retell
 * round, which counts down in its turn; the page closes at the end.
 */
class MindGuidanceFragment : DsBaseFragment<FragmentMindGuidanceBinding>() {

    companion object {
        private const val TAG = "MindGuidanceFragment"
        private const val ENTER_FILE = "index.html"
    }

    private val mViewModel: AfterClassDigitalViewModel by activityViewModels()

    private var mTaskId = 0
    private var mAiCoursewareId = 0
    /**
     * 5 remains the business type unless setInitData sets another.
     */
    private var mBusinessType = 5

    private var coursewareFragment: CoursewareFragment? = null
    private var retellDialog: GuidanceRetellDialog? = null
    /**
     * Both the timer reaching zero and the courseware closing call finishGuidance; this flag makes
     * the second call do nothing.
     */
    private var guidanceFinished = false
    /**
     * This decides what a zero tick means in showRemaining: the end of the guidance, or the end of
     * the retell.
     */
    private var isRetelling = false

    /**
     * The ids are read when the course info is built and logged. If this is called after that, the
     * defaults 0, 0 and 5 are sent.
     */
    fun setInitData(taskId: Int, aiCoursewareId: Int, businessType: Int) {
        mTaskId = taskId
        mAiCoursewareId = aiCoursewareId
        mBusinessType = businessType
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMindGuidanceBinding {
        return FragmentMindGuidanceBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // The courseware page is a child fragment declared in the layout. If it is missing, every
        // courseware call below is skipped through the safe calls.
        coursewareFragment = childFragmentManager.findFragmentById(R.id.fc_courseware_container) as? CoursewareFragment
        coursewareFragment?.setHandleActionListener(object : HandleActionListener {
            override fun onCloseCourseware() {
                // Closing the courseware ends the guidance the same way as the timer running out.
                finishGuidance()
            }
        })
        binding.digitalCameraContainer.setEventCallback(object : IOneByOneDigital {
            override fun loginRoomFail(errorCode: Int, errorMsg: String) {
                // A failed room login is only logged; the countdown and the page go on.
                Logger.i(TAG, "数字人加入房间失败，code=$errorCode，msg=$errorMsg，taskId=$mTaskId")
            }

            // The digital human is heard: it is told to begin the guidance.
            override fun onPlayerRecvAudioFirstFrame() {
                mViewModel.sendTTS(1)
            }
        })
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.digitalInstanceLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            updateDigitalView(it)
            // The digital view is set up before the course info is registered and the package is
            // requested.
            prepareCourseware(it)
        }
        mViewModel.localCoursewareUrl.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The remote url falls back to an empty string and is passed together with the local
            // path.
            val url = mViewModel.aiCoursewareConfigLiveData.value?.coursewareInfo?.url ?: ""
            coursewareFragment?.loadCourseware(url, it)
        }
        mViewModel.remainingLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            showRemaining(it)
        }
    }

    /** Called by the activity once the room is loaded and the camera and mic are asked for. */
    fun joinRoom() {
        // loginRoom needs the binding, so the call does nothing when the fragment has no context
        // or is not attached.
        if (context == null || !isAdded || isDetached) {
            return
        }
        binding.digitalCameraContainer.loginRoom()
        // The countdown falls back to 60 seconds when the config or its countdown is missing.
        mViewModel.startTimeDown((mViewModel.aiCoursewareConfigLiveData.value?.countdown ?: 60L).toInt())
    }

    private fun updateDigitalView(config: DigitalConfigResponseBean) {
        val data = DigitalContainerBean(
            SubjectType.ENGLISH,
            config.digital_human_name,
            AppServiceManager.userInfoService.getUserId(),
            config.room_type,
            AppServiceManager.studyService.getLogDirPath(),
            config.app_id,
            config.zego_user_id,
            config.token,
            config.rtc_room_id,
            config.agent_stream_id,
            config.student_stream_id,
            config.digital_human_encode_config,
            config.digital_human_pic
        )
        // The TTS filter settings are copied only when the courseware config is already loaded;
        // otherwise the container keeps its defaults.
        mViewModel.aiCoursewareConfigLiveData.value?.let {
            data.protocol = it.ttsCommandProtocol
            data.beginCharacters = it.ttsFilterTextBeginCharacters
            data.endCharacters = it.ttsFilterTextEndCharacters
            data.filterChars = it.ttsCommandFilterChars
        }
        binding.digitalCameraContainer.setData(data)
    }

    /** Tells the engine the course before the page loads, then looks for the downloaded package. */
    private fun prepareCourseware(config: DigitalConfigResponseBean) {
        // Without courseware config or courseware info, nothing is registered and the package is
        // never queried from this call.
        val courseware = mViewModel.aiCoursewareConfigLiveData.value ?: return
        val info = courseware.coursewareInfo ?: return
        val courseInfo = JSONObject()
            .put("ai_courseware_id", courseware.aiCoursewareId)
            .put("task_id", mTaskId)
            .put("business_type", mBusinessType)
            .put("interaction_id", config.interaction_id)
            .put("instance_id", config.instance_id)
            .put("speech_rate", courseware.speechRate)
        coursewareFragment?.registerCourseInfo2Engine(courseInfo.toString())
        // The local path is looked up for index.html inside the package; the result arrives
        // through localCoursewareUrl.
        mViewModel.queryCoursewareLocalPath(info.coursewareCode, info.packageMd5, ENTER_FILE)
    }

    private fun showRemaining(seconds: Int) {
        // Above the threshold (10 by default) the timer shows minutes and seconds, so 75 becomes
        // "01:15"; at 10 or below only the bare number shows, such as "9".
        val animatedCountdown = mViewModel.aiCoursewareConfigLiveData.value?.animatedCountdown ?: 10
        if (seconds > animatedCountdown) {
            binding.tvTimeFormat.visibility = View.VISIBLE
            binding.flTimeBg.visibility = View.GONE
            binding.tvTimeFormat.text = "%02d:%02d".format(seconds / 60, seconds % 60)
        } else {
            binding.tvTimeFormat.visibility = View.GONE
            binding.flTimeBg.visibility = View.VISIBLE
            binding.tvTimeDown.text = seconds.toString()
        }
        if (isRetelling) {
            // The reminder is sent only on the tick whose value equals the remind time exactly.
            if (seconds == mViewModel.getRemindTime()) {
                mViewModel.retellTTS(interactionId())
            }
            if (seconds == 0) {
                endRetell()
            }
        } else if (seconds == 0) {
            finishGuidance()
        }
    }

    /** The guidance is over (time is up or the page closed): the task is counted, then the retell or the exit. */
    private fun finishGuidance() {
        if (guidanceFinished) return
        guidanceFinished = true
        Logger.i(TAG, "思维导引结束，taskId=$mTaskId")
        // The countdown is cancelled first, so no further ticks arrive while the task is reported
        // and the retell is offered.
        mViewModel.cancelTimeDown()
        mViewModel.aiCoursewareTaskReduce(mTaskId, mAiCoursewareId)
        // When no retell is configured, the page closes right after the task is reported.
        if (!mViewModel.isRetell()) {
            activity?.finish()
            return
        }
        val dialog = GuidanceRetellDialog(requireContext())
        // The dialog counts down with a 1000 ms step. Confirming and letting the time run out both
        // start the retell, while cancelling closes the page.
        dialog.setCutdownTime(mViewModel.getReTellDialogTime(), 1000L)
        dialog.setOnConfirmListener {
            dialog.dismiss()
            startRetell()
        }.setOnCountdownFinish {
            dialog.dismiss()
            startRetell()
        }.setOnCancelListener {
            dialog.dismiss()
            activity?.finish()
        }
        retellDialog = dialog
        dialog.show()
    }

    private fun startRetell() {
        // Code 1 starts the retell. If it does not start, or the view is already gone, the page
        // closes instead.
        mViewModel.startOrEndRetell(1, interactionId()) { started ->
            if (!started || view == null) {
                activity?.finish()
                return@startOrEndRetell
            }
            // isRetelling is set before the countdown restarts, so the next zero tick ends the
            // retell rather than the guidance.
            isRetelling = true
            binding.tvMicRetellTips.visibility = View.VISIBLE
            mViewModel.startTimeDown(mViewModel.getReTellTime())
        }
    }

    private fun endRetell() {
        // Clearing the flag and cancelling the timer stop a second endRetell. A later zero tick
        // would reach finishGuidance, which returns because guidanceFinished is already true.
        isRetelling = false
        binding.tvMicRetellTips.visibility = View.GONE
        mViewModel.cancelTimeDown()
        // Code 2 ends the retell, and the page closes whatever the callback receives.
        mViewModel.startOrEndRetell(2, interactionId()) {
            activity?.finish()
        }
    }

    /**
     * When the digital instance is not loaded yet, 0 is used as the interaction id.
     */
    private fun interactionId(): Long = mViewModel.digitalInstanceLiveData.value?.interaction_id ?: 0L

    override fun onDestroyView() {
        // A retell dialog that is still showing is dismissed so it does not outlive the fragment's
        // view.
        retellDialog?.takeIf { it.isShowing }?.dismiss()
        retellDialog = null
        super.onDestroyView()
    }
}
